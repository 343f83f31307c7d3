package com.mirinia.drinktonic.ui.custom.slide_card;

import android.view.View;
import android.widget.SeekBar;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.mirinia.drinktonic.ui.main.MainMVP;

/**
 * Links the pager to the seek bar and grows and raises the cards nearest the centre while
 * scrolling.
 */
public class ShadowTransformer
        implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer, SeekBar.OnSeekBarChangeListener {

    private ViewPager viewPager;
    private SeekBar seekBar;
    private MainMVP.Presenter presenter;
    private CardAdapter cardAdapter;
    private float lastOffset;
    private boolean scalingEnabled;

    /**
     * Method to initialize the pager
     *
     * @param viewPager   ViewPager
     * @param cardAdapter CardAdapter
     * @param seekBar     SeekBar
     * @param presenter   MainMVP.Presenter
     */
    public ShadowTransformer(ViewPager viewPager, CardAdapter cardAdapter, SeekBar seekBar, MainMVP.Presenter presenter) {

        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        this.cardAdapter = cardAdapter;
        this.seekBar = seekBar;
        this.presenter = presenter;
        seekBar.setOnSeekBarChangeListener(this);
    }

    /**
     * Enable the transformations
     *
     * @param enabled boolean
     */
    public void enableScaling(boolean enabled) {
        // Animates only when the state actually changes. The current card may be null if it is not
        // instantiated.
        if (scalingEnabled && !enabled) {
            // shrink main card
            CardView currentCard = cardAdapter.getCardViewAt(viewPager.getCurrentItem());

            if (currentCard != null) {
                currentCard.animate().scaleY(1);
                currentCard.animate().scaleX(1);
            }
        } else if (!scalingEnabled && enabled) {
            // grow main card
            CardView currentCard = cardAdapter.getCardViewAt(viewPager.getCurrentItem());

            if (currentCard != null) {
                currentCard.animate().scaleY(1.1f);
                currentCard.animate().scaleX(1.1f);
            }
        }

        scalingEnabled = enabled;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        float realCurrentPosition;
        float nextPosition;
        float baseElevation = cardAdapter.getBaseElevation();
        float realOffset;
        // The scroll direction comes from comparing this offset with the previous one.
        boolean goingLeft = lastOffset > positionOffset;

        // If we're going backwards, onPageScrolled receives the last position
        // instead of the current one
        if (goingLeft) {
            // Example: moving left from page 3, position is 2 and offset is 0.7. That gives
            // current 3, next 2, realOffset 0.3.
            realCurrentPosition = position + 1;
            nextPosition = position;
            realOffset = 1 - positionOffset;
        } else {
            nextPosition = position + 1;
            realCurrentPosition = position;
            realOffset = positionOffset;
        }

        // Avoid crash on overscroll
        if (nextPosition > cardAdapter.getCount() - 1 || realCurrentPosition > cardAdapter.getCount() - 1) {
            return;
        }

        CardView currentCard = cardAdapter.getCardViewAt((int) realCurrentPosition);

        if (currentCard != null) {

            if (scalingEnabled) {
                // Scale runs from 1.1 at rest to 1.0 when fully moved away. At realOffset 0.5 it
                // is 1.05 and elevation is 4.5 * base.
                currentCard.setScaleX((float) (1 + 0.1 * (1 - realOffset)));
                currentCard.setScaleY((float) (1 + 0.1 * (1 - realOffset)));
            }

            currentCard.setCardElevation((baseElevation + baseElevation
                    * 7 * (1 - realOffset)));
        }

        CardView nextCard = cardAdapter.getCardViewAt((int) nextPosition);

        // We might be scrolling fast enough so that the next (or previous) card
        // was already destroyed or a card from a random position is now in
        // the next (or previous) position.
        // Only perform scaling on cards we know for sure are the next ones.
        if (nextCard != null) {

            if (scalingEnabled) {
                nextCard.setScaleX((float) (1 + 0.1 * (realOffset)));
                nextCard.setScaleY((float) (1 + 0.1 * (realOffset)));
            }

            nextCard.setCardElevation((baseElevation + baseElevation
                    * 7 * (realOffset)));
        }

        // Kept so the next call can detect the direction.
        lastOffset = positionOffset;
    }

    @Override
    public void onPageSelected(int position) {
        // Selecting a page moves the seek bar, and moving the seek bar selects a page. Each path
        // also updates the subtitle.
        seekBar.setProgress(position);
        presenter.setSubtitle(position);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        viewPager.setCurrentItem(progress);
        presenter.setSubtitle(progress);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void transformPage(View view, float position) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
