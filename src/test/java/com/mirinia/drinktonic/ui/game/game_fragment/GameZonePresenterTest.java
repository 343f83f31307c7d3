/*
 * Tests the card zone presenter's rules without the fragment. setUp injects a fragment through
 * GameActivity's component only to get its presenter, with audio and vibration off, Ann, Bob and
 * Cid active and Zed inactive. play wraps the cards in a Deck inside a Bundle, sets a fresh Table
 * as the view and calls init. It then repeats the fragment's per-swipe calls until the presenter
 * reports game over: remove the top card, vibrate, and checkIsLastCard with the count left. Table
 * records what the presenter asks of the view: the batches, the swipe count at each batch and
 * interstitial, and the ad loads.
 */
package com.mirinia.drinktonic.ui.game.game_fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;

import com.mirinia.drinktonic.App;
import com.mirinia.drinktonic.R;
import com.mirinia.drinktonic.data.db.model.Parameters;
import com.mirinia.drinktonic.data.db.model.Player;
import com.mirinia.drinktonic.data.model.Card;
import com.mirinia.drinktonic.data.model.Deck;
import com.mirinia.drinktonic.data.model.PlayerModel;
import com.mirinia.drinktonic.ui.game.GameActivity;
import com.mirinia.drinktonic.utils.Constants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The card zone's rules through the presenter and model the app's component injects, played on a
 * table that stands where the fragment and its adapter are: each swipe removes the top card and
 * reports how many cards are left.
 */
@RunWith(RobolectricTestRunner.class)
public class GameZonePresenterTest {

    private final App app = (App) RuntimeEnvironment.getApplication();
    private GameZoneMVP.Presenter presenter;
    private Table table;

    @Before
    public void setUp() {
        app.getLocalDB().insertParameters(new Parameters("english", false, false, false, false));
        app.getLocalDB().insertPlayer(new Player("Ann", "Ann.png", true));
        app.getLocalDB().insertPlayer(new Player("Bob", "Bob.png", true));
        app.getLocalDB().insertPlayer(new Player("Zed", "Zed.png", false));
        app.getLocalDB().insertPlayer(new Player("Cid", "Cid.png", true));
        GameZoneFragment fragment = new GameZoneFragment();
        // The activity is only built, with no lifecycle, to reach its component; the injected
        // presenter is then driven alone.
        Robolectric.buildActivity(GameActivity.class).get().getActivityComponent().inject(fragment);
        presenter = fragment.presenter;
    }

    @Test
    public void turnsSkipSpecialAndAllPlayerCardsAndWrap() {
        String s = Constants.SPECIAL_CARD, i = Constants.INDIVIDUAL_CARD, a = Constants.ALL_PLAYERS;
        // Special cards get no player, and all-player cards get the for-all label with an empty
        // icon. Individual cards rotate Ann, Bob, Cid, skipping inactive Zed, and wrap back to
        // Ann. Neither special nor all-player cards use a turn.
        String[] types = {s, i, a, i, s, i, i, a, i};
        String all = Constants.FOR_ALL_PLAYERS[0] + "|";
        String[] expected = {null, "Ann|Ann.png", all, "Bob|Bob.png", null, "Cid|Cid.png", "Ann|Ann.png", all, "Bob|Bob.png"};
        List<Card> cards = new ArrayList<>();
        for (String type : types) {
            cards.add(new Card("T", type, "The Challenge", "Act", ""));
        }
        List<Card> dealt = play(cards);
        for (int n = 0; n < types.length; n++) {
            PlayerModel player = dealt.get(n).getPlayerModel();
            assertEquals(expected[n], player == null ? null : player.getName() + "|" + player.getIconPath());
        }
    }

    @Test
    public void penaltiesAreAppendedWithOneToFourShots() {
        // Each row pairs a game with the separator expected between its action and its penalty:
        // two newlines for vote and never-have-I-ever, none for other games.
        String[][] games = {{Constants.BY_VOTE[0], "\n\n"}, {Constants.NEVER_HAVE_I_EVER[0], "\n\n"}, {"The Challenge", ""}};
        String penalty = " or drink X shots.";
        List<Card> cards = new ArrayList<>();
        // The shot count is drawn per card, and 150 cards make it very likely that every count
        // from 1 to 4 appears.
        for (int n = 0; n < 150; n++) {
            cards.add(new Card("T", Constants.ALL_PLAYERS, games[n % 3][0], "Act", penalty));
        }
        Set<String> drawn = new TreeSet<>();
        List<Card> dealt = play(cards);
        for (int n = 0; n < dealt.size(); n++) {
            // Stripping non-digits reads the drawn count, because neither "Act" nor the penalty
            // template holds other digits. For example, "Act or drink 1 shot." gives 1, with the
            // singular form.
            String shots = dealt.get(n).getAction().replaceAll("\\D", "");
            drawn.add(shots);
            String expected = penalty.replace("X", shots);
            assertEquals("Act" + games[n % 3][1] + (shots.equals("1") ? expected.replace("shots", "shot") : expected),
                    dealt.get(n).getAction());
        }
        assertEquals(new TreeSet<>(Arrays.asList("1", "2", "3", "4")), drawn);
    }

