package com.android.billingclient.api;

/**
 * Test-only switch of the billing stand-in: with paid set, billing flows complete and the store
 * remembers the purchase. Tests that set it call reset when done.
 */
public final class PaidStore {

    public static void setPaid() {
        BillingClient.paid = true;
    }

    public static void reset() {
        BillingClient.paid = false;
        BillingClient.purchases.clear();
    }
}
