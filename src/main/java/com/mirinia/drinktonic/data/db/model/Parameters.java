/*
 * Holds the app settings row: interface language, audio, vibration, ads and subscription flags,
 * plus the database id.
 */
package com.mirinia.drinktonic.data.db.model;

/**
 * Entity mapped to table "Parameters".
 */
public class Parameters {

    /**
     * Null until the row is inserted; ParametersDao then writes the generated rowid back here, and
     * update calls find the row by this value.
     */
    private Long id;

    private String language;

    private boolean audio;

    private boolean vibration;

    private boolean ads;

    private boolean subscription;

    /**
     * Leaves id null, so inserting this object lets SQLite assign the key.
     */
    public Parameters(String language, boolean audio, boolean vibration, boolean ads, boolean subscription) {
        this.language = language;
        this.audio = audio;
        this.vibration = vibration;
        this.ads = ads;
        this.subscription = subscription;
    }

    /**
     * Full constructor used by ParametersDao.readEntity when rebuilding a row from a cursor.
     */
    public Parameters(Long id, String language, boolean audio, boolean vibration, boolean ads, boolean subscription) {
        this.id = id;
        this.language = language;
        this.audio = audio;
        this.vibration = vibration;
        this.ads = ads;
        this.subscription = subscription;
    }

    /**
     * Leaves language null and every flag false.
     */
    public Parameters() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLanguage() {
        return this.language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public boolean getAudio() {
        return this.audio;
    }

    public void setAudio(boolean audio) {
        this.audio = audio;
    }

    public boolean getVibration() {
        return this.vibration;
    }

    public void setVibration(boolean vibration) {
        this.vibration = vibration;
    }

    public boolean getAds() {
        return this.ads;
    }

    public void setAds(boolean ads) {
        this.ads = ads;
    }

    public boolean getSubscription() {
        return this.subscription;
    }

    public void setSubscription(boolean subscription) {
        this.subscription = subscription;
    }

}
