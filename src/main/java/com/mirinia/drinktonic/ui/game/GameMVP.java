package com.mirinia.drinktonic.ui.game;

import com.mirinia.drinktonic.data.model.Deck;

/**
 * Contract of the game screen, which shows the loader, the card zone and the game over fragments
 * in turn.
 */
public interface GameMVP {

    interface Model {
        String getAlertMessage();

        String getAlertTitle();

        String getAlertYes();

        String getAlertNo();
    }

    interface View {
        void showGameZoneFragment(Deck deck);

        void showGameOverFragment();
    }

    interface Presenter {
        void setView(View view);

        void startGameFragment(Deck deck);

        void startGameOverFragment();

        void showExitDialog();
    }
}
