/*
 * Drives the main screen: it turns model data into view updates, tracks which packs the player has
 * chosen, and runs in-app purchases through a Billing helper that reports back to this object
 * through the BillingImp callbacks. managePacks builds the pack list that setupCards later hands
 * to the view, so it must run first. The count in selectedPacks and the id list packNamesSelected
 * move together through managePacksSelected, and the id list is what startPlayersActivity sends
 * on. Purchase results arrive as savePurchase, which stores them, and enablePurchase, which
 * unlocks packs or ads in memory and on screen. settingsImp must be set before either of these
 * arrives.
 */
package com.mirinia.drinktonic.ui.main;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;
import com.mirinia.drinktonic.R;
import com.mirinia.drinktonic.data.db.model.Purchase;
import com.mirinia.drinktonic.data.model.Pack;
import com.mirinia.drinktonic.ui.players.PlayersActivity;
import com.mirinia.drinktonic.utils.Billing;
import com.mirinia.drinktonic.utils.BillingImp;
import com.mirinia.drinktonic.utils.Constants;
import com.mirinia.drinktonic.utils.SoundUtils;

import java.util.ArrayList;
import java.util.List;

public class MainPresenter implements MainMVP.Presenter, BillingImp {
    private MainMVP.View view;
    private MainMVP.Model model;
    private AppCompatActivity appCompatActivity;

    /**
     * Number of chosen packs shown in the counter text. managePacksSelected moves it by the same
     * +1 or -1 it uses to add to or remove from packNamesSelected, so it normally equals that
     * list's size.
     */
    private int selectedPacks = 0;
    /**
     * Ids of the chosen packs, in selection order. The list is only ever cleared and never
     * replaced, so the ArrayList cast in startPlayersActivity holds.
     */
    private List<String> packNamesSelected = new ArrayList<>();
    private List<Pack> packs = new ArrayList<>();
    private List<Pack> otherApps = new ArrayList<>();
    /**
     * Subscription price from the last billing bundle that had one. It stays empty until then and
     * is passed to every purchase popup.
     */
    private String subscriptionPrice = "";
    /**
     * Stays false until setupSettings has finished, so playSound is silent while the settings
     * drawer is being built, even if the model has audio on.
     */
    private boolean isAudioAvailable = false;

    private Billing billing;
    private SettingsImp settingsImp;

    /**
     * Also used as the delta for the selected-packs counter: adding a pack adds 1 and removing one
     * adds -1.
     */
    public static final int ADD_PACK = 1;
    public static final int REMOVE_PACK = -1;

    public MainPresenter(AppCompatActivity appCompatActivity, MainMVP.Model model) {
        this.appCompatActivity = appCompatActivity;
        this.model = model;
        // Billing gets the application context rather than the activity, and gets this presenter
        // as the target for its query and purchase callbacks.
        this.billing = new Billing(appCompatActivity.getApplicationContext(), this);
    }

    @Override
    public void setView(MainMVP.View view) {
        this.view = view;
    }

    @Override
    public void loadVideoReward() {
        this.view.loadVideoReward();
    }

    @Override
    public void setSubtitle() {
        this.view.setSubtitle(model.getSubtitle());
    }

    @Override
    public void setSubtitle(int currentItem) {
        // Pages 0 to packs.size()-1 are packs, and higher indexes are other-app cards. With 4
        // packs, page 4 gets the other-apps subtitle.
        if (currentItem < packs.size()) {
            setSubtitle();
        } else {
            view.setSubtitle(model.getSubtitleOfOtherApps());
        }
    }

    @Override
    public void manageSeekbar(int size) {
        setSeekbarLength(size);
        setSeekbarPosition(size);
    }

    private void setSeekbarLength(int cardsListSize) {
        // The seekbar's maximum is the last index, so 6 cards give positions 0 to 5.
        this.view.setSeekbarLength(cardsListSize - 1);
    }

    private void setSeekbarPosition(int cardsListSize) {
        this.view.setSeekbarPosition(0); // Siempre empieza en la primera del listado
    }

    @Override
    public void setStartButtonText() {
        this.view.setStartButtonText(model.getStartButtonText());
    }

