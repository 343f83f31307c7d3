package com.mirinia.drinktonic.ui.base;

import android.view.View;

/**
 * Reports a tap on a list cell, with the item the cell shows.
 */
public interface RecyclerViewClickListener {
    void onClick(View view, Object object);
}
