/*
 * Reports whether the device has an active network that is connected or connecting, using
 * ConnectivityManager; no active network gives false.
 */
package com.mirinia.drinktonic.utils;

import android.content.Context;
import android.net.ConnectivityManager;

public final class NetworkUtils {
    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null
                && cm.getActiveNetworkInfo().isConnectedOrConnecting();
    }
}
