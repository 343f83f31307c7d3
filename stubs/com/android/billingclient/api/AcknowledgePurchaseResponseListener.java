// Stand-in for the store's billing library (not served here); answers unpaid unless a test sets it paid.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
