/*
 * Static helper that builds the players screen presenter from the given ActivityModule and its
 * model.
 */
package com.mirinia.drinktonic.di.module;

import com.mirinia.drinktonic.ui.players.PlayersMVP;

import dagger.internal.Preconditions;

/**
 * Calls ActivityModule.providePlayersPresenter; the module must not return null.
 */
public final class ActivityModule_ProvidePlayersPresenterFactory {

  /**
   * The model is passed straight to the module; a null presenter throws a NullPointerException.
   */
  public static PlayersMVP.Presenter providePlayersPresenter(ActivityModule instance, PlayersMVP.Model model) {
    return Preconditions.checkNotNull(instance.providePlayersPresenter(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
