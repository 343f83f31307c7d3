/*
 * Maps Purchase objects to the Purchase table through greenDAO's AbstractDao, keyed by a text id
 * the caller supplies. Column positions must agree across Properties, createTable, the 1-based
 * bind indexes and the 0-based cursor offsets: id 0, orderId 1, packageName 2, purchaseTime 3,
 * purchaseToken 4, originalJson 5, signature 6. Reading builds an empty Purchase and fills it
 * through the same readEntity overload that refreshes an existing one, so the column mapping lives
 * in one place. Because the key is not a row id, the row id SQLite returns on insert is ignored.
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
 * DAO for table "Purchase".
*/
public class PurchaseDao extends AbstractDao<Purchase, String> {

    public static final String TABLENAME = "Purchase";

    /**
     * Properties of entity Purchase.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key column is named "ID", unlike Player's "_id", so raw queries must use this
         * property's column name.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property OrderId = new Property(1, String.class, "orderId", false, "orderId");
        public final static Property PackageName = new Property(2, String.class, "packageName", false, "packageName");
        /**
         * purchaseTime is a primitive long, so its column is NOT NULL and it is read without a
         * null check.
         */
        public final static Property PurchaseTime = new Property(3, long.class, "purchaseTime", false, "purchaseTime");
        public final static Property PurchaseToken = new Property(4, String.class, "purchaseToken", false, "purchaseToken");
        public final static Property OriginalJson = new Property(5, String.class, "originalJson", false, "originalJson");
        public final static Property Signature = new Property(6, String.class, "signature", false, "signature");
    }


    public PurchaseDao(DaoConfig config) {
        super(config);
    }
    
    public PurchaseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is TEXT PRIMARY KEY NOT NULL, so inserting a Purchase with a null id fails instead of
        // getting a generated key.
        db.execSQL("CREATE TABLE " + constraint + "\"Purchase\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"orderId\" TEXT," + // 1: orderId
                "\"packageName\" TEXT," + // 2: packageName
                "\"purchaseTime\" INTEGER NOT NULL ," + // 3: purchaseTime
                "\"purchaseToken\" TEXT," + // 4: purchaseToken
                "\"originalJson\" TEXT," + // 5: originalJson
                "\"signature\" TEXT);"); // 6: signature
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"Purchase\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Purchase entity) {
        // The statement is reused and bindString skips nulls, so without clearing, a null field
        // would keep the previous entity's value.
        stmt.clearBindings();
        bindString(stmt, 1, entity.getId());
        bindString(stmt, 2, entity.getOrderId());
        bindString(stmt, 3, entity.getPackageName());
        // Example: a purchaseTime that was never set is stored as 0, not NULL.
        stmt.bindLong(4, entity.getPurchaseTime());
        bindString(stmt, 5, entity.getPurchaseToken());
        bindString(stmt, 6, entity.getOriginalJson());
        bindString(stmt, 7, entity.getSignature());
    }

    /**
     * Same bindings as above, through greenDAO's wrapper of the Android statement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Purchase entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    /**
     * A null value stays unbound and is stored as NULL.
     */
    private static void bindString(DatabaseStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is text; offset shifts every read when the Purchase columns do not start at
        // column 0 of the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Purchase readEntity(Cursor cursor, int offset) {
        Purchase entity = new Purchase();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Purchase entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setOrderId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPackageName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // No isNull check, because the column is declared NOT NULL.
        entity.setPurchaseTime(cursor.getLong(offset + 3));
        entity.setPurchaseToken(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOriginalJson(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSignature(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(Purchase entity, long rowId) {
        // Returns the id the caller set; rowId is SQLite's internal row number and is not this
        // table's key.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Purchase entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Purchase entity) {
        // A Purchase made with the no-argument constructor and no setId call reports no key.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
