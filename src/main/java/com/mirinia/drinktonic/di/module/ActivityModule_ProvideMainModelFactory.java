/*
 * Static helper that builds the main screen model from the given ActivityModule and local
 * database.
 */
package com.mirinia.drinktonic.di.module;

import com.mirinia.drinktonic.data.db.LocalDB;
import com.mirinia.drinktonic.ui.main.MainMVP;

import dagger.internal.Preconditions;

/**
 * Calls ActivityModule.provideMainModel; the module must not return null.
 */
public final class ActivityModule_ProvideMainModelFactory {

  /**
   * The localDB argument is passed straight to the module; a null model throws a
   * NullPointerException.
   */
  public static MainMVP.Model provideMainModel(ActivityModule instance, LocalDB localDB) {
    return Preconditions.checkNotNull(instance.provideMainModel(localDB), "Cannot return null from a non-@Nullable @Provides method");
  }
}
