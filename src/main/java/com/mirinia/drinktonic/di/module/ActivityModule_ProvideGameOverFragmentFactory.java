/*
 * Returns a new GameOverFragment from ActivityModule.provideGameOverFragment; a null result throws
 * a NullPointerException with the shown message rather than reaching the caller.
 */
package com.mirinia.drinktonic.di.module;

import com.mirinia.drinktonic.ui.game.game_over_fragment.GameOverFragment;

import dagger.internal.Preconditions;

/**
 * Calls ActivityModule.provideGameOverFragment; the module must not return null.
 */
public final class ActivityModule_ProvideGameOverFragmentFactory {

  public static GameOverFragment provideGameOverFragment(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideGameOverFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
