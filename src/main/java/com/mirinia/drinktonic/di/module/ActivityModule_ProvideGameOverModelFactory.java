/*
 * Builds the game-over model by passing LocalDB to ActivityModule.provideGameOverModel, throwing a
 * NullPointerException with the shown message if the module returns null instead of a model.
 */
package com.mirinia.drinktonic.di.module;

import com.mirinia.drinktonic.data.db.LocalDB;
import com.mirinia.drinktonic.ui.game.game_over_fragment.GameOverMVP;

import dagger.internal.Preconditions;

/**
 * Calls ActivityModule.provideGameOverModel; the module must not return null.
 */
public final class ActivityModule_ProvideGameOverModelFactory {

  public static GameOverMVP.Model provideGameOverModel(ActivityModule instance, LocalDB localDB) {
    return Preconditions.checkNotNull(instance.provideGameOverModel(localDB), "Cannot return null from a non-@Nullable @Provides method");
  }
}
