/*
 * Returns the DataLoaderFragment that ActivityModule builds, throwing a NullPointerException with
 * the shown message if the module ever returns null, so callers never receive a null fragment.
 */
package com.mirinia.drinktonic.di.module;

import com.mirinia.drinktonic.ui.game.data_loader_fragment.DataLoaderFragment;

import dagger.internal.Preconditions;

/**
 * Calls ActivityModule.provideDataLoaderFragment; the module must not return null.
 */
public final class ActivityModule_ProvideDataLoaderFragmentFactory {

  public static DataLoaderFragment provideDataLoaderFragment(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideDataLoaderFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
