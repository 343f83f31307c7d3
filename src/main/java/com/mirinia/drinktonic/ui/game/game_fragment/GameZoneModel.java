/*
 * Reads the user's settings and active players from the local database and turns them into what
 * the game screen needs. Every label is looked up again on each call in the language stored at
 * that moment, so a language change shows on the next call.
 */
package com.mirinia.drinktonic.ui.game.game_fragment;

import android.content.Context;

import com.mirinia.drinktonic.data.db.LocalDB;
import com.mirinia.drinktonic.data.db.model.Player;
import com.mirinia.drinktonic.utils.Constants;

import java.util.List;

public class GameZoneModel implements GameZoneMVP.Model {
    private Context context;
    private LocalDB localDB;

    public GameZoneModel(Context context, LocalDB localDB) {
        this.context = context;
        this.localDB = localDB;
    }

    @Override
    public String getTitle(int currentPosition, int totalCards) {
        // Fills the localized template's CURRENT and TOTAL placeholders with plain numbers; for
        // example, with 4 and 30 both tokens are swapped wherever they appear, and a template
        // without them comes back unchanged.
        return Constants.getString(localDB.getParameters().getLanguage(), Constants.CURRENT_CARD)
                .replace(Constants.CURRENT, "" + currentPosition)
                .replace(Constants.TOTAL, "" + (totalCards));
    }

    @Override
    public List<Player> getPlayers() {
        return localDB.getActivePlayers();
    }

    @Override
    public String getAllPlayersLabel() {
        return Constants.getString(localDB.getParameters().getLanguage(), Constants.FOR_ALL_PLAYERS);
    }

    @Override
    public String getByVoteLabel() {
        return Constants.getString(localDB.getParameters().getLanguage(), Constants.BY_VOTE);
    }

    @Override
    public String getNeverHaveIEverLabel() {
        return Constants.getString(localDB.getParameters().getLanguage(), Constants.NEVER_HAVE_I_EVER);
    }

    @Override
    public String getShotsLabel() {
        return Constants.getString(localDB.getParameters().getLanguage(), Constants.SHOTS);
    }

    @Override
    public boolean getAudio() {
        return localDB.getParameters().getAudio();
    }

    @Override
    public boolean isVibrationActive() {
        return localDB.getParameters().getVibration();
    }
}
