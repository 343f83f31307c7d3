/*
 * Runs GameActivity end to end. startGame stores parameters under which the game vibrates and
 * plays sounds, adds three active players and starts the activity with two pack names. Each test
 * waits until GameZoneFragment replaces the loader in flContainer. Swipes go straight to the
 * ItemTouchHelper callback, found by reflection, and the main looper is advanced by hand so
 * delayed UI steps run. The first test checks every dealt card against the pack sentence files in
 * assets. The others cover the game over buttons, the back dialog, and a pause and resume during
 * loading.
 */
package com.mirinia.drinktonic.ui.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.mirinia.drinktonic.App;
import com.mirinia.drinktonic.R;
import com.mirinia.drinktonic.data.db.model.Parameters;
import com.mirinia.drinktonic.data.db.model.Player;
import com.mirinia.drinktonic.ui.game.game_fragment.GameZoneFragment;
import com.mirinia.drinktonic.utils.Constants;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVibrator;

/**
 * A game of two packs for Ann, Bob and Cid, from the loader to the game over screen.
 */
@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    private static final String[] PACKS = {"play_and_drink", "more_party"};
    private static final String[] NAMES = {"Ann", "Bob", "Cid"};

    private final App app = (App) RuntimeEnvironment.getApplication();
    private final List<ShadowMediaPlayer> sounds = new ArrayList<>();
    private ActivityController<GameActivity> game;

    @Before
    public void startGame() {
        // Each media player reports a 100 ms duration with no preparation delay so it can be
        // prepared under Robolectric, and the create listener records every shadow so the victory
        // sound can be found later.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(shadow));
        app.getLocalDB().insertParameters(new Parameters("english", true, true, false, false));
        for (int i = 0; i < NAMES.length; i++) {
            // Icons are 1.png to 3.png; all three players are active, so individual turns rotate
            // Ann, Bob, Cid.
            app.getLocalDB().insertPlayer(new Player(NAMES[i], (i + 1) + ".png", true));
        }
        Intent intent = new Intent(app, GameActivity.class).putStringArrayListExtra(
                app.getString(R.string.list_of_packs), new ArrayList<>(Arrays.asList(PACKS)));
        game = Robolectric.buildActivity(GameActivity.class, intent).setup();
    }

    @Test
    public void dealsTheChosenPacksCardByCardUntilTheGameIsOver() throws Exception {
        assertEquals(Constants.DATA_LOADER_TITLE[0], text(screen(), R.id.tvSubtitle));
        List<String> sentences = sentences();
        // m is the index of the last card. The deck holds every sentence, four special cards and
        // the start card, which is m + 1 cards titled "Card 0 of m" to "Card m of m". For example,
        // 10 sentences give m = 14 and 15 cards.
        int m = sentences.size() + 4;
        RecyclerView cards = waitForCards();
        ShadowVibrator vibrator = shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE));
        Set<String> decks = new TreeSet<>();
        List<String> actions = new ArrayList<>();
        int specials = 0;
        int turn = 0;
        // Each round reads the top card, swipes it, checks the vibration and the sound, then
        // advances the clock 600 ms.
        for (int n = 0; n <= m; n++) {
            assertEquals("Card " + n + " of " + m, text(screen(), R.id.tvTitle));
            View card = cards.findViewHolderForAdapterPosition(0).itemView;
            String title = text(card, R.id.tvTitle);
            String gameName = text(card, R.id.tvGame);
            String action = text(card, R.id.tvAction);
            boolean hasPlayer = card.findViewById(R.id.tvPlayer).getVisibility() == View.VISIBLE;
            if (n == 0) {
                assertEquals(Constants.SPECIAL_CARD_START[0], title);
                assertFalse(hasPlayer);
            } else if (title.equals(Constants.SPECIAL_CARD_SPECIAL[0])) {
                specials++;
                assertFalse(hasPlayer);
            } else {
                // Vote and never-have-I-ever cards are addressed to all players and do not use a
                // turn. Special cards also leave turn unchanged, and every other card goes to the
                // next name in order.
                boolean forAll = gameName.equals(Constants.BY_VOTE[0]) || gameName.equals(Constants.NEVER_HAVE_I_EVER[0]);
                assertEquals(forAll ? Constants.FOR_ALL_PLAYERS[0] : NAMES[turn++ % NAMES.length], text(card, R.id.tvPlayer));
                // The action must carry a penalty of 1 shot or of 2 to 4 shots; (?s) lets .* cross
                // the newlines that some actions contain.
                assertTrue(action, action.matches("(?s).*\\b(1 shot|[2-4] shots)\\b.*"));
                decks.add(title);
                actions.add(action);
            }
            // Before each swipe, the previous vibration must have ended within the 600 ms advanced
            // at the end of the last round.
            assertFalse(vibrator.isVibrating());
            swipe(cards);
            assertTrue(vibrator.isVibrating());
            // Every swipe but the last gets the short vibration. The last one gets the long
            // vibration and the victory sound, which must be playing on that card only.
            assertEquals(n < m ? Constants.VIBRATE_SHORT_DURATION : Constants.VIBRATE_LONG_DURATION, vibrator.getMilliseconds());
            assertEquals(n == m, sounds.stream().anyMatch(s -> s.getSourceResId() == R.raw.victory_success && s.isReallyPlaying()));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        }
        assertEquals(4, specials);
        // Each counted card's title names its deck, and exactly these two titles show that both
        // packs were dealt.
        assertEquals(new TreeSet<>(Arrays.asList(Constants.DECK_OF_CARDS[0] + "Play and drink",
                Constants.DECK_OF_CARDS[0] + "More party")), decks);
        // Each sentence must match a distinct dealt action by prefix, and none may be left over,
        // so every sentence was dealt exactly once with its penalty appended.
        for (String sentence : sentences) {
            Optional<String> action = actions.stream().filter(a -> a.startsWith(sentence)).findFirst();
            assertTrue(sentence, action.isPresent());
            actions.remove(action.get());
        }
        assertTrue(actions.isEmpty());
        assertEquals(Constants.GAME_OVER[0], text(screen(), R.id.tvTitle));
    }

    @Test
    public void gameOverRatesTheAppOrGoesBackToTheMenu() throws Exception {
        // Swiping until the adapter is empty reaches the game over fragment.
        RecyclerView cards = waitForCards();
        while (cards.getAdapter().getItemCount() > 0) {
            swipe(cards);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        }
        View over = screen();
        over.findViewById(R.id.btnRateDrinktonic).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Rating opens the store path with ACTION_VIEW and leaves the game running; only back to
        // menu finishes the activity.
        Intent rate = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(app.getString(R.string.rate_drinktonic_path), rate.getDataString());
        assertFalse(game.get().isFinishing());
        over.findViewById(R.id.btnBackToMenu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(game.get().isFinishing());
    }

    @Test
    public void backAsksBeforeLeavingTheGame() throws Exception {
        waitForCards();
        // Negative then positive on the same activity: cancelling keeps the game open and
        // confirming finishes it, and the card fragment stays in place both times.
        for (int button : new int[]{DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            game.get().onBackPressed();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(Constants.ALERT_TITLE[0], shadowOf(dialog).getTitle().toString());
            assertEquals(Constants.ALERT_MESSAGE[0], shadowOf(dialog).getMessage().toString());
            dialog.getButton(button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isShowing());
            assertTrue(fragment() instanceof GameZoneFragment);
            assertEquals(button == DialogInterface.BUTTON_POSITIVE, game.get().isFinishing());
        }
    }

    @Test
    public void aResumeWhileLoadingStartsTheGameOnce() throws Exception {
        // A pause and resume while the game loads must not start it twice. Half a second of real
        // time and an idle after the cards appear still leave the same fragment instance.
        game.pause().resume();
        waitForCards();
        Fragment cards = fragment();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(cards, fragment());
    }

    private RecyclerView waitForCards() throws InterruptedException {
        // Polls for up to 20 seconds, idling and sleeping so work off the main thread can finish.
        // The assert turns a timeout into a failure, and the final 100 ms lets the list lay out
        // its first card.
        long deadline = System.currentTimeMillis() + 20000;
        while (!(fragment() instanceof GameZoneFragment) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(fragment() instanceof GameZoneFragment);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return screen().findViewById(R.id.rvCards);
    }

    /** Swipes the top card through the ItemTouchHelper attached to the list, without idling. */
    private static void swipe(RecyclerView cards) throws ReflectiveOperationException {
        // mCallback is private to ItemTouchHelper. Reading it lets the test call onSwiped
        // directly, so the checks that follow see only the effects that run synchronously.
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        for (int i = 0; i < cards.getItemDecorationCount(); i++) {
            if (cards.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                ((ItemTouchHelper.Callback) callback.get(cards.getItemDecorationAt(i)))
                        .onSwiped(cards.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
            }
        }
    }

    private List<String> sentences() throws Exception {
        List<String> sentences = new ArrayList<>();
        for (String pack : PACKS) {
            // Each sentences file is a JSON array whose first object maps group names to objects
            // holding a sentences array; the english text of every entry is collected.
            try (InputStream in = app.getAssets().open("json/packs/" + pack + "/sentences.json")) {
                JSONObject groups = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject(0);
                for (Iterator<String> keys = groups.keys(); keys.hasNext(); ) {
                    JSONArray list = groups.getJSONObject(keys.next()).getJSONArray("sentences");
                    for (int i = 0; i < list.length(); i++) {
                        sentences.add(list.getJSONObject(i).getString("english"));
                    }
                }
            }
        }
        return sentences;
    }

    private Fragment fragment() {
        return game.get().getSupportFragmentManager().findFragmentById(R.id.flContainer);
    }

    private View screen() {
        return fragment().getView();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
