/*
 * Puts a presenter into a GameOverFragment's field, taking it from the Provider given to the
 * constructor or to create.
 */
package com.mirinia.drinktonic.ui.game.game_over_fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameOverFragment_MembersInjector implements MembersInjector<GameOverFragment> {
  private final Provider<GameOverMVP.Presenter> presenterProvider;

  public GameOverFragment_MembersInjector(Provider<GameOverMVP.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GameOverFragment> create(
      Provider<GameOverMVP.Presenter> presenterProvider) {
    return new GameOverFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GameOverFragment instance) {
    // Asks the provider for a presenter on every call; whether that is a new object depends on how
    // the provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, which works because the presenter field is package-private and this
   * class shares the fragment's package.
   */
  public static void injectPresenter(
      GameOverFragment instance, GameOverMVP.Presenter presenter) {
    instance.presenter = presenter;
  }
}
