/*
 * Callbacks the presenter uses to update the settings drawer's ads switch and subscription row.
 */
package com.mirinia.drinktonic.ui.main;

public interface SettingsImp {
    void setSwitchAds(boolean state);
    void enableSubscription();
}
