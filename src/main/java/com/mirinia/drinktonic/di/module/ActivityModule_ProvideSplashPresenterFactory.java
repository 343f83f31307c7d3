/*
 * Static helper that builds the splash screen presenter from the given ActivityModule and its
 * model.
 */
package com.mirinia.drinktonic.di.module;

import com.mirinia.drinktonic.ui.splash.SplashMVP;

import dagger.internal.Preconditions;

/**
 * Calls ActivityModule.provideSplashPresenter; the module must not return null.
 */
public final class ActivityModule_ProvideSplashPresenterFactory {

  /**
   * The model is passed straight to the module; a null presenter throws a NullPointerException.
   */
  public static SplashMVP.Presenter provideSplashPresenter(ActivityModule instance, SplashMVP.Model model) {
    return Preconditions.checkNotNull(instance.provideSplashPresenter(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
