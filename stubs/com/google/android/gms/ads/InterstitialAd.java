// Stand-in for the mobile ads SDK (not served here): shows and loads no real ad.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Loads at once; show uses the loaded ad up.
 */
public final class InterstitialAd {
    private boolean loaded = false;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
    }
}
