/*
 * Maps Parameters objects to the Parameters table: an autoincrement _id key, a nullable language
 * text column and four integer flag columns. greenDAO writes an entity through bindValues,
 * rebuilds it from a cursor row at a given offset through readEntity, and after an insert copies
 * the new rowid into the entity through updateKeyAfterInsert. Fields appear in the same order in
 * Properties, the CREATE TABLE statement, the bind indexes and the cursor offsets, with bind
 * indexes one higher because statement parameters start at 1.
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
 * DAO for table "Parameters".
*/
public class ParametersDao extends AbstractDao<Parameters, Long> {

    public static final String TABLENAME = "Parameters";

    /**
     * Properties of entity Parameters.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is a cursor offset; for example Ads, ordinal 4, is read at offset+4 and
         * bound as parameter 5.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Language = new Property(1, String.class, "language", false, "language");
        public final static Property Audio = new Property(2, boolean.class, "audio", false, "audio");
        public final static Property Vibration = new Property(3, boolean.class, "vibration", false, "vibration");
        public final static Property Ads = new Property(4, boolean.class, "ads", false, "ads");
        public final static Property Subscription = new Property(5, boolean.class, "subscription", false, "subscription");
    }


    public ParametersDao(DaoConfig config) {
        super(config);
    }
    
    public ParametersDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite hand out ids that are never reused, even after rows are
        // deleted.
        db.execSQL("CREATE TABLE " + constraint + "\"Parameters\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"language\" TEXT," + // 1: language
                "\"audio\" INTEGER NOT NULL ," + // 2: audio
                "\"vibration\" INTEGER NOT NULL ," + // 3: vibration
                "\"ads\" INTEGER NOT NULL ," + // 4: ads
                "\"subscription\" INTEGER NOT NULL );"); // 5: subscription
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"Parameters\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Parameters entity) {
        // Clearing first makes every unbound parameter NULL, so a null id inserts NULL into _id
        // and SQLite assigns the next rowid, and a null language is stored as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String language = entity.getLanguage();
        if (language != null) {
            stmt.bindString(2, language);
        }
        // Each flag becomes 1 or 0, matching the NOT NULL integer columns.
        stmt.bindLong(3, entity.getAudio() ? 1L: 0L);
        stmt.bindLong(4, entity.getVibration() ? 1L: 0L);
        stmt.bindLong(5, entity.getAds() ? 1L: 0L);
        stmt.bindLong(6, entity.getSubscription() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Parameters entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String language = entity.getLanguage();
        if (language != null) {
            stmt.bindString(2, language);
        }
        stmt.bindLong(3, entity.getAudio() ? 1L: 0L);
        stmt.bindLong(4, entity.getVibration() ? 1L: 0L);
        stmt.bindLong(5, entity.getAds() ? 1L: 0L);
        stmt.bindLong(6, entity.getSubscription() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Parameters readEntity(Cursor cursor, int offset) {
        // Nullable columns check isNull first, while flags are read as shorts with any nonzero
        // value meaning true, so a stored 2 also reads back as true.
        Parameters entity = new Parameters( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // language
            cursor.getShort(offset + 2) != 0, // audio
            cursor.getShort(offset + 3) != 0, // vibration
            cursor.getShort(offset + 4) != 0, // ads
            cursor.getShort(offset + 5) != 0 // subscription
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Parameters entity, int offset) {
        // Refills an existing object in place instead of allocating a new one, field by field in
        // the same offset order.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLanguage(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAudio(cursor.getShort(offset + 2) != 0);
        entity.setVibration(cursor.getShort(offset + 3) != 0);
        entity.setAds(cursor.getShort(offset + 4) != 0);
        entity.setSubscription(cursor.getShort(offset + 5) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Parameters entity, long rowId) {
        // Copying the rowid into the entity lets a later update() on the same object target the
        // new row; without it getId() would stay null.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Parameters entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Parameters entity) {
        // Returns true once an id is set, whether by updateKeyAfterInsert, readEntity or setId.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
