/*
 * Splash model that passes each call straight to LocalDB, except the purchase list, which comes
 * from a JSONSerializer over the purchases file in the stored language. That lookup reads the
 * stored parameters, so a parameters row must exist before getPurchases runs; SplashPresenter
 * ensures this by checking parameters first.
 */
package com.mirinia.drinktonic.ui.splash;

import android.content.Context;

import com.android.billingclient.api.Purchase;
import com.mirinia.drinktonic.data.db.LocalDB;
import com.mirinia.drinktonic.data.db.model.Icon;
import com.mirinia.drinktonic.data.db.model.Parameters;
import com.mirinia.drinktonic.utils.JSONSerializer;

import java.util.List;

public class SplashModel implements SplashMVP.Model {

    private LocalDB localDB;
    private Context context;

    public SplashModel(final Context context, final LocalDB localDB) {
        this.context = context;
        this.localDB = localDB;
    }


    @Override
    public Parameters getParameters() {
        return localDB.getParameters();
    }

    @Override
    public List<Icon> getIcons() {
        return localDB.getIcons();
    }

    @Override
    public List<String> getPurchases() {
        // A new serializer is built on each call, so a later change to the stored language is
        // picked up the next time this runs.
        JSONSerializer serializer = new JSONSerializer(context, localDB.getParameters().getLanguage(), JSONSerializer.PURCHASES_FILE);
        return serializer.getPurchases();
    }

    @Override
    public void insertIcon(Icon icon) {
        localDB.insertIcon(icon);
    }

    @Override
    public void insertParameters(Parameters parameters) {
        localDB.insertParameters(parameters);
    }

    @Override
    public void insertPurchase(Purchase purchase) {
        localDB.insertPurchase(purchase);
    }

    @Override
    public void updateSubscription(boolean subscription) {
        localDB.updateSubscription(subscription);
    }

    @Override
    public void updateAds(boolean ads) {
        localDB.updateAds(ads);
    }

    @Override
    public void beginTransaction() {
        localDB.beginTransaction();
    }

    @Override
    public void setTransactionSuccessful() {
        localDB.setTransactionSuccessful();
    }

    @Override
    public void endTransaction() {
        localDB.endTransaction();
    }

    @Override
    public void deletePurchases() {
        // Delegates to deletePurchasesExceptSubscription rather than a delete of every purchase.
        localDB.deletePurchasesExceptSubscription();
    }
}
