package com.mirinia.drinktonic.utils;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.List;

/**
 * Answers of the store, as Billing hands them on.
 */
public interface BillingImp {
    /**
     * A purchase just completed and acknowledged, after savePurchase.
     */
    void enablePurchase(Purchase purchase);

    void savePurchase(Purchase purchase);

    void onQueryProductsResponse(List<SkuDetails> skuDetailsList);

    void onQuerySubscriptionResponse(List<SkuDetails> skuDetailsList);

    void onQueryProductsPurchase(List<Purchase> purchases);

    void onQuerySubscriptionPurchase(List<Purchase> purchases);
}
