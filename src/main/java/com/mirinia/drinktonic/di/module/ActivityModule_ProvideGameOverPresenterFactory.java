/*
 * Passes the game-over model to ActivityModule.provideGameOverPresenter and returns the presenter,
 * throwing a NullPointerException with the shown message on a null result.
 */
package com.mirinia.drinktonic.di.module;

import com.mirinia.drinktonic.ui.game.game_over_fragment.GameOverMVP;

import dagger.internal.Preconditions;

/**
 * Calls ActivityModule.provideGameOverPresenter; the module must not return null.
 */
public final class ActivityModule_ProvideGameOverPresenterFactory {

  public static GameOverMVP.Presenter provideGameOverPresenter(ActivityModule instance, GameOverMVP.Model model) {
    return Preconditions.checkNotNull(instance.provideGameOverPresenter(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
