/*
 * Supplies the texts of the leave-the-game alert, looked up in Constants by the language kept in
 * the local database's parameters.
 */
package com.mirinia.drinktonic.ui.game;

import android.content.Context;

import com.mirinia.drinktonic.data.db.LocalDB;
import com.mirinia.drinktonic.utils.Constants;

/**
 * Texts of the leave-the-game alert, in the stored language.
 */
public class GameModel implements GameMVP.Model {
    private Context context;
    private LocalDB localDB;

    public GameModel(Context context, LocalDB localDB) {
        this.context = context;
        this.localDB = localDB;
    }

    @Override
    public String getAlertMessage() {
        // The language is read again on every call, so a changed setting shows up in the next
        // alert without rebuilding the model.
        return Constants.getString(localDB.getParameters().getLanguage(), Constants.ALERT_MESSAGE);
    }

    @Override
    public String getAlertTitle() {
        return Constants.getString(localDB.getParameters().getLanguage(), Constants.ALERT_TITLE);
    }

    @Override
    public String getAlertYes() {
        return Constants.getString(localDB.getParameters().getLanguage(), Constants.ALERT_YES);
    }

    @Override
    public String getAlertNo() {
        return Constants.getString(localDB.getParameters().getLanguage(), Constants.ALERT_NO);
    }
}
