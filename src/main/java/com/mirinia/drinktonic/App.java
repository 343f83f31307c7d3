/*
 * Starts the application: builds the dependency component around this instance, opens the local
 * database, creates one greenDAO session and hands it to LocalDB, then starts the Audience Network
 * ads SDK. The component, session and LocalDB are each created once here and exposed through
 * getters.
 */
package com.mirinia.drinktonic;

import android.app.Application;

import com.facebook.ads.AudienceNetworkAds;
import com.mirinia.drinktonic.data.db.LocalDB;
import com.mirinia.drinktonic.data.db.model.DaoMaster;
import com.mirinia.drinktonic.data.db.model.DaoSession;
import com.mirinia.drinktonic.di.component.ApplicationComponent;
import com.mirinia.drinktonic.di.component.DaggerApplicationComponent;
import com.mirinia.drinktonic.di.module.ApplicationModule;

public class App extends Application {

    private ApplicationComponent component;

    private DaoSession daoSession;

    private LocalDB localDB;

    @Override
    public void onCreate() {

        super.onCreate();

        this.component = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();

        this.component.inject(this);

        // Asking for the writable database runs the helper's onCreate on a first launch, so every
        // table exists before the session is built.
        this.localDB = new LocalDB(this, getResources().getString(R.string.db_name));
        DaoMaster daoMaster = new DaoMaster(localDB.getWritableDb());
        this.daoSession = daoMaster.newSession();
        // Must run before any LocalDB query, because every LocalDB query method dereferences this
        // session.
        initDaoSessionInLocalDB();

        AudienceNetworkAds.initialize(this);
    }

    public ApplicationComponent getComponent() {
        return this.component;
    }

    private void initDaoSessionInLocalDB() {
        this.localDB.initDaoSession(this.daoSession);
    }

    public DaoSession getDaoSession() {
        return this.daoSession;
    }

    public LocalDB getLocalDB() {
        return this.localDB;
    }

}
