/*
 * Static helper that gets the players list adapter from the given ActivityModule.
 */
package com.mirinia.drinktonic.di.module;

import com.mirinia.drinktonic.ui.players.PlayersAdapter;

import dagger.internal.Preconditions;

/**
 * Calls ActivityModule.providePlayersAdapter; the module must not return null.
 */
public final class ActivityModule_ProvidePlayersAdapterFactory {

  /**
   * A null adapter throws a NullPointerException carrying the message below.
   */
  public static PlayersAdapter providePlayersAdapter(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.providePlayersAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
