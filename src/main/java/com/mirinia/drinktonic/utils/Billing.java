/*
 * Wraps the Play billing client and passes every store answer to a BillingImp. The constructor
 * registers this object as the purchase listener. initWithQuerySkuDetails connects and, once setup
 * succeeds, queries product details. Query results are routed by sku type: INAPP goes to the
 * product callbacks and any other type goes to the subscription callbacks. Completed purchases
 * arrive in onPurchasesUpdated, which acknowledges each one and calls savePurchase then
 * enablePurchase only after the acknowledgement succeeds. The other query and launch methods need
 * the connection to be ready, which isReady reports.
 */
package com.mirinia.drinktonic.utils;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.List;

/**
 * Talks to the store through the billing client and hands every answer to a BillingImp. Product
 * answers (INAPP) and subscription answers (SUBS) go to separate callbacks.
 */
public class Billing implements PurchasesUpdatedListener {

    private BillingClient billingClient;
    private BillingImp billingImp;

    public Billing(Context context, BillingImp billingImp) {
        this.billingImp = billingImp;
        // The billing library requires enablePendingPurchases before build, and setListener(this)
        // is what routes finished billing flows to onPurchasesUpdated.
        this.billingClient = BillingClient.newBuilder(context)
                .enablePendingPurchases()
                .setListener(this)
                .build();
    }

    /**
     * Connects first, then queries the details of the given ids once the store is ready.
     */
    public void initWithQuerySkuDetails(List<String> skuList, String skuType) {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // A failed setup makes no query and gives the BillingImp no callback, and the
                // disconnect callback is empty, so nothing here reconnects.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    querySkuDetailsAsync(skuList, skuType);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    public boolean isReady() {
        return billingClient.isReady();
    }

    public void querySkuDetailsAsync(List<String> skuList, String skuType) {
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(skuList).setType(skuType).build();
        billingClient.querySkuDetailsAsync(params, (billingResult, skuDetailsList) -> {
            // An error code or a null list is dropped, so in that case the BillingImp receives no
            // response callback at all.
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                // Every type other than INAPP, SUBS included, is treated as a subscription answer.
                if (skuType.equals(BillingClient.SkuType.INAPP)) {
                    billingImp.onQueryProductsResponse(skuDetailsList);
                } else {
                    billingImp.onQuerySubscriptionResponse(skuDetailsList);
                }
            }
        });
    }

    /**
     * Asks for the purchases the store knows for this account; a failed query hands on null.
     */
    public void queryPurchases(String skuType) {
        // Unlike the details query this call is synchronous, so the BillingImp callback runs
        // before queryPurchases returns.
        Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(skuType);
        if (skuType.equals(BillingClient.SkuType.INAPP)) {
            billingImp.onQueryProductsPurchase(purchasesResult.getPurchasesList());
        } else {
            billingImp.onQuerySubscriptionPurchase(purchasesResult.getPurchasesList());
        }
    }

    public void launchBillingFlow(Activity activity, SkuDetails skuDetails) {
        billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build());
    }

    /**
     * A completed purchase is acknowledged, then saved and enabled. Cancelled or failed flows
     * change nothing.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                // Pending purchases and ones already acknowledged are skipped, so a purchase the
                // store reports again is not saved or enabled a second time through this path.
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged()) {
                    AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken()).build();
                    // The callback captures the loop's purchase. When acknowledgement fails
                    // nothing is saved or enabled, and save always runs before enable, in the
                    // order BillingImp documents.
                    billingClient.acknowledgePurchase(params, result -> {
                        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            billingImp.savePurchase(purchase);
                            billingImp.enablePurchase(purchase);
                        }
                    });
                }
            }
        }
    }
}
