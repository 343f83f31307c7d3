/*
 * Holds one card pack shown to the user: either a playable pack with id, price, card count and
 * purchase state filled through the setters, or a link to another app built by the four-argument
 * constructor. Names and descriptions are kept in per-language maps and looked up by key, so a
 * language missing from the map gives null.
 */
package com.mirinia.drinktonic.data.model;

import java.util.HashMap;

/**
 * A deck of cards read from the pack's data.json, or another app when built with its store url.
 * Names and descriptions are keyed by language ("english", "spanish", "catalan").
 */
public class Pack {

    private String id;
    private HashMap<String, String> names;
    private HashMap<String, String> descriptions;
    /**
     * false by default, so a pack counts as paid unless setFree(true) is called.
     */
    private boolean free;
    private String imagePath;
    private int numberOfCards;
    private String purchaseId;
    private String price;
    private boolean purchased;
    /**
     * Set only by the four-argument constructor and with no setter, so it is null for every other
     * pack.
     */
    private String url;

    public Pack() {
    }

    /**
     * Another app: it has no cards, so numberOfCards stays 0.
     */
    public Pack(HashMap<String, String> names, String imagePath, HashMap<String, String> descriptions, String url) {
        this.names = names;
        this.imagePath = imagePath;
        this.descriptions = descriptions;
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public HashMap<String, String> getNames() {
        return names;
    }

    public void setNames(HashMap<String, String> names) {
        this.names = names;
    }

    /**
     * Exact key lookup, for example getName("english"); this throws NullPointerException if names
     * was never set.
     */
    public String getName(String language) {
        return names.get(language);
    }

    public void setDescriptions(HashMap<String, String> descriptions) {
        this.descriptions = descriptions;
    }

    /**
     * Same lookup for descriptions, which likewise throws NullPointerException if the map was
     * never set.
     */
    public String getDescription(String language) {
        return descriptions.get(language);
    }

    public boolean isFree() {
        return free;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public int getNumberOfCards() {
        return numberOfCards;
    }

    public void setNumberOfCards(int numberOfCards) {
        this.numberOfCards = numberOfCards;
    }

    public String getPurchaseId() {
        return purchaseId;
    }

    public void setPurchaseId(String purchaseId) {
        this.purchaseId = purchaseId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public boolean isPurchased() {
        return purchased;
    }

    public void setPurchased(boolean purchased) {
        this.purchased = purchased;
    }

    public String getUrl() {
        return url;
    }
}
