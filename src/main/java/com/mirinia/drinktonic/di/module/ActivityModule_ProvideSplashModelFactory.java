/*
 * Static helper that builds the splash screen model from the given ActivityModule and local
 * database.
 */
package com.mirinia.drinktonic.di.module;

import com.mirinia.drinktonic.data.db.LocalDB;
import com.mirinia.drinktonic.ui.splash.SplashMVP;

import dagger.internal.Preconditions;

/**
 * Calls ActivityModule.provideSplashModel; the module must not return null.
 */
public final class ActivityModule_ProvideSplashModelFactory {

  /**
   * The localDB argument is passed straight to the module; a null model throws a
   * NullPointerException.
   */
  public static SplashMVP.Model provideSplashModel(ActivityModule instance, LocalDB localDB) {
    return Preconditions.checkNotNull(instance.provideSplashModel(localDB), "Cannot return null from a non-@Nullable @Provides method");
  }
}
