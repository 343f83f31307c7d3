/*
 * Drives the player-setup screen by reading stored players and labels from the model, pushing them
 * to the view, and keeping the on-screen count and list in step with the database as players are
 * added, removed or edited. setView has to run before initUI, because every view call goes through
 * the view field. The count stays between MIN_PLAYERS and MAX_PLAYERS, and startGame hands off to
 * the game screen with this activity's intent extras.
 */
package com.mirinia.drinktonic.ui.players;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.mirinia.drinktonic.data.db.model.Icon;
import com.mirinia.drinktonic.data.db.model.Player;
import com.mirinia.drinktonic.ui.game.GameActivity;
import com.mirinia.drinktonic.utils.SoundUtils;

import java.util.ArrayList;
import java.util.List;

public class PlayersPresenter implements PlayersMVP.Presenter {

    private static final int MIN_PLAYERS = 2;
    private static final int MAX_PLAYERS = 40;

    /**
     * Starts at 6 and is only used when no active players are stored. It is shown zero-padded to
     * two digits, so 6 displays as "06" and 12 as "12".
     */
    private int numberOfPlayers = 6;
    private List<Player> players = new ArrayList<Player>();
    private PlayersMVP.Model model;
    private PlayersMVP.View view;
    private AppCompatActivity appCompatActivity;

    public PlayersPresenter(AppCompatActivity appCompatActivity, PlayersMVP.Model model) {
        this.model = model;
        this.appCompatActivity = appCompatActivity;
    }


    @Override
    public void setView(PlayersMVP.View view) {
        this.view = view;
    }

    @Override
    public void loadBanner() {
        if (!model.getAds()) {
            this.view.loadBanner();
        } else {
            this.view.hideBanner();
        }
    }

    @Override
    public void initUI() {
        this.view.setSubtitle(model.getSubtitle());
        // When stored active players exist, their count replaces the default. With an empty store
        // the count stays at 6, and createDefaultPlayers then builds that many players.
        this.numberOfPlayers = (model.getActivePlayers().size() > 0) ? model.getActivePlayers().size() : this.numberOfPlayers;
        this.view.setNumberOfPlayers(((this.numberOfPlayers < 10) ? "0" : "") + this.numberOfPlayers + "");
        this.view.setPlayersText(model.getPlayersText());
        this.view.addItemsToRecyclerView((model.getActivePlayers().size() > 0) ? model.getActivePlayers() : createDefaultPlayers());
        this.view.setupRecyclerView();
        this.view.setPlayText(model.getPlayText());
    }

    private List<Player> createDefaultPlayers() {
        List<Player> players = new ArrayList<>();
        for (int i = 1; i <= this.numberOfPlayers; i++) {
            // Players are named "<default name> 1" through "<default name> N". Each one takes the
            // icon the model reports as available, and that icon is marked unavailable before the
            // next iteration asks again.
            Player player = new Player(model.getDefaultPlayerName() + " " + i, model.getIconAvailable(), true);
            players.add(player);
            model.insertPlayer(player);
            model.setIconAvailable(player.getIconPath(), false);
        }
        return players;
    }

    @Override
    public void addPlayer() {
        if (this.numberOfPlayers < MAX_PLAYERS) {
            this.numberOfPlayers++;
            this.view.setNumberOfPlayers(((this.numberOfPlayers < 10) ? "0" : "") + this.numberOfPlayers + "");
            Player player = model.getNextAvailablePlayer();
            // A non-null name means a stored player can be reactivated. A null name means a new
            // player is built and inserted with the new count as its suffix, so the seventh
            // becomes "<default name> 7".
            if (player.getName() != null) {
                player.setIsActive(true);
                model.updatePlayer(player);
                this.view.addPlayerToRecyclerView(player);
            } else {
                player = new Player(model.getDefaultPlayerName() + " " + this.numberOfPlayers, model.getIconAvailable(), true);
                model.insertPlayer(player);
                model.setIconAvailable(player.getIconPath(), false);
                this.view.addPlayerToRecyclerView(player);
            }
        }
    }

    @Override
    public void removePlayer() {
        if (this.numberOfPlayers > MIN_PLAYERS) {
            this.numberOfPlayers--;
            this.view.setNumberOfPlayers(((this.numberOfPlayers < 10) ? "0" : "") + this.numberOfPlayers + "");
            // The last active player is only flagged inactive and saved, not deleted, so it stays
            // in storage.
            Player player = model.getLastActivePlayer();
            player.setIsActive(false);
            model.updatePlayer(player);
            this.view.removePlayerToRecyclerView(player);
        }
    }

    @Override
    public void showPlayerPopup(Player player) {
        this.view.showPlayerPopup(player);
    }

    @Override
    public void playSound(int sound) {
        if (model.getAudio()) {
            SoundUtils.playSound(appCompatActivity.getApplicationContext(), sound);
        }
    }

    @Override
    public void updatePlayer(Player player) {
        model.updatePlayer(player);
        this.view.updatePlayerToRecyclerView(player);
    }

    @Override
    public void updateIcons(Icon newIcon, Icon oldIcon) {
        model.updateIcons(newIcon, oldIcon);
    }

    @Override
    public void startGame() {
        Intent newIntent = new Intent(this.appCompatActivity, GameActivity.class);
        // Copies every extra of the intent that started this screen before finishing it.
        newIntent.putExtras(appCompatActivity.getIntent().getExtras());
        appCompatActivity.startActivity(newIntent);
        appCompatActivity.finish();
    }
}
