/*
 * Gives the game-over screen its labels in the stored language and the audio setting, reading both
 * from the local database on every call.
 */
package com.mirinia.drinktonic.ui.game.game_over_fragment;

import android.content.Context;

import com.mirinia.drinktonic.data.db.LocalDB;
import com.mirinia.drinktonic.utils.Constants;

public class GameOverModel implements GameOverMVP.Model {
    private Context context;
    private LocalDB localDB;

    public GameOverModel(Context context, LocalDB localDB) {
        this.context = context;
        this.localDB = localDB;
    }

    @Override
    public String getTitle() {
        // The language is read again on each call, so a change takes effect the next time init
        // runs.
        return Constants.getString(localDB.getParameters().getLanguage(), Constants.GAME_OVER);
    }

    @Override
    public String getRateDrinktonicText() {
        return Constants.getString(localDB.getParameters().getLanguage(), Constants.RATE_DRINKTONIC);
    }

    @Override
    public String getBackToMenuText() {
        return Constants.getString(localDB.getParameters().getLanguage(), Constants.BACK_TO_MAIN_MENU);
    }

    @Override
    public boolean getAudio() {
        return localDB.getParameters().getAudio();
    }

}
