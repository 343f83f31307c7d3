/*
 * Passes the given LocalDB to ActivityModule.provideDataLoaderModel and returns its model,
 * throwing a NullPointerException with the shown message instead of ever handing back null.
 */
package com.mirinia.drinktonic.di.module;

import com.mirinia.drinktonic.data.db.LocalDB;
import com.mirinia.drinktonic.ui.game.data_loader_fragment.DataLoaderMVP;

import dagger.internal.Preconditions;

/**
 * Calls ActivityModule.provideDataLoaderModel; the module must not return null.
 */
public final class ActivityModule_ProvideDataLoaderModelFactory {

  public static DataLoaderMVP.Model provideDataLoaderModel(ActivityModule instance, LocalDB localDB) {
    return Preconditions.checkNotNull(instance.provideDataLoaderModel(localDB), "Cannot return null from a non-@Nullable @Provides method");
  }
}
