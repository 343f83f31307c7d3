/*
 * Returns the GameZoneAdapter from ActivityModule.provideGameZoneAdapter, throwing a
 * NullPointerException with the shown message if the module gives null instead.
 */
package com.mirinia.drinktonic.di.module;

import com.mirinia.drinktonic.ui.game.game_fragment.GameZoneAdapter;

import dagger.internal.Preconditions;

/**
 * Calls ActivityModule.provideGameZoneAdapter; the module must not return null.
 */
public final class ActivityModule_ProvideGameZoneAdapterFactory {

  public static GameZoneAdapter provideGameZoneAdapter(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideGameZoneAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
