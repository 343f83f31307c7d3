/*
 * Sets the fragment's presenter field from a Provider. create wraps the provider, and
 * injectMembers fetches one presenter per call and hands it to the static injectPresenter.
 * injectPresenter can also be called directly with a ready presenter.
 */
package com.mirinia.drinktonic.ui.game.data_loader_fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataLoaderFragment_MembersInjector implements MembersInjector<DataLoaderFragment> {
  private final Provider<DataLoaderMVP.Presenter> presenterProvider;

  public DataLoaderFragment_MembersInjector(Provider<DataLoaderMVP.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DataLoaderFragment> create(
      Provider<DataLoaderMVP.Presenter> presenterProvider) {
    return new DataLoaderFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DataLoaderFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DataLoaderFragment instance,
      DataLoaderMVP.Presenter presenter) {
    instance.presenter = presenter;
  }
}
