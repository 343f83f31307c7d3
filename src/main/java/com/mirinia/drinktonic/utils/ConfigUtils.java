package com.mirinia.drinktonic.utils;

import android.content.Context;
import android.os.PowerManager;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

public final class ConfigUtils {
    /**
     * Must run before setContentView, while window features can still be requested.
     */
    public static void removeActionBar(AppCompatActivity activity) {
        activity.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Returns a lock that keeps the screen on while held; the caller acquires and releases it.
     */
    @SuppressWarnings("deprecation")
    public static PowerManager.WakeLock wakeLockOn(Context activity) {
        PowerManager powerManager = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
        return powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "drinktonic:screen");
    }
}
