/*
 * Deprecated pager adapter that keeps one CardFragment per pack, so a card's view can be fetched
 * by position. The constructor fills the list with blank placeholders. Each time the pager
 * instantiates a position, the fragment it receives replaces that placeholder; it is either built
 * by getItem with its pack and language or restored by the base class. updateCardFragment stores
 * new data and refreshes every fragment in the list.
 */
package com.mirinia.drinktonic.ui.custom.slide_card;

import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.mirinia.drinktonic.data.model.Pack;
import com.mirinia.drinktonic.ui.main.MainMVP;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class CardFragmentPagerAdapter extends FragmentStatePagerAdapter implements CardAdapter {

    private List<CardFragment> fragments;
    private float baseElevation;
    private List<Pack> packs;
    private String language;

    public CardFragmentPagerAdapter(FragmentManager fm, float baseElevation, MainMVP.Presenter presenter, List<Pack> packs, String language) {
        super(fm);
        fragments = new ArrayList<CardFragment>();
        this.baseElevation = baseElevation;
        this.packs = packs;
        this.language = language;

        // Adds placeholders only, one per pack, so positions can be indexed before any page
        // exists; the count stays at the initial number of packs.
        for (Pack pack : packs) {
            addCardFragment(new CardFragment());
        }
    }

    @Override
    public float getBaseElevation() {
        return baseElevation;
    }

    @Override
    public CardView getCardViewAt(int position) {
        // Returns null until the fragment at that position has created its view.
        return fragments.get(position).getCardView();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Always a new fragment with its pack and language; instantiateItem swaps the placeholder for
     * it.
     */
    @Override
    public Fragment getItem(int position) {
        CardFragment fragment = (CardFragment) CardFragment.getInstance(position);
        fragment.setPack(packs.get(position));
        fragment.setLanguage(language);
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object fragment = super.instantiateItem(container, position);
        // Keeps the list holding the same fragment that the pager shows at this position.
        fragments.set(position, (CardFragment) fragment);
        return fragment;
    }

    public void addCardFragment(CardFragment fragment) {
        fragments.add(fragment);
    }

    /**
     * packs needs at least as many entries as there are fragments, and every fragment must already
     * have its view, because update writes into it.
     */
    public void updateCardFragment(List<Pack> packs, String language) {
        this.packs = packs;
        this.language = language;
        for (int i = 0; i < fragments.size(); i++) {
            fragments.get(i).update(packs.get(i), language);
        }
    }
}
