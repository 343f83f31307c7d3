package com.mirinia.drinktonic.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.mirinia.drinktonic.App;
import com.mirinia.drinktonic.data.db.LocalDB;
import com.mirinia.drinktonic.data.db.model.Icon;
import com.mirinia.drinktonic.data.db.model.Parameters;
import com.mirinia.drinktonic.data.db.model.PurchaseDao;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private App app;
    private LocalDB localDB;

    @Before
    public void setUp() {
        app = (App) RuntimeEnvironment.getApplication();
        localDB = app.getLocalDB();
        localDB.insertParameters(new Parameters("spanish", false, true, false, false));
    }

    @Test
    public void laterStartOfflineSeedsNothingAndPassesNoPrices() throws Exception {
        for (int i = 1; i <= 40; i++) {
            localDB.insertIcon(new Icon(i + ".png", true));
        }
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = null;
        long deadline = System.currentTimeMillis() + 20000;
        while (next == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(app).getNextStartedActivity();
            Thread.sleep(50);
        }

        assertNotNull(next);
        assertNull(next.getExtras());
        assertEquals("spanish", localDB.getParameters().getLanguage());
        assertEquals(40, localDB.getIcons().size());
    }

    @Test
    public void productPurchasesReplaceStoredOnesAndSetTheAdsFlag() throws Exception {
        SplashPresenter presenter = new SplashPresenter(null, new SplashModel(app, localDB));
        localDB.insertPurchase(purchase("subscription"));
        localDB.insertPurchase(purchase("old_pack"));
        localDB.unblockRewardPack(new com.mirinia.drinktonic.data.db.model.Purchase("more_party_pack", "", "", 0, "", "", ""));

        presenter.onQueryProductsPurchase(Arrays.asList(purchase("super_hot_pack"), purchase("ads")));
        assertTrue(localDB.getParameters().getAds());
        assertNull(localDB.getPurchase(PurchaseDao.Properties.Id.eq("old_pack")));
        for (String kept : new String[]{"subscription", "more_party_pack", "super_hot_pack", "ads"}) {
            assertNotNull(kept, localDB.getPurchase(PurchaseDao.Properties.Id.eq(kept)));
        }

        presenter.onQueryProductsPurchase(Arrays.asList(purchase("super_hot_pack")));
        assertFalse(localDB.getParameters().getAds());

        presenter.onQueryProductsPurchase(new ArrayList<>());
        assertEquals(2, localDB.getPurchases().size());
    }

    private static Purchase purchase(String sku) throws Exception {
        return new Purchase("{\"productId\":\"" + sku + "\"}", "");
    }
}
