/*
 * Drives the real MainActivity under Robolectric to check the main screen: the pack pager, deck
 * selection, popups for locked packs, purchases, the settings drawer and the exit dialog. Static
 * helpers seed the app's LocalDB, start the activity with the price extras, and read cards, lock
 * state and labels. MainPresenterTest reuses these helpers. Each test starts its own activity with
 * start(), and the after-test hook clears any PaidStore.setPaid() call. Clicks post work to the
 * main looper, so most steps call idle() before asserting.
 */
package com.mirinia.drinktonic.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;


import com.android.billingclient.api.PaidStore;
import com.mirinia.drinktonic.App;
import com.mirinia.drinktonic.R;
import com.mirinia.drinktonic.data.db.LocalDB;
import com.mirinia.drinktonic.data.db.model.Icon;
import com.mirinia.drinktonic.data.db.model.Parameters;
import com.mirinia.drinktonic.data.db.model.PurchaseDao;
import com.mirinia.drinktonic.ui.custom.popup.CustomAlertDialog;
import com.mirinia.drinktonic.ui.players.PlayersActivity;
import com.mirinia.drinktonic.utils.Constants;

import java.time.Duration;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The main screen's jobs, driven through the real MainActivity opened as the splash opens it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Expected data string of every rate action; compared with the data of the next started
     * intent.
     */
    static final String RATE = "https://play.google.com/store/apps/details?id=com.mirinia.drinktonic";
    /**
     * English titles of the five pager cards, matched against each card's tvTitle text by card().
     */
    static final String FREE = "Play and drink", MORE_PARTY = "More party", CHILLING = "Chilling time",
            SUPER_HOT = "Never have I ever (Super hot)", OTHER_APP = "Quizoloop Party";

    /**
     * Set by each test so that popup() knows which activity's cards to click.
     */
    private MainActivity main;

    /**
     * Undoes PaidStore.setPaid() so that a later test that never calls it still sees buy and
     * subscribe leave packs locked.
     */
    @After
    public void resetStore() {
        PaidStore.reset();
    }

    /**
     * Returns the app's database and seeds it only when no Parameters row exists, so repeated
     * calls within a test add no duplicate rows or icons.
     */
    static LocalDB db() {
        LocalDB db = ((App) RuntimeEnvironment.getApplication()).getLocalDB();
        if (db.getParameters() == null) {
            // Registers media info for any data source, so sounds the activity loads through
            // ShadowMediaPlayer can be prepared.
            ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
            db.insertParameters(new Parameters("english", true, false, false, false));
            // Seeds 40 icons; PlayersPresenterTest shows forty players each take a distinct icon,
            // so this is one icon per possible player.
            for (int i = 1; i <= 40; i++) {
                db.insertIcon(new Icon(i + ".png", true));
            }
        }
        return db;
    }

    /**
     * Seeds the database, then starts MainActivity with the two price extras that the Super hot
     * popup shows, e.g. "Buy for 1,99 €" and "Subscribe for 3,99 € / month".
     */
    static MainActivity start() {
        db();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("super_hot_pack", "1,99 €").putExtra("subscription", "3,99 €");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // setup() gives no window focus, and the cards are built on the first focus.
        controller.windowFocusChanged(true);
        idle();
        return controller.get();
    }

    /**
     * Runs every task queued on the main looper, which click handlers and focus callbacks post to.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches only pages currently attached to the pager, so a card the pager has destroyed or
     * not yet built fails with the AssertionError below.
     */
    static View card(MainActivity main, String title) {
        ViewPager pager = main.findViewById(R.id.viewPager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (title.contentEquals(((TextView) pager.getChildAt(i).findViewById(R.id.tvTitle)).getText())) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no card " + title);
    }

    /**
     * A card counts as locked when its purchase button shows; the assertion also requires the
     * select checkbox to be hidden exactly then, so a card never shows both or neither.
     */
    static boolean locked(MainActivity main, String title) {
        View card = card(main, title);
        boolean locked = card.findViewById(R.id.btnPurchaseDeck).getVisibility() == View.VISIBLE;
        assertEquals(locked, card.findViewById(R.id.cbxSelectPack).getVisibility() != View.VISIBLE);
        return locked;
    }

    static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * English text of tvSelectedPacks; the Spanish form is checked as a literal in the language
     * test.
     */
    static String selected(int selected, int of) {
        return "You have selected " + selected + " of the " + of + " available decks";
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Opens the purchase popup of a locked card and requires the latest dialog to be a showing
     * CustomAlertDialog.
     */
    private Dialog popup(String title) {
        card(main, title).findViewById(R.id.btnPurchaseDeck).performClick();
        idle();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup instanceof CustomAlertDialog && popup.isShowing());
        return popup;
    }

    private static String label(Dialog popup, int id) {
        return ((TextView) popup.findViewById(id)).getText().toString();
    }

    @Test
    public void pagerShowsPacksAndOtherAppsAndStartsWithTheSelectedPacks() {
        main = start();
        ViewPager pager = main.findViewById(R.id.viewPager);
        SeekBar seekBar = main.findViewById(R.id.seekBar);
        // Four packs plus one other-app card make five pages, and the seek bar's maximum is the
        // last page index, 4.
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(4, seekBar.getMax());
        for (String title : new String[]{FREE, MORE_PARTY, CHILLING, SUPER_HOT, OTHER_APP}) {
            card(main, title);
        }
        // Moving the seek bar moves the pager: progress 4 shows the other-app card and its
        // subtitle, 3 brings back the pack subtitle.
        seekBar.setProgress(4);
        assertEquals(4, pager.getCurrentItem());
        assertEquals(Constants.MAIN_SUBTITLE_OF_OTHER_APPS[0], text(main, R.id.tvSubtitle));
        seekBar.setProgress(3);
        assertEquals(Constants.MAIN_SUBTITLE[0], text(main, R.id.tvSubtitle));

        View checkBox = card(main, FREE).findViewById(R.id.cbxSelectPack);
        View play = main.findViewById(R.id.btPlay);
        // Only the free deck is enabled on a fresh database, so the count reads 0 of 1 and each
        // click toggles it between 0 and 1.
        assertEquals(selected(0, 1), text(main, R.id.tvSelectedPacks));
        checkBox.performClick();
        assertEquals(selected(1, 1), text(main, R.id.tvSelectedPacks));
        assertEquals(View.VISIBLE, play.getVisibility());
        checkBox.performClick();
        assertEquals(selected(0, 1), text(main, R.id.tvSelectedPacks));
        assertFalse(play.getVisibility() == View.VISIBLE);

        // Checked again before the round trip, so the rebuilt card must restore the tick from
        // state kept outside the view.
        checkBox.performClick();
        // A longer pager destroys the cards it leaves behind and creates them again on the way back.
        pager.setOffscreenPageLimit(1);
        pager.setCurrentItem(4, false);
        pager.setCurrentItem(0, false);
        assertTrue(((CompoundButton) card(main, FREE).findViewById(R.id.cbxSelectPack)).isChecked());
        play.performClick();
        idle();
        // Play hands PlayersActivity the purchase ids of the selected decks, here only the free
        // one.
        Intent players = nextStarted();
        assertEquals(PlayersActivity.class.getName(), players.getComponent().getClassName());
        assertEquals(Collections.singletonList("play_and_drink"),
                players.getStringArrayListExtra(main.getString(R.string.list_of_packs)));
    }

    @Test
    public void lockedPackPopupsRateWatchBuySubscribeAndBack() throws InterruptedException {
        main = start();
        // The rate-locked pack offers no subscription; its buy button carries the rate label and
        // opens the store page.
        Dialog popup = popup(MORE_PARTY);
        assertEquals(View.GONE, popup.findViewById(R.id.btnSubscription).getVisibility());
        assertEquals(Constants.RATE_DRINKTONIC[0], label(popup, R.id.btnBuy));
        popup.findViewById(R.id.btnBuy).performClick();
        assertFalse(popup.isShowing());
        assertEquals(RATE, nextStarted().getDataString());
        // The unlock after rating arrives later, so the looper is polled every 100 ms for up to 10
        // s until the count grows from 0 of 1 to 0 of 2.
        long deadline = System.currentTimeMillis() + 10000;
        while (!text(main, R.id.tvSelectedPacks).equals(selected(0, 2)) && System.currentTimeMillis() < deadline) {
            Thread.sleep(100);
            idle();
        }
        assertEquals(selected(0, 2), text(main, R.id.tvSelectedPacks));
        assertFalse(locked(main, MORE_PARTY));

        // Watching the video unlocks at once, without idling: 0 of 3, and two purchase rows now
        // exist, one for rating and one for the video.
        popup = popup(CHILLING);
        assertEquals(Constants.WATCH_VIDEO[0], label(popup, R.id.btnBuy));
        popup.findViewById(R.id.btnBuy).performClick();
        assertEquals(selected(0, 3), text(main, R.id.tvSelectedPacks));
        assertFalse(locked(main, CHILLING));
        assertEquals(2, db().getPurchases().size());

        // The paid pack's labels are built from the start() extras; without setPaid() both buy and
        // subscribe leave it locked and the count at 0 of 3.
        popup = popup(SUPER_HOT);
        assertEquals("Buy for 1,99 €", label(popup, R.id.btnBuy));
        assertEquals("Subscribe for 3,99 € / month", label(popup, R.id.btnSubscription));
        popup.findViewById(R.id.btnBuy).performClick();
        idle();
        popup(SUPER_HOT).findViewById(R.id.btnSubscription).performClick();
        idle();
        assertTrue(locked(main, SUPER_HOT));
        assertEquals(selected(0, 3), text(main, R.id.tvSelectedPacks));
        // Cancel only dismisses, so no intent is started.
        popup = popup(SUPER_HOT);
        popup.findViewById(R.id.btnCancel).performClick();
        assertFalse(popup.isShowing());
        assertNull(nextStarted());
    }

    @Test
    public void buyingAPackAndRemovingAdsWithThePaidStore() {
        // With setPaid() before start, buying completes: the pack unlocks and a purchase row with
        // the pack's id is stored.
        PaidStore.setPaid();
        main = start();
        popup(SUPER_HOT).findViewById(R.id.btnBuy).performClick();
        idle();
        assertFalse(locked(main, SUPER_HOT));
        assertNotNull(db().getPurchase(PurchaseDao.Properties.Id.eq("super_hot_pack")));

        // The remove-ads switch buys too; afterwards it is checked and the stored ads flag is
        // true.
        CompoundButton removeAds = main.findViewById(R.id.swRemoveAds);
        removeAds.performClick();
        idle();
        assertTrue(removeAds.isChecked());
        assertTrue(db().getParameters().getAds());
    }

    @Test
    public void subscribingUnlocksEveryPackAndItsCancellationOpensTheStore() {
        PaidStore.setPaid();
        main = start();
        // The cancel-subscription link stays hidden until a subscription exists.
        View cancel = main.findViewById(R.id.tvCancelSubscription);
        assertEquals(View.GONE, cancel.getVisibility());
        popup(SUPER_HOT).findViewById(R.id.btnSubscription).performClick();
        idle();
        // One subscription unlocks all three locked packs, not only the card it was bought from.
        assertFalse(locked(main, MORE_PARTY) || locked(main, CHILLING) || locked(main, SUPER_HOT));
        assertEquals(View.VISIBLE, cancel.getVisibility());

        // The link opens a dialog whose button opens the store's subscription page for this app
        // and finishes the activity.
        cancel.performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCancelSubscription).performClick();
        assertEquals("https://play.google.com/store/account/subscriptions?sku=subscription&package=com.mirinia.drinktonic",
                nextStarted().getDataString());
        assertTrue(main.isFinishing());
    }

    @Test
    public void otherAppDownloadOpensItsStorePage() {
        main = start();
        // On the other-app card the purchase button opens that app's store page with ACTION_VIEW
        // instead of a popup.
        card(main, OTHER_APP).findViewById(R.id.btnPurchaseDeck).performClick();
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.partyquiz", store.getDataString());
    }

    @Test
    public void settingsDrawerLanguageSwitchesRateAndClose() {
        main = start();
        // A deck is ticked first to show that switching language clears the selection and hides
        // Play.
        card(main, FREE).findViewById(R.id.cbxSelectPack).performClick();
        main.findViewById(R.id.tvSpanish).performClick();
        idle();
        // Spanish takes index 1 of the subtitle array and translates labels and card titles; the
        // choice is saved as "spanish".
        assertEquals(Constants.MAIN_SUBTITLE[1], text(main, R.id.tvSubtitle));
        assertEquals("Has seleccionado 0 de las 1 barajas disponibles", text(main, R.id.tvSelectedPacks));
        assertFalse(main.findViewById(R.id.btPlay).getVisibility() == View.VISIBLE);
        assertEquals("Idioma", text(main, R.id.tvLanguage));
        assertTrue(locked(main, "Más fiesta"));
        assertEquals("spanish", db().getParameters().getLanguage());
        main.findViewById(R.id.tvEnglish).performClick();
        idle();
        assertEquals(Constants.MAIN_SUBTITLE[0], text(main, R.id.tvSubtitle));
        assertEquals("Language", text(main, R.id.tvLanguage));
        // After switching back, a fresh tick is needed, since the earlier one was cleared.
        card(main, FREE).findViewById(R.id.cbxSelectPack).performClick();
        main.findViewById(R.id.btPlay).performClick();
        idle();
        assertEquals(Collections.singletonList("play_and_drink"),
                nextStarted().getStringArrayListExtra(main.getString(R.string.list_of_packs)));

        // Each switch toggles its stored flag: audio goes from true to false, vibration from false
        // to true.
        main.findViewById(R.id.swAudio).performClick();
        main.findViewById(R.id.swVibration).performClick();
        assertFalse(db().getParameters().getAudio());
        assertTrue(db().getParameters().getVibration());
        main.findViewById(R.id.btnRateDrinktonic).performClick();
        assertEquals(RATE, nextStarted().getDataString());

        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // Opened without animation, so one idle is enough; closing through ivClose animates.
        drawer.openDrawer(GravityCompat.START, false);
        idle();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        main.findViewById(R.id.ivClose).performClick();
        // Robolectric draws no frames, so the closing slide is stepped by drawing the window.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // At most 40 steps of 50 ms, two seconds of looper time, before the drawer must report
        // closed.
        for (int i = 0; i < 40 && drawer.isDrawerOpen(GravityCompat.START); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            main.getWindow().getDecorView().draw(canvas);
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void backAsksBeforeClosing() {
        main = start();
        // Back does not finish at once; it shows an alert whose negative button keeps the activity
        // and whose positive button finishes it.
        main.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(Constants.MAIN_ALERT_MESSAGE[0], shadowOf(exit).getMessage().toString());
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(main.isFinishing());
    }
}
