/*
 * Contracts for the game screen, split into three roles. The View sets up the swipe card and list,
 * shows the title and interstitials, and opens the game-over screen. The Model supplies player
 * data, user settings and localized labels. The Presenter drives the View from those answers.
 */
package com.mirinia.drinktonic.ui.game.game_fragment;

import android.os.Bundle;

import com.mirinia.drinktonic.data.db.model.Player;
import com.mirinia.drinktonic.data.model.Card;

import java.util.List;

public interface GameZoneMVP {
    interface Model {
        boolean isVibrationActive();

        boolean getAudio();

        String getShotsLabel();

        String getNeverHaveIEverLabel();

        String getByVoteLabel();

        String getAllPlayersLabel();

        List<Player> getPlayers();

        /**
         * Builds the header text from the position of the card in view and the number to show as
         * the total.
         */
        String getTitle(int currentPosition, int totalCards);

    }

    interface View {
        void setupSwipeCard();

        void setupRecyclerView();

        void showInterstitial();

        void loadInterstitial();

        void startGameOverFragment();

        void addItemsToRecyclerView(List<Card> cards);

        void setTitle(String title);

        void resizeCard();
    }

    interface Presenter {
        void init(Bundle arguments);

        void setView(View view);

        void playSound(int raw);

        /**
         * Called after each swipe with how far the list has moved past the current card; it
         * advances the game and decides whether the game ends.
         */
        void checkIsLastCard(int highestPositionAfter);

        void vibrate(int milliseconds);
    }
}
