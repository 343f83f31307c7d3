package com.mirinia.drinktonic.ui.game.game_fragment;

/**
 * Assigns GameZoneFragment's injected fields directly, so they must not be private.
 */
public final class GameZoneFragment_MembersInjector {

  public static void injectPresenter(GameZoneFragment instance, GameZoneMVP.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectGameZoneAdapter(GameZoneFragment instance,
      GameZoneAdapter gameZoneAdapter) {
    instance.gameZoneAdapter = gameZoneAdapter;
  }
}
