/*
 * Dagger member injector for SplashActivity. Each injectMembers call takes a presenter from the
 * provider and assigns it to the activity's presenter field through the static injectPresenter,
 * which can also be called directly with a ready presenter.
 */
package com.mirinia.drinktonic.ui.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashMVP.Presenter> presenterProvider;

  public SplashActivity_MembersInjector(Provider<SplashMVP.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<SplashMVP.Presenter> presenterProvider) {
    return new SplashActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SplashActivity instance, SplashMVP.Presenter presenter) {
    instance.presenter = presenter;
  }
}
