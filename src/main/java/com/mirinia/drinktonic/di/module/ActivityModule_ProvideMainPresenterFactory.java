/*
 * Static helper that builds the main screen presenter from the given ActivityModule and its model.
 */
package com.mirinia.drinktonic.di.module;

import com.mirinia.drinktonic.ui.main.MainMVP;

import dagger.internal.Preconditions;

/**
 * Calls ActivityModule.provideMainPresenter; the module must not return null.
 */
public final class ActivityModule_ProvideMainPresenterFactory {

  /**
   * The model is passed straight to the module; a null presenter throws a NullPointerException.
   */
  public static MainMVP.Presenter provideMainPresenter(ActivityModule instance, MainMVP.Model model) {
    return Preconditions.checkNotNull(instance.provideMainPresenter(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
