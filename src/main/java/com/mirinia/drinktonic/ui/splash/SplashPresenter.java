/*
 * Seeds default parameters and 40 icons on a background thread when the database lacks them. It
 * then runs a chain of billing queries that records SKU prices, the subscription state and in-app
 * purchases. The thread waits until the last callback sets the verified flag (or at once when
 * offline) and at least three seconds of sleeps have passed. It then posts a start of the main
 * screen with every collected price as an intent extra. View and activity calls made from loading
 * are posted through the handler.
 */
package com.mirinia.drinktonic.ui.splash;

import android.content.Intent;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.mirinia.drinktonic.data.db.model.Icon;
import com.mirinia.drinktonic.data.db.model.Parameters;
import com.mirinia.drinktonic.ui.main.MainActivity;
import com.mirinia.drinktonic.utils.Billing;
import com.mirinia.drinktonic.utils.BillingImp;
import com.mirinia.drinktonic.utils.Constants;
import com.mirinia.drinktonic.utils.Language;
import com.mirinia.drinktonic.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SplashPresenter implements SplashMVP.Presenter, BillingImp {

    private static final String PNG = ".png";
    /**
     * The splash lasts at least 3000 ms; at 50 ms per sleep, the wait loop runs at least 60 times
     * before it can exit.
     */
    private static final int SPLASH_COUNTDOWN = 3 * 1000;
    private static final int SLEEP_TIME = 50;
    private static final int NUMBER_OF_ICONS = 40;


    private SplashMVP.Model model;
    private SplashMVP.View view;
    private boolean isGooglePlayPurchasesVerified = false;
    private int animationCountdown = 0;
    private Billing billing;
    private HashMap<String, String> prices = new HashMap<String, String>();
    private AppCompatActivity appCompatActivity;
    Parameters parameters = null;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the presenter, and
     * runnables posted from the worker thread run there.
     */
    private Handler handler = new Handler();

    public SplashPresenter(AppCompatActivity appCompatActivity, SplashMVP.Model model) {
        this.appCompatActivity = appCompatActivity;
        this.model = model;
    }

    @Override
    public void setView(SplashMVP.View view) {
        this.view = view;
    }

    @Override
    public void loading() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                handler.post(() -> {
                    view.loadSplashImage();
                    view.startSplashAnimation();
                });
                // Parameters are ensured first because model.getPurchases reads the stored
                // language, which does not exist yet on a first launch.
                checkParameters();
                checkIcons();
                checkPurchases();
                // Wait until purchases are verified and the splash has shown for at least SPLASH_COUNTDOWN ms
                while (!isGooglePlayPurchasesVerified || animationCountdown < SPLASH_COUNTDOWN) {
                    try {
                        Thread.sleep(SLEEP_TIME);
                        // Only sleep time is counted, starting after the checks above, so the real
                        // splash time can exceed three seconds.
                        animationCountdown += SLEEP_TIME;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                handler.post(startMainActivity());
            }
        }).start();
    }

    @Override
    public void lottieAnimationFinished() {

    }

    private void checkParameters() {
        parameters = model.getParameters();
        if (parameters == null) {
            parameters = new Parameters();
            parameters.setAudio(true);
            parameters.setVibration(false);
            parameters.setLanguage(Language.getLanguage());
            parameters.setAds(false);
            model.insertParameters(parameters);
        }
    }

    private void checkIcons() {
        // Seeds only when the icon table is empty. Icons are named "1.png" to "40.png", and each
        // starts available.
        if (model.getIcons().size() <= 0) {
            for (int i = 1; i <= NUMBER_OF_ICONS; i++) {
                model.insertIcon(new Icon(i + PNG, true));
            }
        }
    }

    private void manageLottieAnimation() {
        view.setSpeedAnimation(Constants.SPEED_LOTTIE_ANIMATION);
    }

    private void checkPurchases() {
        // When offline, billing is skipped and the flag is set immediately, so the splash waits
        // only for the countdown.
        if (NetworkUtils.isOnline(appCompatActivity.getApplicationContext())) {
            billing = new Billing(appCompatActivity.getApplicationContext(), this);
            billing.initWithQuerySkuDetails(model.getPurchases(), BillingClient.SkuType.INAPP);
        } else {
            isGooglePlayPurchasesVerified = true;
        }
    }

    private Runnable startMainActivity() {
        return new Runnable() {
            @Override
            public void run() {
                Intent newIntent = new Intent(appCompatActivity, MainActivity.class);
                // Each SKU id becomes an extra key with its price text as the value. An empty map
                // adds no extras.
                for (Map.Entry<String, String> sku : prices.entrySet()) {
                    newIntent.putExtra(sku.getKey(), sku.getValue());
                }
                appCompatActivity.startActivity(newIntent);
                appCompatActivity.finish();
            }
        };
    }

    @Override
    public void enablePurchase(Purchase purchase) {

    }

    @Override
    public void savePurchase(Purchase purchase) {

    }

    @Override
    public void onQuerySubscriptionResponse(List<SkuDetails> skuDetailsList) {
        // Only the first subscription SKU's price is kept. In either case the chain moves on to
        // query subscription purchases.
        if (skuDetailsList.size() > 0) {
            prices.put(skuDetailsList.get(0).getSku(), skuDetailsList.get(0).getPrice());
        }
        billing.queryPurchases(BillingClient.SkuType.SUBS);
    }

    @Override
    public void onQueryProductsResponse(List<SkuDetails> skuDetailsList) {
        for (SkuDetails skuDetails : skuDetailsList) {
            prices.put(skuDetails.getSku(), skuDetails.getPrice());
        }
        List<String> skuList = new ArrayList<>();
        skuList.add(Constants.Purchase.SUBSCRIPTION);
        billing.querySkuDetailsAsync(skuList, BillingClient.SkuType.SUBS);
    }

    @Override
    public void onQuerySubscriptionPurchase(List<Purchase> purchases) {
        // A non-empty list stores and activates the subscription only if its first purchase
        // matches the subscription SKU. A null or empty list clears the flag. In-app purchases are
        // queried next either way.
        if ((purchases != null) && (purchases.size() > 0)) {
            if (purchases.get(0).getSku().equals(Constants.Purchase.SUBSCRIPTION)) {
                model.insertPurchase(purchases.get(0));
                model.updateSubscription(true);
            }
        } else {
            model.updateSubscription(false);
        }
        billing.queryPurchases(BillingClient.SkuType.INAPP);
    }

    @Override
    public void onQueryProductsPurchase(List<Purchase> purchases) {
        // Stored purchases are replaced in one transaction. Non-subscription purchases are deleted
        // and the ads flag is reset, then each purchase is re-inserted, and the flag is set again
        // if any purchase matches the ads SKU. If a step throws, setTransactionSuccessful is
        // skipped, and endTransaction still runs in finally.
        if ((purchases != null) && (purchases.size() > 0)) {
            try {
                model.beginTransaction();
                model.deletePurchases();
                model.updateAds(false);
                for (Purchase purchase : purchases) {
                    model.insertPurchase(purchase);
                    if (purchase.getSku().equals(Constants.Purchase.ADS)) {
                        model.updateAds(true);
                    }
                }
                model.setTransactionSuccessful();
            } catch (Exception throwable) {
                throwable.printStackTrace();
            }
            finally {
                model.endTransaction();
            }

        } else {
            model.deletePurchases();
        }
        // The flag is set whether or not the transaction succeeded, which releases the wait loop
        // in loading.
        isGooglePlayPurchasesVerified = true;
    }
}
