/*
 * Sets MainActivity's package-private presenter field from a Provider, taking a value with get()
 * on each injectMembers call. The static injectPresenter writes the field directly, which works
 * because both classes share a package.
 */
package com.mirinia.drinktonic.ui.main;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainMVP.Presenter> presenterProvider;

  public MainActivity_MembersInjector(Provider<MainMVP.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<MainMVP.Presenter> presenterProvider) {
    return new MainActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MainActivity instance, MainMVP.Presenter presenter) {
    instance.presenter = presenter;
  }
}
