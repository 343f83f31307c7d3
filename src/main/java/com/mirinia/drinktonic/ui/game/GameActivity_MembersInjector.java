/*
 * Static setters used to inject GameActivity: one per injected field, each storing the given
 * object in the matching field.
 */
package com.mirinia.drinktonic.ui.game;

import com.mirinia.drinktonic.ui.game.data_loader_fragment.DataLoaderFragment;
import com.mirinia.drinktonic.ui.game.game_fragment.GameZoneFragment;
import com.mirinia.drinktonic.ui.game.game_over_fragment.GameOverFragment;

/**
 * Assigns GameActivity's injected fields directly, so they must not be private.
 */
public final class GameActivity_MembersInjector {

  /**
   * Nothing here checks for null; the activity uses whatever object is stored in the field.
   */
  public static void injectPresenter(GameActivity instance, GameMVP.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectDataLoaderFragment(GameActivity instance,
      DataLoaderFragment dataLoaderFragment) {
    instance.dataLoaderFragment = dataLoaderFragment;
  }

  public static void injectGameZoneFragment(GameActivity instance,
      GameZoneFragment gameZoneFragment) {
    instance.gameZoneFragment = gameZoneFragment;
  }

  public static void injectGameOverFragment(GameActivity instance,
      GameOverFragment gameOverFragment) {
    instance.gameOverFragment = gameOverFragment;
  }
}
