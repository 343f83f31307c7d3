/*
 * Plays a raw sound resource once and vibrates the device for a given number of milliseconds.
 */
package com.mirinia.drinktonic.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

public final class SoundUtils {
    public static void playSound(Context activity, int soundId) {
        MediaPlayer mp = MediaPlayer.create(activity, soundId);
        mp.start();
        // Releasing the player when playback completes frees it without the caller keeping a
        // reference.
        mp.setOnCompletionListener(mp1 -> mp1.release());
    }

    public static void vibrate(Context activity, int milliseconds) {
        Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);

        // Vibrate for milliseconds
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            v.vibrate(milliseconds);
        }
    }
}
