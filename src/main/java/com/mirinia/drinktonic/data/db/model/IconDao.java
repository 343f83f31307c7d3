/*
 * Maps Icon objects to the Icon table, whose text ICON_PATH column is the primary key and whose
 * isAvailable column holds the flag as an integer. greenDAO writes an entity into a prepared
 * statement through bindValues, rebuilds one from a cursor row through readEntity and readKey, and
 * tracks entities by path through the key methods. LocalDB's queries filter on the Properties
 * columns.
 */
package com.mirinia.drinktonic.data.db.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "Icon".
*/
public class IconDao extends AbstractDao<Icon, String> {

    public static final String TABLENAME = "Icon";

    /**
     * Properties of entity Icon.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the cursor offset read below and, plus one, the statement parameter index;
         * true marks this column as the primary key.
         */
        public final static Property IconPath = new Property(0, String.class, "iconPath", true, "ICON_PATH");
        public final static Property IsAvailable = new Property(1, boolean.class, "isAvailable", false, "isAvailable");
    }


    public IconDao(DaoConfig config) {
        super(config);
    }
    
    public IconDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"Icon\" (" + //
                "\"ICON_PATH\" TEXT PRIMARY KEY NOT NULL ," + // 0: iconPath
                "\"isAvailable\" INTEGER NOT NULL );"); // 1: isAvailable
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"Icon\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Icon entity) {
        // Clearing first means a null path leaves parameter 1 as NULL rather than the previous
        // row's value, and the NOT NULL primary key then rejects the insert.
        stmt.clearBindings();
 
        String iconPath = entity.getIconPath();
        if (iconPath != null) {
            stmt.bindString(1, iconPath);
        }
        // The flag is stored as 1 or 0; readEntity maps any nonzero value back to true.
        stmt.bindLong(2, entity.getIsAvailable() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Icon entity) {
        stmt.clearBindings();
 
        String iconPath = entity.getIconPath();
        if (iconPath != null) {
            stmt.bindString(1, iconPath);
        }
        stmt.bindLong(2, entity.getIsAvailable() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Columns are read relative to offset, so the same code works when the entity's columns do
        // not start at index 0 of the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Icon readEntity(Cursor cursor, int offset) {
        Icon entity = new Icon( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // iconPath
            cursor.getShort(offset + 1) != 0 // isAvailable
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Icon entity, int offset) {
        entity.setIconPath(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setIsAvailable(cursor.getShort(offset + 1) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(Icon entity, long rowId) {
        // The key is the path itself, not the SQLite rowid, so the row id is ignored.
        return entity.getIconPath();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Icon entity) {
        if(entity != null) {
            return entity.getIconPath();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Icon entity) {
        // Any non-null path counts as a key, even one that has no stored row.
        return entity.getIconPath() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
