/*
 * Backs the main screen with data from two sources: settings and purchases stored in LocalDB, and
 * pack definitions read from JSON through JSONSerializer. Every getter reads the stored parameters
 * afresh, so a language set through updateLanguage is used by the next text or pack lookup.
 * Localised texts come from Constants.getString with the stored language and a key. Update methods
 * pass straight through to LocalDB.
 */
package com.mirinia.drinktonic.ui.main;

import android.content.Context;

import com.mirinia.drinktonic.data.db.LocalDB;
import com.mirinia.drinktonic.data.db.model.Purchase;
import com.mirinia.drinktonic.data.db.model.PurchaseDao;
import com.mirinia.drinktonic.data.model.Pack;
import com.mirinia.drinktonic.utils.Constants;
import com.mirinia.drinktonic.utils.JSONSerializer;

import java.util.ArrayList;
import java.util.List;

public class MainModel implements MainMVP.Model {
    private Context context;
    private LocalDB localDB;

    public MainModel(Context context, LocalDB localDB) {
        this.context = context;
        this.localDB = localDB;
    }

    @Override
    public boolean getAds() {
        // This is the stored ads setting. It is separate from isAdsPurchased, which checks for a
        // purchase row.
        return localDB.getParameters().getAds();
    }

    @Override
    public String getSubtitle() {
        return Constants.getString(localDB.getParameters().getLanguage(), Constants.MAIN_SUBTITLE);
    }

    @Override
    public String getSubtitleOfOtherApps() {
        return Constants.getString(localDB.getParameters().getLanguage(), Constants.MAIN_SUBTITLE_OF_OTHER_APPS);
    }

    @Override
    public String getSelectedPacksText() {
        return Constants.getString(localDB.getParameters().getLanguage(), Constants.SELECTED_PACKS);
    }

    @Override
    public String getStartButtonText() {
        return Constants.getString(localDB.getParameters().getLanguage(), Constants.START);
    }

    /**
     * Reads the pack index file for the current language; the names it returns feed getJSONPacks.
     */
    @Override
    public List<String> getJSONPackNames() {
        JSONSerializer serializer = new JSONSerializer(context, localDB.getParameters().getLanguage(), JSONSerializer.PACKS_DIRECTORY + JSONSerializer.PACKS_FILE);
        return serializer.getPackNames();
    }

    /**
     * Builds one serializer per name and reads PACKS_DIRECTORY + name + "/" + DATA. The result
     * therefore has the same order and length as the names, and an empty name list gives an empty
     * list.
     */
    @Override
    public List<Pack> getJSONPacks(List<String> jsonPackNames) {
        List<Pack> cards = new ArrayList<>();
        for (String name : jsonPackNames) {
            JSONSerializer serializer = new JSONSerializer(context, localDB.getParameters().getLanguage(), JSONSerializer.PACKS_DIRECTORY + name + "/" + JSONSerializer.DATA);
            cards.add(serializer.getPack());
        }
        return cards;
    }

    @Override
    public List<Pack> getOtherApps() {
        // Other-app cards come from their own file, outside the pack directory.
        JSONSerializer serializer = new JSONSerializer(context, localDB.getParameters().getLanguage(), JSONSerializer.OTHER_APPS_FILE);
        return serializer.getOtherApps();
    }

    @Override
    public boolean getSubscription() {
        return localDB.getParameters().getSubscription();
    }

    /**
     * A pack counts as purchased when a stored Purchase row has the pack's purchase id; the row's
     * other contents are not checked.
     */
    @Override
    public boolean isPackPurchased(Pack pack) {
        Purchase purchase = localDB.getPurchase(PurchaseDao.Properties.Id.eq(pack.getPurchaseId()));
        return purchase != null;
    }

    /**
     * Same lookup as isPackPurchased, keyed by the ads purchase id.
     */
    @Override
    public boolean isAdsPurchased() {
        Purchase purchase = localDB.getPurchase(PurchaseDao.Properties.Id.eq(Constants.Purchase.ADS));
        return purchase != null;
    }

    @Override
    public String getLanguage() {
        return localDB.getParameters().getLanguage();
    }

    @Override
    public boolean getVibration() {
        return localDB.getParameters().getVibration();
    }

    @Override
    public boolean getAudio() {
        return localDB.getParameters().getAudio();
    }

    @Override
    public String getAlertMessage() {
        return Constants.getString(localDB.getParameters().getLanguage(), Constants.MAIN_ALERT_MESSAGE);
    }

    @Override
    public String getAlertTitle() {
        return Constants.getString(localDB.getParameters().getLanguage(), Constants.MAIN_ALERT_TITLE);
    }

    @Override
    public String getAlertYes() {
        return Constants.getString(localDB.getParameters().getLanguage(), Constants.ALERT_YES);
    }

    @Override
    public String getAlertNo() {
        return Constants.getString(localDB.getParameters().getLanguage(), Constants.ALERT_NO);
    }

    @Override
    public void updateLanguage(String language) {
        localDB.updateLanguage(language);
    }

    @Override
    public void updateAudio(boolean isChecked) {
        localDB.updateAudio(isChecked);
    }

    @Override
    public void updateVibration(boolean isChecked) {
        localDB.updateVibration(isChecked);
    }

    @Override
    public void updateAds(boolean isChecked) {
        localDB.updateAds(isChecked);
    }


    @Override
    public void updateSubscription(boolean isChecked) {
        localDB.updateSubscription(isChecked);
    }

    /**
     * Takes the database Purchase model, unlike insertPurchase, which takes the billing library's
     * Purchase.
     */
    @Override
    public void unblockRewardPack(Purchase purchase) {
        localDB.unblockRewardPack(purchase);
    }

    @Override
    public void insertPurchase(com.android.billingclient.api.Purchase purchase) {
        localDB.insertPurchase(purchase);
    }
}
