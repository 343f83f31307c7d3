/*
 * Drives a cold start under Robolectric. The test builds the splash activity and pumps the main
 * looper until the splash starts another activity. It then checks the delay, the price extras and
 * the defaults the start wrote to the local database. Finally it builds the main activity from the
 * captured intent, gathers the visible texts of its view tree with collectTexts and renders the
 * decor view to a PNG. The later steps depend on the first, because the main screen is built from
 * the intent the splash produced.
 */
package com.mirinia.drinktonic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mirinia.drinktonic.data.db.LocalDB;
import com.mirinia.drinktonic.data.db.model.Parameters;
import com.mirinia.drinktonic.ui.main.MainActivity;
import com.mirinia.drinktonic.ui.splash.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: Robolectric hosts the app as Android would. The real App starts, the launcher splash
 * runs until it opens the main screen, and the main screen's texts are printed and drawn to
 * target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class AppStartTest {

    @Test
    public void startsOnTheMainScreen() throws Exception {
        long start = System.currentTimeMillis();
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = null;
        // The loop polls for up to 20 seconds. idle runs posted main-thread tasks, and the sleep
        // lets real time pass, which the splash needs, as the 3000 ms check below shows.
        long deadline = System.currentTimeMillis() + 20000;
        while (next == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Thread.sleep(50);
        }
        // If the deadline passes, next is still null and this line throws instead of failing with
        // a message.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(System.currentTimeMillis() - start >= 3000);
        // Prices reach the main screen as intent extras keyed by product, formatted with a comma
        // and the euro sign.
        assertEquals("0,99 €", next.getStringExtra("super_hot_pack"));
        assertEquals("0,99 €", next.getStringExtra("ads"));
        assertEquals("2,99 €", next.getStringExtra("subscription"));
        LocalDB localDB = ((App) RuntimeEnvironment.getApplication()).getLocalDB();
        Parameters parameters = localDB.getParameters();
        // The start leaves these defaults: audio on, vibration off, English, and 40 available
        // icons.
        assertTrue(parameters.getAudio() && !parameters.getVibration());
        assertEquals("english", parameters.getLanguage());
        assertEquals(40, localDB.getIconsAvailable().size());

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        // Focus and an idle pass let layout finish so the decor view has a size. createBitmap
        // rejects a zero width or height.
        main.windowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
        View decor = main.get().getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(decor, texts);
        System.out.print(texts);
        assertTrue(texts.toString().contains("Select all the decks you want to play with"));

        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, and FileOutputStream throws if
        // the target directory is missing.
        File png = new File("target/main-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Main screen drawn to " + png.getAbsolutePath());
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // A view that is invisible or gone is skipped together with its whole subtree, so the
        // collected texts are only those a user could see.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
