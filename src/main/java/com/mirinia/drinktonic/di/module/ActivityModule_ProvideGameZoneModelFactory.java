/*
 * Static helper that builds the card zone model from the given ActivityModule and local database.
 */
package com.mirinia.drinktonic.di.module;

import com.mirinia.drinktonic.data.db.LocalDB;
import com.mirinia.drinktonic.ui.game.game_fragment.GameZoneMVP;

import dagger.internal.Preconditions;

/**
 * Calls ActivityModule.provideGameZoneModel; the module must not return null.
 */
public final class ActivityModule_ProvideGameZoneModelFactory {

  /**
   * The localDB argument is passed through unchanged to the module; a null result throws a
   * NullPointerException.
   */
  public static GameZoneMVP.Model provideGameZoneModel(ActivityModule instance, LocalDB localDB) {
    return Preconditions.checkNotNull(instance.provideGameZoneModel(localDB), "Cannot return null from a non-@Nullable @Provides method");
  }
}
