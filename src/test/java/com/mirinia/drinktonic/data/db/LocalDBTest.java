/*
 * Checks LocalDB queries against the database of the Robolectric-hosted App, one area per test.
 * The areas are the order of players and the next available player, purchases keyed by product id
 * with the clean-up that keeps unlocked packs, icon availability, and a Deck parcel round trip.
 * Each test inserts its own rows. The names helper turns a player list into names so the expected
 * order can be compared.
 */
package com.mirinia.drinktonic.data.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import com.mirinia.drinktonic.App;
import com.mirinia.drinktonic.data.db.model.Icon;
import com.mirinia.drinktonic.data.db.model.Player;
import com.mirinia.drinktonic.data.db.model.Purchase;
import com.mirinia.drinktonic.data.db.model.PurchaseDao;
import com.mirinia.drinktonic.data.model.Card;
import com.mirinia.drinktonic.data.model.Deck;
import com.mirinia.drinktonic.data.model.PlayerModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocalDBTest {

    /**
     * The App's own LocalDB, so the same database wiring the app uses is exercised; Robolectric
     * creates a fresh application for each test.
     */
    private final LocalDB localDB = ((App) RuntimeEnvironment.getApplication()).getLocalDB();

    @Test
    public void activeAndNextAvailablePlayers() {
        // Four players with Cid inactive; Dan is made inactive only after insertion, so
        // updatePlayer must persist that change.
        Player first = new Player("Ana", "1.png", true);
        Player second = new Player("Ben", "2.png", true);
        Player resting = new Player("Cid", "3.png", false);
        Player newest = new Player("Dan", "4.png", true);
        for (Player player : Arrays.asList(first, second, resting, newest)) {
            localDB.insertPlayer(player);
        }
        newest.setIsActive(false);
        localDB.updatePlayer(newest);

        // Active players come back in insertion order. The last active player is Ben, and the next
        // available player is the first inactive one, Cid.
        assertEquals(Arrays.asList("Ana", "Ben"), names(localDB.getActivePlayers()));
        assertEquals("Ben", localDB.getLastActivePlayer().getName());
        assertEquals("Cid", localDB.getNextAvailablePlayer().getName());

        resting.setIsActive(true);
        newest.setIsActive(true);
        localDB.updatePlayer(resting);
        localDB.updatePlayer(newest);
        // With every player active, getNextAvailablePlayer returns an empty Player whose id and
        // name are null, rather than null itself.
        Player fresh = localDB.getNextAvailablePlayer();
        assertNull(fresh.getId());
        assertNull(fresh.getName());
        assertEquals(4, localDB.getActivePlayers().size());
    }

    @Test
    public void purchasesAreKeyedBySkuAndOnlyUnlockedPacksSurviveTheCleanUp() throws Exception {
        assertNull(localDB.getPurchase(PurchaseDao.Properties.Id.eq("x")));
        // The row id is the JSON productId. A second insert with the same id keeps one row, and
        // that row still holds the first JSON, so a duplicate does not replace the stored
        // purchase.
        localDB.insertPurchase(new com.android.billingclient.api.Purchase("{\"productId\":\"x\"}", ""));
        localDB.insertPurchase(new com.android.billingclient.api.Purchase("{\"productId\":\"x\",\"orderId\":\"2\"}", ""));
        assertEquals(1, localDB.getPurchases().size());
        assertEquals("{\"productId\":\"x\"}", localDB.getPurchase(PurchaseDao.Properties.Id.eq("x")).getOriginalJson());

        // Reward unlocks share the purchase table. Inserting chilling_time_pack twice still makes
        // one row, so the rows are x, chilling_time_pack, subscription, more_party_pack and y,
        // which makes five.
        localDB.unblockRewardPack(new Purchase("chilling_time_pack", "", "", 0, "", "", ""));
        localDB.unblockRewardPack(new Purchase("chilling_time_pack", "", "", 0, "", "", ""));
        for (String id : new String[]{"subscription", "more_party_pack", "y"}) {
            localDB.unblockRewardPack(new Purchase(id, "", "", 0, "", "", ""));
        }
        assertEquals(5, localDB.getPurchases().size());

        // The clean-up keeps the subscription and both unlockable packs, and removes x and y.
        localDB.deletePurchasesExceptSubscription();
        Set<String> kept = new HashSet<>();
        for (Purchase purchase : localDB.getPurchases()) {
            kept.add(purchase.getId());
        }
        assertEquals(new HashSet<>(Arrays.asList("subscription", "more_party_pack", "chilling_time_pack")), kept);
    }

    @Test
    public void iconsAvailableFollowUpdates() {
        // With no icon available the getter returns an empty string; otherwise it returns the
        // first available icon in insertion order, here 2.png.
        assertEquals("", localDB.getIconAvailable());
        localDB.insertIcon(new Icon("1.png", false));
        localDB.insertIcon(new Icon("2.png", true));
        localDB.insertIcon(new Icon("3.png", true));
        assertEquals("2.png", localDB.getIconAvailable());

        // After updateIcons swaps 2.png and 1.png and setIconAvailable turns off 3.png by its
        // path, 1.png is the only available icon.
        localDB.updateIcons(new Icon("2.png", false), new Icon("1.png", true));
        localDB.setIconAvailable("3.png", false);
        assertEquals(1, localDB.getIconsAvailable().size());
        assertEquals("1.png", localDB.getIconAvailable());
    }

    @Test
    public void deckSurvivesAParcelRoundTrip() {
        // Card arguments are title, card type, game, action and penalty, as the getters checked
        // below confirm.
        Card forAna = new Card("Truth", "individualCard", "party", "Tell a secret", "2");
        forAna.setPlayerModel(new PlayerModel("Ana", "1.png"));
        Card forAll = new Card("Cheers", "allPlayers", "party", "Everybody drinks", "1");
        Deck deck = new Deck();
        deck.setCards(Arrays.asList(forAna, forAll));
        deck.setCurrentPosition(1);

        // setDataPosition(0) rewinds the parcel so that CREATOR reads from the start of what
        // writeToParcel wrote.
        Parcel parcel = Parcel.obtain();
        deck.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Deck copy = Deck.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals(1, copy.getCurrentPosition());
        assertEquals(2, copy.getCards().size());
        Card first = copy.getCards().get(0);
        assertEquals(Arrays.asList("Truth", "individualCard", "party", "Tell a secret", "2"),
                Arrays.asList(first.getTitle(), first.getCardType(), first.getGame(), first.getAction(), first.getPenalty()));
        assertEquals("Ana", first.getPlayerModel().getName());
        assertEquals("1.png", first.getPlayerModel().getIconPath());
        assertEquals("Everybody drinks", copy.getCards().get(1).getAction());
        // A card without a player reads back with a null PlayerModel, so the parcel format has to
        // record that the player is absent.
        assertNull(copy.getCards().get(1).getPlayerModel());
    }

    private static List<String> names(List<Player> players) {
        List<String> names = new ArrayList<>();
        for (Player player : players) {
            names.add(player.getName());
        }
        return names;
    }
}
