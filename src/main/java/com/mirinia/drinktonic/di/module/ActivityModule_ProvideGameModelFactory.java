/*
 * Hands the LocalDB to ActivityModule.provideGameModel and returns the model it creates, or throws
 * a NullPointerException with the shown message if the module returns null.
 */
package com.mirinia.drinktonic.di.module;

import com.mirinia.drinktonic.data.db.LocalDB;
import com.mirinia.drinktonic.ui.game.GameMVP;

import dagger.internal.Preconditions;

/**
 * Calls ActivityModule.provideGameModel; the module must not return null.
 */
public final class ActivityModule_ProvideGameModelFactory {

  public static GameMVP.Model provideGameModel(ActivityModule instance, LocalDB localDB) {
    return Preconditions.checkNotNull(instance.provideGameModel(localDB), "Cannot return null from a non-@Nullable @Provides method");
  }
}
