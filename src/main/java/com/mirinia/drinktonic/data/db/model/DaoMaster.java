package com.mirinia.drinktonic.data.db.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helper as the database version; raising it triggers onUpgrade on the next
     * open.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        IconDao.createTable(db, ifNotExists);
        ParametersDao.createTable(db, ifNotExists);
        PlayerDao.createTable(db, ifNotExists);
        PurchaseDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        IconDao.dropTable(db, ifExists);
        ParametersDao.dropTable(db, ifExists);
        PlayerDao.dropTable(db, ifExists);
        PurchaseDao.dropTable(db, ifExists);
    }
    
    /**
     * Base for the app's helpers. onCreate builds every table once, when the database file is
     * first created; ifNotExists is false, so it fails if a table already exists.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        /**
         * Any version change wipes all four tables and their data, then recreates them empty.
         */
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    /**
     * Wraps the Android database so the DAOs work through greenDAO's Database interface.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * Each DAO must be registered here. An unregistered DAO has no config, and the DaoSession
     * constructor fails when it looks that config up.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(IconDao.class);
        registerDaoClass(ParametersDao.class);
        registerDaoClass(PlayerDao.class);
        registerDaoClass(PurchaseDao.class);
    }

    /**
     * Session scope: within this session, loading the same key returns the same entity object.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables} if necessary and returns a new session spanning all DAOs. Ensures
     * that all tables are ready to be used with these DAOs.
     *
     * @param context
     *            application {@link Context}.
     * @param name
     *            name of the database.
     * @return new {@link DaoSession}
     */
    public static DaoSession newDevSession(Context context, String name) {
        // Uses DevOpenHelper, so a schema upgrade through this path drops all data.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
}
