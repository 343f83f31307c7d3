package com.mirinia.drinktonic.ui.custom.popup;

/**
 * Told by a popup view when it is done, so the dialog that hosts it closes.
 */
public interface OnDismissListener {
    void onDismiss();
}
