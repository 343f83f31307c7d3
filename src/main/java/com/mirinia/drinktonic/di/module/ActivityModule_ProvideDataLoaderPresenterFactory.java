/*
 * Wraps ActivityModule.provideDataLoaderPresenter: the caller supplies the DataLoader model, and a
 * null result from the module stops here with a NullPointerException carrying the shown message.
 */
package com.mirinia.drinktonic.di.module;

import com.mirinia.drinktonic.ui.game.data_loader_fragment.DataLoaderMVP;

import dagger.internal.Preconditions;

/**
 * Calls ActivityModule.provideDataLoaderPresenter; the module must not return null.
 */
public final class ActivityModule_ProvideDataLoaderPresenterFactory {

  public static DataLoaderMVP.Presenter provideDataLoaderPresenter(ActivityModule instance, DataLoaderMVP.Model model) {
    return Preconditions.checkNotNull(instance.provideDataLoaderPresenter(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
