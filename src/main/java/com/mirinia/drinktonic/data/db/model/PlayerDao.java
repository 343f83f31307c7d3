/*
 * Maps Player objects to rows of the Player table through greenDAO's AbstractDao, which calls
 * these hooks for every insert, update and query. Column positions must agree in four places:
 * Properties, createTable, the 1-based bind indexes and the 0-based cursor offsets. On insert, a
 * null id leaves _id unbound so SQLite's AUTOINCREMENT picks the value, and updateKeyAfterInsert
 * writes it back into the entity. isActive is stored as INTEGER 1 or 0 and read back as true for
 * any nonzero value.
 */
package com.mirinia.drinktonic.data.db.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "Player".
*/
public class PlayerDao extends AbstractDao<Player, Long> {

    public static final String TABLENAME = "Player";

    /**
     * Properties of entity Player.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's position in createTable and in the cursor reads
         * below; the column is named _id while the entity field is id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "name");
        public final static Property IconPath = new Property(2, String.class, "iconPath", false, "iconPath");
        /**
         * boolean is a primitive, so the column is NOT NULL and is read without a null check.
         */
        public final static Property IsActive = new Property(3, boolean.class, "isActive", false, "isActive");
    }


    public PlayerDao(DaoConfig config) {
        super(config);
    }
    
    public PlayerDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"Player\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"name\" TEXT," + // 1: name
                "\"iconPath\" TEXT," + // 2: iconPath
                "\"isActive\" INTEGER NOT NULL );"); // 3: isActive
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"Player\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Player entity) {
        // The statement is reused across entities, and null fields below are skipped, so without
        // clearing a null name would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, which on insert makes SQLite assign the next
        // AUTOINCREMENT value.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String iconPath = entity.getIconPath();
        if (iconPath != null) {
            stmt.bindString(3, iconPath);
        }
        // Example: true binds 1 and false binds 0; readEntity turns any nonzero short back into
        // true.
        stmt.bindLong(4, entity.getIsActive() ? 1L: 0L);
    }

    /**
     * Same bindings as above, through greenDAO's wrapper of the Android statement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Player entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets greenDAO read this entity from a wider cursor, for example one where the
        // Player columns start at column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Player readEntity(Cursor cursor, int offset) {
        // Builds a fresh Player, while the overload below refills an existing one with the same
        // column mapping, so a column change must be made in both.
        Player entity = new Player( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // iconPath
            cursor.getShort(offset + 3) != 0 // isActive
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Player entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIconPath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsActive(cursor.getShort(offset + 3) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Player entity, long rowId) {
        // rowId is the _id SQLite assigned; storing it lets a later update or delete of this same
        // object find its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Player entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Player entity) {
        // A Player built with the three-argument constructor has no key until it is inserted.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // true allows existing rows to be updated by _id, so a player's isActive can change
        // without deleting the row.
        return true;
    }
    
}
