/*
 * Static helper that builds the players screen model from the given ActivityModule and local
 * database.
 */
package com.mirinia.drinktonic.di.module;

import com.mirinia.drinktonic.data.db.LocalDB;
import com.mirinia.drinktonic.ui.players.PlayersMVP;

import dagger.internal.Preconditions;

/**
 * Calls ActivityModule.providePlayersModel; the module must not return null.
 */
public final class ActivityModule_ProvidePlayersModelFactory {

  /**
   * The localDB argument is passed straight to the module; a null model throws a
   * NullPointerException.
   */
  public static PlayersMVP.Model providePlayersModel(ActivityModule instance, LocalDB localDB) {
    return Preconditions.checkNotNull(instance.providePlayersModel(localDB), "Cannot return null from a non-@Nullable @Provides method");
  }
}
