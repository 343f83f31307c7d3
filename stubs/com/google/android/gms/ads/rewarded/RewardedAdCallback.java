// Stand-in for the mobile ads SDK (not served here): shows and loads no real ad.
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdCallback {
    public abstract void onUserEarnedReward(RewardItem rewardItem);
}
