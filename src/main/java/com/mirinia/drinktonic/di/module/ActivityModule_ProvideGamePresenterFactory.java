/*
 * Passes the game model to ActivityModule.provideGamePresenter and returns the presenter, or
 * throws a NullPointerException with the shown message when the module returns null.
 */
package com.mirinia.drinktonic.di.module;

import com.mirinia.drinktonic.ui.game.GameMVP;

import dagger.internal.Preconditions;

/**
 * Calls ActivityModule.provideGamePresenter; the module must not return null.
 */
public final class ActivityModule_ProvideGamePresenterFactory {

  public static GameMVP.Presenter provideGamePresenter(ActivityModule instance, GameMVP.Model model) {
    return Preconditions.checkNotNull(instance.provideGamePresenter(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
