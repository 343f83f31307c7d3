/*
 * Supplies a PlayersActivity with its presenter and adapter by writing directly into the
 * activity's package-visible fields. injectMembers takes one value from each stored Provider per
 * call, presenter first, then adapter. The static inject helpers let a caller set a single field
 * without a Provider.
 */
package com.mirinia.drinktonic.ui.players;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayersActivity_MembersInjector implements MembersInjector<PlayersActivity> {
  private final Provider<PlayersMVP.Presenter> presenterProvider;

  private final Provider<PlayersAdapter> playersAdapterProvider;

  public PlayersActivity_MembersInjector(
      Provider<PlayersMVP.Presenter> presenterProvider,
      Provider<PlayersAdapter> playersAdapterProvider) {
    this.presenterProvider = presenterProvider;
    this.playersAdapterProvider = playersAdapterProvider;
  }

  public static MembersInjector<PlayersActivity> create(
      Provider<PlayersMVP.Presenter> presenterProvider,
      Provider<PlayersAdapter> playersAdapterProvider) {
    return new PlayersActivity_MembersInjector(presenterProvider, playersAdapterProvider);
  }

  @Override
  public void injectMembers(PlayersActivity instance) {
    // Each call asks the providers again, so whether the activity gets a shared or a new instance
    // depends on how the providers were built.
    injectPresenter(instance, presenterProvider.get());
    injectPlayersAdapter(instance, playersAdapterProvider.get());
  }

  public static void injectPresenter(PlayersActivity instance, PlayersMVP.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPlayersAdapter(PlayersActivity instance, PlayersAdapter playersAdapter) {
    instance.playersAdapter = playersAdapter;
  }
}
