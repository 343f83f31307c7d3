package com.mirinia.drinktonic.di.module;

import com.mirinia.drinktonic.App;

import dagger.Module;

/**
 * Module of ApplicationComponent, built with the running App.
 */
@Module
public class ApplicationModule {

    private final App app;

    public ApplicationModule(App app) {
        this.app = app;
    }

}
