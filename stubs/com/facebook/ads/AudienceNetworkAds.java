// Stand-in for the Audience Network ads SDK (not served here): initialising it does nothing.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
