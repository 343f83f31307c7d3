/*
 * Holds one store purchase as a row of the Purchase table, keyed by a text id that the caller sets
 * instead of one the database assigns. PurchaseDao reads and writes every field, and the full
 * constructor takes them in column order.
 */
package com.mirinia.drinktonic.data.db.model;

/**
 * Entity mapped to table "Purchase": one row per owned product, keyed by its product id.
 */
public class Purchase {

    /**
     * Must be set before insert, since the ID column is TEXT PRIMARY KEY NOT NULL and is never
     * filled by the database.
     */
    private String id;

    private String orderId;

    private String packageName;

    /**
     * Primitive long, so it is 0 when never set and its column is NOT NULL.
     */
    private long purchaseTime;

    private String purchaseToken;

    private String originalJson;

    private String signature;

    public Purchase(String id, String orderId, String packageName, long purchaseTime,
                    String purchaseToken, String originalJson, String signature) {
        this.id = id;
        this.orderId = orderId;
        this.packageName = packageName;
        this.purchaseTime = purchaseTime;
        this.purchaseToken = purchaseToken;
        this.originalJson = originalJson;
        this.signature = signature;
    }

    /**
     * Used by PurchaseDao.readEntity, which fills each field through the setters.
     */
    public Purchase() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public long getPurchaseTime() {
        return this.purchaseTime;
    }

    public void setPurchaseTime(long purchaseTime) {
        this.purchaseTime = purchaseTime;
    }

    public String getPurchaseToken() {
        return this.purchaseToken;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public String getOriginalJson() {
        return this.originalJson;
    }

    public void setOriginalJson(String originalJson) {
        this.originalJson = originalJson;
    }

    public String getSignature() {
        return this.signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

}
