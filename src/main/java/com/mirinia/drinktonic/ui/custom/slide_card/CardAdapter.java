/*
 * Describes what a paging card host exposes: a base elevation, the card view at a position, the
 * card count, and a factor for a card's maximum elevation.
 */
package com.mirinia.drinktonic.ui.custom.slide_card;

import androidx.cardview.widget.CardView;

public interface CardAdapter {

    int MAX_ELEVATION_FACTOR = 8;

    float getBaseElevation();

    CardView getCardViewAt(int position);

    int getCount();
}
