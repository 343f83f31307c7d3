/*
 * Static helper that builds the card zone presenter from the given ActivityModule and an already
 * built model.
 */
package com.mirinia.drinktonic.di.module;

import com.mirinia.drinktonic.ui.game.game_fragment.GameZoneMVP;

import dagger.internal.Preconditions;

/**
 * Calls ActivityModule.provideGameZonePresenter; the module must not return null.
 */
public final class ActivityModule_ProvideGameZonePresenterFactory {

  /**
   * The model argument is passed straight to the module; a null presenter throws a
   * NullPointerException with this message.
   */
  public static GameZoneMVP.Presenter provideGameZonePresenter(ActivityModule instance, GameZoneMVP.Model model) {
    return Preconditions.checkNotNull(instance.provideGameZonePresenter(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
