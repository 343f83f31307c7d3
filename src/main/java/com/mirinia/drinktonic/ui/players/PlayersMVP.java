/*
 * Defines the contract for the players screen as three roles. View is the passive screen: it
 * receives ready-made strings, whole lists or single-player changes, and requests to show or hide
 * the banner. Presenter takes user actions and setup calls. Model exposes stored players, icons,
 * settings and localized texts, and updatePlayer and updateIcons appear in both Presenter and
 * Model.
 */
package com.mirinia.drinktonic.ui.players;

import com.mirinia.drinktonic.data.db.model.Icon;
import com.mirinia.drinktonic.data.db.model.Player;

import java.util.List;

public interface PlayersMVP {

    interface Presenter {
        /**
         * The activity passes itself here on every resume.
         */
        void setView(View v);

        void playSound(int sound);

        void initUI();

        void startGame();

        void addPlayer();

        void removePlayer();

        void updatePlayer(Player player);

        void loadBanner();

        void showPlayerPopup(Player player);

        void updateIcons(Icon newIcon, Icon oldIcon);
    }

    interface View {
        void setSubtitle(String text);

        void setNumberOfPlayers(String text);

        void setPlayersText(String text);

        void addItemsToRecyclerView(List<Player> players);

        void setupRecyclerView();

        void setPlayText(String text);

        void addPlayerToRecyclerView(Player player);

        void updatePlayerToRecyclerView(Player player);

        void removePlayerToRecyclerView(Player player);

        void loadBanner();

        void hideBanner();

        void showPlayerPopup(Player player);
    }

    interface Model {
        List<Player> getActivePlayers();

        boolean getAds();

        String getSubtitle();

        String getPlayersText();

        String getPlayText();

        String getDefaultPlayerName();

        boolean getAudio();

        void insertPlayer(Player player);

        void updatePlayer(Player player);

        Player getLastActivePlayer();

        Player getNextAvailablePlayer();

        String getIconAvailable();

        void setIconAvailable(String iconPath, boolean isAvailable);

        void updateIcons(Icon newIcon, Icon oldIcon);
    }
}
