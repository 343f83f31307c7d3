/*
 * Checks MainPresenter's rules through the presenter of a real MainActivity, reusing
 * MainActivityTest's helpers for seeding, starting and reading cards. One test covers which decks
 * count as enabled, from stored reward purchases or a stored subscription. The other covers what
 * each completed PaidStore purchase unlocks: the ads purchase unlocks no pack, a pack purchase
 * unlocks only its own pack, and a subscription unlocks the rest. The after-test hook clears
 * setPaid() so tests stay independent.
 */
package com.mirinia.drinktonic.ui.main;

import static com.mirinia.drinktonic.ui.main.MainActivityTest.CHILLING;
import static com.mirinia.drinktonic.ui.main.MainActivityTest.MORE_PARTY;
import static com.mirinia.drinktonic.ui.main.MainActivityTest.SUPER_HOT;
import static com.mirinia.drinktonic.ui.main.MainActivityTest.db;
import static com.mirinia.drinktonic.ui.main.MainActivityTest.idle;
import static com.mirinia.drinktonic.ui.main.MainActivityTest.locked;
import static com.mirinia.drinktonic.ui.main.MainActivityTest.selected;
import static com.mirinia.drinktonic.ui.main.MainActivityTest.start;
import static com.mirinia.drinktonic.ui.main.MainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.PaidStore;
import com.mirinia.drinktonic.R;
import com.mirinia.drinktonic.data.db.model.Purchase;
import com.mirinia.drinktonic.data.model.Pack;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** MainPresenter's rules for the enabled decks and for what a completed purchase unlocks. */
@RunWith(RobolectricTestRunner.class)
public class MainPresenterTest {

    /**
     * Clears setPaid() so the next test again sees uncompleted purchases.
     */
    @After
    public void resetStore() {
        PaidStore.reset();
    }

    @Test
    public void enabledDecksAreTheFreeAndPurchasedPacksOrEveryPackForASubscriber() {
        // Stored before start, so the first screen already counts chilling as enabled; the "ads"
        // purchase adds no deck, giving 0 of 2, not 0 of 3.
        db().unblockRewardPack(new Purchase("chilling_time_pack", "", "", 0, "", "", ""));
        db().unblockRewardPack(new Purchase("ads", "", "", 0, "", "", ""));
        MainActivity main = start();
        assertFalse(locked(main, CHILLING));
        assertTrue(locked(main, MORE_PARTY));
        assertEquals(selected(0, 2), text(main, R.id.tvSelectedPacks));

        // The stored flag alone is not shown until setSelectedPacksText re-reads it; then every
        // one of the four packs counts, 0 of 4.
        db().updateSubscription(true);
        main.presenter.setSelectedPacksText(0);
        assertEquals(selected(0, 4), text(main, R.id.tvSelectedPacks));
        // A new activity built after the flag is stored shows every card unlocked.
        MainActivity subscriber = start();
        assertFalse(locked(subscriber, MORE_PARTY) || locked(subscriber, SUPER_HOT));
    }

    @Test
    public void aPurchaseUnlocksItsPackAdsNoneAndTheSubscriptionTheRest() {
        PaidStore.setPaid();
        MainActivity main = start();
        // The ads purchase only stores the ads flag as true; no card unlocks and the count stays 0
        // of 1.
        main.presenter.updateAds(false);
        idle();
        assertTrue(db().getParameters().getAds());
        assertTrue(locked(main, SUPER_HOT));
        assertEquals(selected(0, 1), text(main, R.id.tvSelectedPacks));

        // A Pack carrying only its purchase id is enough for buyPack to find and unlock that card.
        Pack superHot = new Pack();
        superHot.setPurchaseId("super_hot_pack");
        main.presenter.buyPack(superHot);
        idle();
        assertFalse(locked(main, SUPER_HOT));
        assertTrue(locked(main, MORE_PARTY) && locked(main, CHILLING));
        assertEquals(selected(0, 2), text(main, R.id.tvSelectedPacks));

        // The subscription unlocks the two remaining packs and stores the subscription flag, so
        // all four count.
        main.presenter.buySubscription();
        idle();
        assertFalse(locked(main, MORE_PARTY) || locked(main, CHILLING));
        assertTrue(db().getParameters().getSubscription());
        assertEquals(selected(0, 4), text(main, R.id.tvSelectedPacks));
    }
}