    @Override
    public void setSelectedPacksText(int delta) {
        // The delta is +1, -1 or 0. A delta of 0 only refreshes the text after the enabled-deck
        // count has changed, and updateLanguage passes minus the list size to bring the count back
        // to zero.
        selectedPacks += delta;

        // Both placeholders in the localized template are replaced: the first with the chosen
        // count and the second with getEnableDecks. With 2 packs chosen and 3 unlocked, the text
        // carries 2 and 3.
        String selectedPacksText = model.getSelectedPacksText().replace(Constants.REPLACED_TEXT_OF_SELECTED_PACKS_1, "" + selectedPacks).replace(Constants.REPLACED_TEXT_OF_SELECTED_PACKS_2, "" + getEnableDecks());

        this.view.setSelectedPacksText(selectedPacksText);
    }

    @Override
    public void managePacks(Bundle billingPrices) {
        List<String> packNames = getJSONPackNames();

        List<Pack> packs = getJSONPacks(packNames);

        // Free packs are left as loaded. A paid pack is marked purchased when the user is
        // subscribed or has bought it; otherwise it takes its price from the bundle under its
        // purchase id, and gets no price when the bundle is null.
        for (Pack pack : packs) {
            if (!pack.isFree()) {
                if (isSubscribed() || isPackPurchased(pack)) {
                    pack.setPurchased(true);
                } else {
                    if (billingPrices != null)
                        pack.setPrice(billingPrices.getString(pack.getPurchaseId()));
                }
            }
        }

        // The earlier subscription price is kept when the bundle is null or lacks the subscription
        // key.
        if (billingPrices != null && (billingPrices.getString(Constants.Purchase.SUBSCRIPTION) != null))
            this.subscriptionPrice = billingPrices.getString(Constants.Purchase.SUBSCRIPTION);

        // The whole list is replaced, and setupCards must be called afterwards for the view to
        // show it.
        this.packs = packs;

        addOtherApps();
    }

    private void addOtherApps() {
        this.otherApps = model.getOtherApps();
    }

    @Override
    public void setupSettings() {
        view.setupSettings(model.getLanguage(),
                model.getVibration(),
                model.getAudio(),
                model.isAdsPurchased(),
                model.getSubscription());

        // Set only after the view has built the settings; see isAudioAvailable.
        isAudioAvailable = true;
    }

    @Override
    public void playSound(int sound) {
        // Sound plays only when both the stored preference and the setup flag are true.
        if (model.getAudio() && isAudioAvailable) {
            SoundUtils.playSound(appCompatActivity.getApplicationContext(), sound);
        }
    }

    private List<String> getJSONPackNames() {
        return this.model.getJSONPackNames();
    }

    private List<Pack> getJSONPacks(List<String> packs) {
        return this.model.getJSONPacks(packs);
    }

    private boolean isSubscribed() {
        return this.model.getSubscription();
    }

    private boolean isPackPurchased(Pack pack) {
        return this.model.isPackPurchased(pack);
    }

    private void setVisibilityOfStartButton() {
        int btnStartVisibility;

        // The button is hidden with INVISIBLE rather than GONE, so it keeps its place in the
        // layout.
        if (selectedPacks > 0) {
            btnStartVisibility = View.VISIBLE;
        } else {
            btnStartVisibility = View.INVISIBLE;
        }

        this.view.setVisibilityOfStartButton(btnStartVisibility);
    }

    @Override
    public void startPlayersActivity() {
        Intent playerActivity = new Intent(appCompatActivity, PlayersActivity.class);
        // Sends the selected pack ids, in selection order, under the key read from the string
        // resources.
        playerActivity.putStringArrayListExtra(appCompatActivity.getString(R.string.list_of_packs), (ArrayList<String>) packNamesSelected);
        appCompatActivity.startActivity(playerActivity);
    }

