/*
 * Implements the players Model by passing every operation on to LocalDB. Stored parameters supply
 * the ads and audio flags and the language for the texts, while player and icon reads and writes
 * go straight through.
 */
package com.mirinia.drinktonic.ui.players;

import android.content.Context;

import com.mirinia.drinktonic.data.db.LocalDB;
import com.mirinia.drinktonic.data.db.model.Icon;
import com.mirinia.drinktonic.data.db.model.Player;
import com.mirinia.drinktonic.utils.Constants;

import java.util.List;

public class PlayersModel implements PlayersMVP.Model {

    private Context context;
    private LocalDB localDB;

    public PlayersModel(Context context, LocalDB localDB) {
        this.context = context;
        this.localDB = localDB;
    }

    @Override
    public boolean getAds() {
        // Parameters are fetched again on each call; nothing is cached here.
        return localDB.getParameters().getAds();
    }

    @Override
    public String getSubtitle() {
        // The language is read on each call, so a language change shows up the next time a text is
        // requested; every text getter follows this pattern with a different Constants key.
        return Constants.getString(
                localDB.getParameters().getLanguage(),
                Constants.CHOOSE_NUMBER_OF_PLAYERS);
    }

    @Override
    public List<Player> getActivePlayers() {
        return localDB.getActivePlayers();
    }

    @Override
    public String getPlayersText() {
        return Constants.getString(
                localDB.getParameters().getLanguage(),
                Constants.PLAYERS);
    }

    @Override
    public String getDefaultPlayerName() {
        return Constants.getString(
                localDB.getParameters().getLanguage(),
                Constants.NAME);
    }

    @Override
    public boolean getAudio() {
        return localDB.getParameters().getAudio();
    }

    @Override
    public String getPlayText() {
        return Constants.getString(
                localDB.getParameters().getLanguage(),
                Constants.PLAY);
    }

    @Override
    public void insertPlayer(Player player) {
        // Only the database is written; the model notifies no one, so the on-screen list changes
        // only through the separate View calls.
        localDB.insertPlayer(player);

    }

    @Override
    public void updatePlayer(Player player) {
        localDB.updatePlayer(player);
    }

    @Override
    public Player getLastActivePlayer() {
        return localDB.getLastActivePlayer();
    }

    @Override
    public Player getNextAvailablePlayer() {
        return localDB.getNextAvailablePlayer();
    }

    @Override
    public String getIconAvailable() {
        return localDB.getIconAvailable();
    }

    @Override
    public void setIconAvailable(String iconPath, boolean isAvailable) {
        localDB.setIconAvailable(iconPath, isAvailable);
    }

    @Override
    public void updateIcons(Icon newIcon, Icon oldIcon) {
        localDB.updateIcons(newIcon, oldIcon);
    }
}
