/*
 * Contract for the main screen's MVP trio. The presenter receives the View through setView, reads
 * and writes state through the Model, and pushes texts, cards, seek bar values and popups to the
 * View. The View forwards user actions and lifecycle steps back to the presenter. Two Purchase
 * types appear: the imported billing library type for insertPurchase, and the fully qualified
 * database model for unlocking packs.
 */
package com.mirinia.drinktonic.ui.main;

import android.os.Bundle;

import com.android.billingclient.api.Purchase;
import com.mirinia.drinktonic.data.model.Pack;

import java.util.List;

public interface MainMVP {

    /**
     * Implemented by MainActivity, where each method only changes what is displayed or opens a
     * popup.
     */
    interface View {
        void loadVideoReward();

        void setSubtitle(String text);

        void setSelectedPacksText(String text);

        void setStartButtonText(String text);

        void setupSettings(String language, boolean vibration, boolean audio, boolean ads, boolean subscription);

        /**
         * packs and otherApps are shown in one pager, packs first.
         */
        void setupCards(List<Pack> packs, List<Pack> otherApps, String language);

        void updatePack(Pack pack);

        void setSeekbarLength(int seekbarLength);

        void setSeekbarPosition(int position);

        /**
         * Takes an Android View visibility constant, passed unchanged to the play button.
         */
        void setVisibilityOfStartButton(int visibility);

        void showPurchasePopup(Pack pack, String alertMessage);

        void showVideoReward(Pack pack);

        void showCancelSubscriptionPopup();

        void closeDrawer();


    }

    interface Presenter {
        void closeDrawer();

        void loadVideoReward();

        void setSubtitle();

        /**
         * delta is added to the count of selected packs. MainActivity passes 0 at start.
         */
        void setSelectedPacksText(int delta);

        void setStartButtonText();

        void setSettingsImpl(SettingsImp settingsImp);

        /**
         * MainActivity calls this on every window-focus change, after the pager padding factor has
         * been chosen.
         */
        void setupSettings();

        void updateLanguage(String language);

        void updateAudio(boolean isChecked);

        void updateVibration(boolean isChecked);

        void updateAds(boolean isChecked);

        void buySubscription();

        void rateDrinktonic();

        void downloadApp(String storeUrl);

        void showCancelSubscriptionPopup();

        /**
         * MainActivity calls this only once, on the first focus change, right after setupSettings.
         */
        void setupCards();

        void setView(View view);

        void playSound(int soundId);

        void startPlayersActivity();

        void managePacks(Bundle bundle);

        void buyPack(Pack pack);

        void unblockChillingTimePack(com.mirinia.drinktonic.data.db.model.Purchase purchase);

        void unblockMorePartyPack(com.mirinia.drinktonic.data.db.model.Purchase purchase);

        /**
         * Receives the total card count, regular packs plus other apps.
         */
        void manageSeekbar(int size);

        void setSubtitle(int currentItem);

        void managePacksSelected(Pack pack, int typeAction);

        void showExitDialog();

        void showPurchasePopup(Pack pack);

        void showVideoReward(Pack pack);

    }

    /**
     * Implemented by MainModel on top of the local database and JSON pack files.
     */
    interface Model {
        boolean getAds();

        String getSubtitle();

        String getSubtitleOfOtherApps();

        String getSelectedPacksText();

        String getStartButtonText();

        List<String> getJSONPackNames();

        List<Pack> getJSONPacks(List<String> jsonPackNames);

        List<Pack> getOtherApps();

        boolean getSubscription();

        boolean isPackPurchased(Pack pack);

        boolean isAdsPurchased();

        String getLanguage();

        boolean getVibration();

        boolean getAudio();

        String getAlertMessage();

        String getAlertTitle();

        String getAlertYes();

        String getAlertNo();

        void updateLanguage(String language);

        void updateAudio(boolean isChecked);

        void updateVibration(boolean isChecked);

        void updateAds(boolean isChecked);

        void updateSubscription(boolean isChecked);

        void unblockRewardPack(com.mirinia.drinktonic.data.db.model.Purchase purchase);

        void insertPurchase(Purchase purchase);
    }
}