    @Test
    public void decksOverFiftyCardsAreDealtInBatches() {
        // 50 cards arrive in one batch. With 80 cards, the second batch of 21 comes after 47
        // swipes, when 3 cards are left. The last 9 come after 68 swipes, when 3 are left again,
        // so 50 + 21 + 9 = 80.
        play(cards(50));
        assertEquals(Arrays.asList(50), table.batchSizes);
        List<Card> cards = cards(80);
        // Batching deals every card exactly once and keeps the original order.
        assertEquals(cards, play(cards));
        assertEquals(Arrays.asList(50, 21, 9), table.batchSizes);
        assertEquals(Arrays.asList(0, 47, 68), table.batchSwipes);
    }

    @Test
    public void interstitialComesOnTheTwentyFirstSwipeThenAfterTwelveToFourteenMore() {
        // Over 600 cards the first interstitial comes on swipe 21. The differences between the
        // recorded swipe counts are 13, 14 or 15, and all three occur. Each show is matched by one
        // load.
        play(cards(600));
        assertEquals(21, (int) table.interstitials.get(0));
        Set<Integer> gaps = new TreeSet<>();
        for (int n = 1; n < table.interstitials.size(); n++) {
            gaps.add(table.interstitials.get(n) - table.interstitials.get(n - 1));
        }
        assertEquals(new TreeSet<>(Arrays.asList(13, 14, 15)), gaps);
        assertEquals(table.interstitials.size(), table.loads);
    }

    @Test
    public void audioAndVibrationOffKeepTheGameSilent() {
        // Media players are made preparable and recorded, yet none are created when audio is off.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        List<ShadowMediaPlayer> sounds = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(shadow));
        play(cards(2));
        assertTrue(table.over);
        assertTrue(sounds.isEmpty());
        assertFalse(shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
    }

    private static List<Card> cards(int size) {
        List<Card> cards = new ArrayList<>();
        for (int n = 0; n < size; n++) {
            cards.add(new Card("T", Constants.ALL_PLAYERS, "The Challenge", "Act " + n, ""));
        }
        return cards;
    }

    /** Deals the cards and swipes them all; returns every card the table was given, in order. */
    private List<Card> play(List<Card> cards) {
        Deck deck = new Deck();
        deck.setCards(cards);
        Bundle arguments = new Bundle();
        arguments.putParcelable(app.getString(R.string.deck), deck);
        table = new Table();
        presenter.setView(table);
        presenter.init(arguments);
        // Mirrors the fragment's swipe handling. The top card is removed before the count is
        // reported, so checkIsLastCard sees 0 after the final card. The loop never ends if the
        // presenter never calls startGameOverFragment.
        while (!table.over) {
            table.shown.remove(0);
            table.swipes++;
            presenter.vibrate(Constants.VIBRATE_SHORT_DURATION);
            presenter.checkIsLastCard(table.shown.size());
        }
        return table.dealt;
    }

    private static class Table implements GameZoneMVP.View {
        final List<Card> shown = new ArrayList<>();
        final List<Card> dealt = new ArrayList<>();
        final List<Integer> batchSizes = new ArrayList<>();
        final List<Integer> batchSwipes = new ArrayList<>();
        final List<Integer> interstitials = new ArrayList<>();
        int swipes;
        int loads;
        boolean over;

        @Override
        public void addItemsToRecyclerView(List<Card> cards) {
            // Each batch is recorded with the number of swipes made before it arrived.
            batchSizes.add(cards.size());
            batchSwipes.add(swipes);
            shown.addAll(cards);
            dealt.addAll(cards);
        }

        @Override
        public void showInterstitial() {
            interstitials.add(swipes);
        }

        @Override
        public void loadInterstitial() {
            loads++;
        }

        @Override
        public void startGameOverFragment() {
            over = true;
        }

        @Override
        public void setupSwipeCard() {
        }

        @Override
        public void setupRecyclerView() {
        }

        @Override
        public void setTitle(String title) {
        }

        @Override
        public void resizeCard() {
        }
    }
}
