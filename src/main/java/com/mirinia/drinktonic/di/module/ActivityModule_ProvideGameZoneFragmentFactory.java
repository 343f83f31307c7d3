/*
 * Static helper that gets the card zone fragment from the given ActivityModule.
 */
package com.mirinia.drinktonic.di.module;

import com.mirinia.drinktonic.ui.game.game_fragment.GameZoneFragment;

import dagger.internal.Preconditions;

/**
 * Calls ActivityModule.provideGameZoneFragment; the module must not return null.
 */
public final class ActivityModule_ProvideGameZoneFragmentFactory {

  /**
   * A null result throws a NullPointerException with the message below, so callers never receive
   * null.
   */
  public static GameZoneFragment provideGameZoneFragment(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideGameZoneFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
