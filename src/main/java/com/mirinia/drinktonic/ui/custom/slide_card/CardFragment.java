/*
 * Deprecated fragment that shows one pack as a card in a pager. The adapter sets the pack and
 * language before the view exists. onCreateView binds the views, fills them from that pack when
 * one is set, and sets the card's maximum elevation. update writes only the title, looking up the
 * pack's name for the given language in its name map.
 */
package com.mirinia.drinktonic.ui.custom.slide_card;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirinia.drinktonic.R;
import com.mirinia.drinktonic.data.model.Pack;

@Deprecated
public class CardFragment extends Fragment {
    @BindView(R.id.ivPack)
    ImageView ivPack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDescription)
    TextView tvDescription;
    @BindView(R.id.cardView)
    CardView cardView;
    @BindView(R.id.cbxSelectPack)
    CheckBox cbxSelectPack;
    @BindView(R.id.btnPurchaseDeck)
    Button btnPurchaseDeck;

    public Pack pack;
    public String language;

    /**
     * Stores only the position in the arguments; the caller sets the pack and language separately.
     */
    public static Fragment getInstance(int position) {
        CardFragment f = new CardFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        f.setArguments(args);

        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_viewpager, container, false);
        ButterKnife.bind(this, view);

        // A fragment the system restores by itself has no pack until the adapter gives it one.
        if (pack != null) {
            update(pack, language);
        }

        // For example, a card elevation of 4 gives a maximum of 4 × 8 = 32.
        cardView.setMaxCardElevation(cardView.getCardElevation() * CardAdapter.MAX_ELEVATION_FACTOR);

        return view;
    }

    @OnClick(R.id.cbxSelectPack)
    public void onViewClicked() {
    }

    ///////////
    // Public methods
    ///////////

    public void setPack(Pack pack) {
        this.pack = pack;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void update(Pack pack, String language) {
        // Throws if called before onCreateView, while tvTitle is still null. A language missing
        // from the map gives a null name and an empty title.
        tvTitle.setText(pack.getNames().get(language));
    }

    public CardView getCardView() {
        return cardView;
    }
}
