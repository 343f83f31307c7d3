/*
 * Reads one JSON asset file, chosen at construction, into a JSONArray and turns it into the app's
 * models: card lists, a pack, pack and purchase names, special card sentences and other app
 * entries. The constructor parses the file once, and every getter then reads the shared jsonArray,
 * so each getter only suits the file shape it expects. Localized text is stored as an array whose
 * first object maps language codes to strings, and the language passed in picks the string.
 * Malformed entries are mostly swallowed, so callers get partial or empty results rather than
 * exceptions.
 */
package com.mirinia.drinktonic.utils;

import android.content.Context;

import com.mirinia.drinktonic.data.model.Card;
import com.mirinia.drinktonic.data.model.Pack;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JSONSerializer {
    // Constants
    private static final String JSON_DIRECTORY = "json/";
    public static final String PACKS_DIRECTORY = "packs/";
    private static final String CARD_TYPE = "cardType";
    private static final String NAME = "name";
    private static final String PENALTY = "penalty";
    public static final String SENTENCES = "sentences";
    public static final String OTHER_APPS_FILE = "other_apps";
    public static final String SPECIAL_CARDS = "special_cards";
    public static final String PACKS_FILE = "packs";
    public static final String PURCHASES_FILE = "purchases";
    public static final String DATA = "data";
    public static final String ID = "id";
    public static final String DESCRIPTION = "description";
    private static final String IS_FREE = "isFree";
    private static final String IMAGE_PATH = "imagePath";
    private static final String NUMBER_OF_CARDS = "numberOfCards";
    public static final String PURCHASE_ID = "purchaseId";
    private static final String URL_OF_GOOGLE_PLAY = "urlOfGooglePlay";
    private static final String CATEGORIES = "categories";
    private static final String SUBCATEGORIES = "subcategories";
    private static final String TRUE = "true";
    private static final String FALSE = "false";

    /**
     * Language code used as the key into each localized object, such as names, penalties and
     * sentences.
     */
    private String language;
    private String jsonName;
    /**
     * Parsed file contents; stays null if reading or parsing fails in the constructor.
     */
    private JSONArray jsonArray = null;

    // Context
    private Context context;

    /**
     * Loads and parses the asset at once, so construction does file I/O on the calling thread; any
     * failure is printed and leaves jsonArray null.
     */
    public JSONSerializer(Context context, String language, String jsonName) {
        this.language = language;
        this.jsonName = jsonName;
        this.context = context;

        try {
            jsonArray = new JSONArray(loadJSONFromAsset());
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String loadJSONFromAsset() {
        String json = null;
        try {

            // The path is built as json/<jsonName>.json inside the app's assets, so a jsonName of
            // packs opens json/packs.json.
            InputStream is = context.getAssets().open(JSON_DIRECTORY + jsonName + ".json");

            // The buffer is sized from available() and filled by a single read, then decoded as
            // UTF-8; an IOException returns null instead of text.
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Expects the first array element to be an object whose values are card objects, under any key
     * names. Each card yields one Card per entry in its sentences array, all sharing its type,
     * localized name and penalty, so a card with three sentences gives three Cards.
     */
    public List<Card> getCards(String category) {
        List<Card> cards = new ArrayList<Card>();

        // Iterate through every card object
        try {
            Iterator<String> keys = jsonArray.getJSONObject(0).keys();

            while (keys.hasNext()) {
                String key = keys.next();

                // A card missing a field or the current language is skipped without logging, but
                // sentences already added for it before the failure stay in the list.
                try {

                    JSONObject card = (JSONObject) jsonArray.getJSONObject(0).get(key);

                    // Card elements

                    // Card type
                    String cardType = card.getString(CARD_TYPE);

                    // Name
                    String name = card.getJSONArray(NAME).getJSONObject(0).getString(language);

                    // Penalty
                    String penalty = card.getJSONArray(PENALTY).getJSONObject(0).getString(language);

                    // Sentences
                    for (int i = 0; i < card.getJSONArray(SENTENCES).length(); i ++) {
                        String sentence = card.getJSONArray(SENTENCES).getJSONObject(i).getString(language);
                        // The deck label is the localized deck-of-cards text followed directly by
                        // the category, with no separator added here.
                        cards.add(new Card(Constants.getString(language, Constants.DECK_OF_CARDS) + category, cardType, name, sentence, penalty));
                    }
                } catch (JSONException e) {
                    //Don't do anything
                }
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        return cards;
    }

    /**
     * Reads the first array element as one pack and copies its fields into a new Pack in order. If
     * any key or language is missing, the JSONException stops the copying and the pack is returned
     * with only the fields set before it.
     */
    public Pack getPack() {
        Pack pack = new Pack();
        try {
            JSONObject pkg = jsonArray.getJSONObject(0);
            pack.setId(pkg.getString(ID));

            HashMap<String, String> name = new HashMap<String, String> ();
            name.put(Constants.SPANISH, pkg.getJSONArray(NAME).getJSONObject(0).getString(Constants.SPANISH));
            name.put(Constants.ENGLISH, pkg.getJSONArray(NAME).getJSONObject(0).getString(Constants.ENGLISH));
            name.put(Constants.CATALAN, pkg.getJSONArray(NAME).getJSONObject(0).getString(Constants.CATALAN));
            pack.setNames(name);

            HashMap<String, String> description = new HashMap<String, String>();
            description.put(Constants.SPANISH, pkg.getJSONArray(DESCRIPTION).getJSONObject(0).getString(Constants.SPANISH));
            description.put(Constants.ENGLISH, pkg.getJSONArray(DESCRIPTION).getJSONObject(0).getString(Constants.ENGLISH));
            description.put(Constants.CATALAN, pkg.getJSONArray(DESCRIPTION).getJSONObject(0).getString(Constants.CATALAN));
            pack.setDescriptions(description);

            // Only a value whose string form equals "true" marks the pack as free; anything else
            // means paid.
            pack.setFree(pkg.getString(IS_FREE).equals(TRUE));

            pack.setImagePath(pkg.getString(IMAGE_PATH));

            // The count is read as text and parsed; a non-numeric value throws
            // NumberFormatException, which the JSONException catch does not handle.
            pack.setNumberOfCards(Integer.parseInt(pkg.getString(NUMBER_OF_CARDS)));

            pack.setPurchaseId(pkg.getString(PURCHASE_ID));

        } catch (JSONException e) {
            // Do nothing
        }

        return pack;
    }

    /**
     * Treats the file as a flat array of strings and returns them in order; an element that
     * getString rejects is printed and skipped so the rest still load.
     */
    public List<String> getPackNames() {
        List<String> packNames = new ArrayList<String>();
        // Iterate through every package object
        for (int i = 0; i < jsonArray.length(); i ++) {
            try {

                String key = jsonArray.getString(i);

                // Just in order to add key in the ArrayList
                packNames.add(key);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
        return packNames;
    }

    /**
     * Same flat-array reading as getPackNames, used for the purchases file.
     */
    public List<String> getPurchases() {
        List<String> purchases = new ArrayList<String>();
        // Iterate through every purchase
        for (int i = 0; i < jsonArray.length(); i ++) {
            try {
                String key = jsonArray.getString(i);

                // Just in order to add the key in the ArrayList
                purchases.add(key);

            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
        return purchases;
    }

    /**
     * Returns, in order, the current language's text from the first object's sentences array; a
     * missing key or language ends the loop but keeps the sentences read so far.
     */
    public List<String> getSpecialCards() {
        List<String> cards = new ArrayList<String>();

        try {
            JSONArray sentences = jsonArray.getJSONObject(0).getJSONArray(SENTENCES);

            // Iterate through every special card sentence
            for (int i = 0; i < sentences.length(); i ++) {
                String sentence = sentences.getJSONObject(i).getString(language);
                cards.add(sentence);
            }
        } catch (JSONException e) {
            // Do nothing
        }
        return cards;
    }

    /**
     * Reads the first element like getCards, but builds one Pack per app with names and
     * descriptions in all three languages, an image path and a store URL. An app missing any of
     * these is skipped silently, so the list holds only complete entries.
     */
    public List<Pack> getOtherApps() {
        List<Pack> otherApps = new ArrayList<Pack>();

        // Iterate through every app object
        try {

            Iterator<String> keys = jsonArray.getJSONObject(0).keys();

            while (keys.hasNext()) {
                String key = keys.next();

                try {

                    JSONObject app = (JSONObject) jsonArray.getJSONObject(0).get(key);
                    // App elements

                    // App name
                    HashMap<String, String> name = new HashMap<String, String> ();
                    name.put(Constants.SPANISH, app.getJSONArray(NAME).getJSONObject(0).getString(Constants.SPANISH));
                    name.put(Constants.ENGLISH, app.getJSONArray(NAME).getJSONObject(0).getString(Constants.ENGLISH));
                    name.put(Constants.CATALAN, app.getJSONArray(NAME).getJSONObject(0).getString(Constants.CATALAN));

                    // Description
                    HashMap<String, String> description = new HashMap<String, String>();
                    description.put(Constants.SPANISH, app.getJSONArray(DESCRIPTION).getJSONObject(0).getString(Constants.SPANISH));
                    description.put(Constants.ENGLISH, app.getJSONArray(DESCRIPTION).getJSONObject(0).getString(Constants.ENGLISH));
                    description.put(Constants.CATALAN, app.getJSONArray(DESCRIPTION).getJSONObject(0).getString(Constants.CATALAN));

                    // Image
                    String imagePath = app.getString(IMAGE_PATH);

                    String urlOfGooglePlay = app.getString(URL_OF_GOOGLE_PLAY);

                    otherApps.add(new Pack(name, imagePath, description, urlOfGooglePlay));
                } catch (JSONException e) {
                    //Don't do anything
                }
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        return otherApps;
    }

    /**
     * Exposes the parsed array, or null if the constructor failed to load it.
     */
    public JSONArray getJsonArray() {
        return jsonArray;
    }
}