    @Override
    public void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.appCompatActivity);

        builder.setMessage(model.getAlertMessage())
                .setTitle(model.getAlertTitle())
                .setPositiveButton(model.getAlertYes(), (dialog, id) -> {
                    // Yes closes the activity; No only dismisses the dialog.
                    appCompatActivity.finish();
                    dialog.cancel();
                })
                .setNegativeButton(model.getAlertNo(), (dialog, id) -> dialog.cancel());

        builder.create().show();
    }

    @Override
    public void setupCards() {
        // Passes the lists built by managePacks, so the cards reflect whatever that method last
        // loaded.
        this.view.setupCards(this.packs, this.otherApps, model.getLanguage());
    }

    private void updatePacks() {
        this.setupCards();
    }

    @Override
    public void managePacksSelected(Pack pack, int typeAction) {
        // The order matters. The list changes first, then the counter moves by the same delta,
        // then the start button is shown only while at least one pack is chosen.
        updatePacksSelectedList(pack, typeAction);
        setSelectedPacksText(typeAction);
        setVisibilityOfStartButton();
    }

    private int getEnableDecks() {
        int enableDecks = 0;

        // Recomputed from the model on each call rather than from the packs field. When
        // subscribed, every pack counts; otherwise free packs plus bought ones count, so 5 packs
        // with 2 free and 1 bought give 3.
        if (isSubscribed()) {
            return getJSONPackNames().size();
        } else {
            List<Pack> packs = getJSONPacks(getJSONPackNames());

            for (Pack pack : packs) {
                if (pack.isFree()) {
                    enableDecks++;
                } else {
                    enableDecks += isPackPurchased(pack) ? 1 : 0;
                }

            }

        }

        return enableDecks;
    }

    private void updatePacksSelectedList(Pack pack, int typeAction) {
        // Any action other than ADD_PACK removes. remove drops only the first matching id, and an
        // id that is not in the list is ignored.
        if (typeAction == ADD_PACK) {
            packNamesSelected.add(pack.getId());
        } else {
            packNamesSelected.remove(pack.getId());
        }
    }

    @Override
    public void showPurchasePopup(Pack pack) {
        view.showPurchasePopup(pack, subscriptionPrice);
    }

    @Override
    public void showCancelSubscriptionPopup() {
        this.view.showCancelSubscriptionPopup();
    }

    @Override
    public void buyPack(Pack pack) {
        List<String> packToBuy = new ArrayList<>();
        packToBuy.add(pack.getPurchaseId());

        // Queries at once when the billing client is ready; otherwise it initializes the client
        // with the same query.
        if (billing.isReady()) {
            billing.querySkuDetailsAsync(packToBuy, BillingClient.SkuType.INAPP);
        } else {
            billing.initWithQuerySkuDetails(packToBuy, BillingClient.SkuType.INAPP);
        }
    }

    @Override
    public void buySubscription() {
        List<String> subscription = new ArrayList<>();
        subscription.add(Constants.Purchase.SUBSCRIPTION);
        if (billing.isReady()) {
            billing.querySkuDetailsAsync(subscription, BillingClient.SkuType.SUBS);
        } else {
            billing.initWithQuerySkuDetails(subscription, BillingClient.SkuType.SUBS);
        }
    }

    @Override
    public void showVideoReward(Pack pack) {
        view.showVideoReward(pack);
    }

    @Override
    public void downloadApp(String storeUrl) {
        // Opens the store link in whichever app handles that URL.
        appCompatActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl)));
    }

    @Override
    public void setSettingsImpl(SettingsImp settings) {
        this.settingsImp = settings;
    }

    @Override
    public void updateLanguage(String language) {
        this.model.updateLanguage(language);
        this.setSubtitle();
        // A language change drops the whole selection. Subtracting the list size returns the
        // counter to zero while redrawing the text in the new language, the list is cleared
        // afterwards to match, and the start button is then hidden.
        this.setSelectedPacksText(-packNamesSelected.size());
        this.setStartButtonText();
        this.updatePacks();
        this.packNamesSelected.clear();
        this.setVisibilityOfStartButton();
    }

    @Override
    public void updateAudio(boolean state) {
        this.model.updateAudio(state);
    }

    @Override
    public void updateVibration(boolean state) {
        this.model.updateVibration(state);
    }

    @Override
    public void updateAds(boolean state) {
        // A state of true turns ads back on by storing false. A state of false asks to remove ads:
        // the change is stored directly when ads were already bought; otherwise the switch is set
        // back off and the ads purchase starts, and enablePurchase turns the switch on when the
        // purchase arrives.
        if (state) {
            this.model.updateAds(!state);
        } else {
            if (this.model.isAdsPurchased()) {
                this.model.updateAds(!state);
            } else {
                this.settingsImp.setSwitchAds(state);

                List<String> list = new ArrayList<>();
                list.add(Constants.Purchase.ADS);

                if (billing.isReady()) {
                    billing.querySkuDetailsAsync(list, BillingClient.SkuType.INAPP);
                } else {
                    billing.initWithQuerySkuDetails(list, BillingClient.SkuType.INAPP);
                }
            }
        }
    }

    @Override
    public void closeDrawer() {
        this.view.closeDrawer();
    }

    @Override
    public void rateDrinktonic() {
        appCompatActivity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(appCompatActivity.getResources().getString(R.string.rate_drinktonic_path))));
    }

    @Override
    public void unblockMorePartyPack(Purchase purchase) {
        // The Handler is bound to the calling thread's looper, so after the 3000 ms sleep on the
        // worker thread, the model and view changes run back on that thread. If the sleep is
        // interrupted, the pack is not unlocked.
        final Handler handler = new Handler();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(3000);

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            model.unblockRewardPack(purchase);

                            // The reward id is matched against each pack's purchase id and only
                            // the first match is updated. The counter text is refreshed because
                            // the enabled-deck count grew.
                            for (Pack pack : packs) {
                                if (pack.getPurchaseId().equals(purchase.getId())) {
                                    pack.setPurchased(true);
                                    view.updatePack(pack);
                                    setSelectedPacksText(0);
                                    break;
                                }
                            }
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });

        thread.start();
    }

    @Override
    public void unblockChillingTimePack(Purchase purchase) {
        // Same unlock as unblockMorePartyPack, but done at once on the calling thread.
        this.model.unblockRewardPack(purchase);

        for (Pack pack : packs) {
            if (pack.getPurchaseId().equals(purchase.getId())) {
                pack.setPurchased(true);
                view.updatePack(pack);
                setSelectedPacksText(0);
                break;
            }
        }
    }

    @Override
    public void onQuerySubscriptionResponse(List<SkuDetails> skuDetails) {
        // Launches the purchase flow with the first returned item; every query in this class asks
        // for a single id.
        billing.launchBillingFlow(appCompatActivity, skuDetails.get(0));
    }

    @Override
    public void onQueryProductsResponse(List<SkuDetails> skuDetails) {
        billing.launchBillingFlow(appCompatActivity, skuDetails.get(0));
    }

    @Override
    public void onQuerySubscriptionPurchase(List<com.android.billingclient.api.Purchase> purchase) {

    }

    @Override
    public void onQueryProductsPurchase(List<com.android.billingclient.api.Purchase> purchase) {

    }

    @Override
    public void savePurchase(com.android.billingclient.api.Purchase purchase) {
        // Every purchase is stored. A subscription also sets the subscription flag and shows the
        // cancel row in the settings drawer.
        model.insertPurchase(purchase);

        if (purchase.getSku().equals(Constants.Purchase.SUBSCRIPTION)) {
            model.updateSubscription(true);
            this.settingsImp.enableSubscription();
        }
    }

    @Override
    public void enablePurchase(com.android.billingclient.api.Purchase purchase) {
        // An ads purchase stores the flag and turns the switch on. Any other purchase unlocks
        // packs in memory and on screen.
        if (!purchase.getSku().equals(Constants.Purchase.ADS)) {
            for (Pack pack : packs) {

                // A subscription unlocks every paid pack not yet purchased, and each such pack
                // redraws its card and the counter text.
                if (purchase.getSku().equals(Constants.Purchase.SUBSCRIPTION)) {
                    if (!pack.isFree() && !pack.isPurchased()) {
                        pack.setPurchased(true);
                        view.updatePack(pack);
                        setSelectedPacksText(0);
                    }
                }

                // A single-pack purchase unlocks the pack whose purchase id matches the sku, and
                // the loop stops at the first match.
                if (pack.getPurchaseId().equals(purchase.getSku())) {
                    pack.setPurchased(true);
                    view.updatePack(pack);
                    setSelectedPacksText(0);
                    break;
                }
            }
        } else {
            this.model.updateAds(true);
            this.settingsImp.setSwitchAds(true);
        }
    }
}
