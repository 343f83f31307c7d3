package com.mirinia.drinktonic.utils;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.mirinia.drinktonic.data.db.model.Purchase;
import com.mirinia.drinktonic.data.model.Pack;
import com.mirinia.drinktonic.ui.main.MainMVP;

/**
 * The ads of a screen: a banner, the rewarded video that unlocks Chilling time and the game's
 * interstitial.
 */
public class Banner {

    private Activity activity;
    private MainMVP.Presenter presenter;
    private RewardedAd rewardedAd;
    private InterstitialAd interstitialAd;

    public Banner(Activity activity) {
        this.activity = activity;
    }

    public Banner(Activity activity, MainMVP.Presenter presenter) {
        this(activity);
        this.presenter = presenter;
    }

    /**
     * Puts a banner into the container and loads it.
     */
    public Banner(Activity activity, LinearLayout container) {
        this(activity);
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(Constants.BANNER_ADMOB_APP_ID);
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void loadVideoReward() {
        rewardedAd = new RewardedAd(activity, Constants.VIDEO_REWARD_ADMOB_APP_ID);
        rewardedAd.loadAd(new AdRequest.Builder().build(), new RewardedAdLoadCallback());
    }

    /**
     * Once the reward is earned the pack is unlocked the way a rating unlocks More party: with a
     * Purchase that carries only the pack's purchase id.
     */
    public void showVideoReward(Pack pack) {
        if (rewardedAd.isLoaded()) {
            rewardedAd.show(activity, new RewardedAdCallback() {
                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    presenter.unblockChillingTimePack(new Purchase(pack.getPurchaseId(),
                            "", "", 0, "", "", ""));
                }
            });
        }
    }

    public void loadInterstitial() {
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(Constants.INTERSTITIAL_ADMOB_APP_ID);
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void showInterstitial() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
