/*
 * Static helper that gets the local database from the given ActivityModule.
 */
package com.mirinia.drinktonic.di.module;

import com.mirinia.drinktonic.data.db.LocalDB;

import dagger.internal.Preconditions;

/**
 * Calls ActivityModule.provideLocalDB; the module must not return null.
 */
public final class ActivityModule_ProvideLocalDBFactory {

  /**
   * A null database throws a NullPointerException carrying the message below.
   */
  public static LocalDB provideLocalDB(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideLocalDB(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
