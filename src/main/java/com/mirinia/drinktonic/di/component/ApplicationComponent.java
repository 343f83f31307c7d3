package com.mirinia.drinktonic.di.component;

import com.mirinia.drinktonic.App;
import com.mirinia.drinktonic.di.module.ApplicationModule;

import dagger.Component;

import javax.inject.Singleton;

/**
 * A component whose lifetime is the life of the entire application.
 */

@Singleton
@Component(modules = {ApplicationModule.class})
public interface ApplicationComponent {

    // Injects the App instance. Singleton bindings from ApplicationModule live as long as this
    // component.
    void inject(App app);

}
