/*
 * Supplies game content in the current language, read from localDB's parameters on every call.
 * Card lists, pack names and special cards come through a JSONSerializer built on a path derived
 * from the pack id; fixed screen texts come from Constants.getString. Nothing is cached, so every
 * call builds a new serializer and reads the language again.
 */
package com.mirinia.drinktonic.ui.game.data_loader_fragment;

import android.content.Context;

import com.mirinia.drinktonic.data.db.LocalDB;
import com.mirinia.drinktonic.data.model.Card;
import com.mirinia.drinktonic.utils.Constants;
import com.mirinia.drinktonic.utils.JSONSerializer;

import java.util.List;

public class DataLoaderModel implements DataLoaderMVP.Model {
    private Context context;
    private LocalDB localDB;

    public DataLoaderModel(Context context, LocalDB localDB) {
        this.context = context;
        this.localDB = localDB;
    }

    @Override
    public List<Card> getJSONCards(String packID, String packName) {
        // The path is PACKS_DIRECTORY, then the pack id, a slash and the SENTENCES entry; for a
        // pack id "p1" that is PACKS_DIRECTORY + "p1/" + SENTENCES.
        JSONSerializer json = new JSONSerializer(context, localDB.getParameters().getLanguage(), JSONSerializer.PACKS_DIRECTORY + packID + "/" + JSONSerializer.SENTENCES);
        return json.getCards(packName);
    }

    @Override
    public String getJSONPackName(String packID) {
        // Reads the DATA entry of the same pack folder rather than SENTENCES, then picks the pack
        // name for the current language.
        JSONSerializer json = new JSONSerializer(context, localDB.getParameters().getLanguage(), JSONSerializer.PACKS_DIRECTORY + packID + "/" + JSONSerializer.DATA);
        return json.getPack().getName(localDB.getParameters().getLanguage());
    }

    @Override
    public String getTitle() {
        return Constants.getString(localDB.getParameters().getLanguage(), Constants.DATA_LOADER_TITLE);
    }

    @Override
    public List<String> getJSONSpecialCards() {
        // Special cards come from the SPECIAL_CARDS path alone, not from a pack folder.
        JSONSerializer json = new JSONSerializer(context, localDB.getParameters().getLanguage(), JSONSerializer.SPECIAL_CARDS);
        return json.getSpecialCards();
    }

    @Override
    public String getSpecialCardSpecialTitle() {
        return Constants.getString(localDB.getParameters().getLanguage(), Constants.SPECIAL_CARD_SPECIAL);
    }

    @Override
    public String getSpecialCardStartTitle() {
        return Constants.getString(localDB.getParameters().getLanguage(), Constants.SPECIAL_CARD_START);
    }

    @Override
    public String getSpecialCardStartDescription() {
        return Constants.getString(localDB.getParameters().getLanguage(), Constants.SPECIAL_CARD_START_DESCRIPTION);
    }
}
