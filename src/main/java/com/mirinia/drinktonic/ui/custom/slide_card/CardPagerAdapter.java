/*
 * Adapter behind a card ViewPager that shows one card per Pack, with a purchase or download button
 * for packs not owned and a selection checkbox for free or purchased ones. Packs are appended
 * through the add methods, and each gets a null placeholder in a parallel CardView list;
 * instantiateItem inflates and binds a card and stores it in that slot, and destroyItem clears it
 * again. The card list and base elevation are exposed through CardAdapter so a page-scroll
 * listener can scale and raise the visible cards. Clicks are passed to the presenter, and the set
 * of checked packs is kept here so recreated cards show the same selection. The language and
 * presenter must be set before cards are bound or clicked.
 */
package com.mirinia.drinktonic.ui.custom.slide_card;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import com.mirinia.drinktonic.R;
import com.mirinia.drinktonic.data.model.Pack;
import com.mirinia.drinktonic.ui.main.MainMVP;
import com.mirinia.drinktonic.utils.Constants;
import com.mirinia.drinktonic.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps two index-aligned lists, so position i in the pager always refers to packs.get(i) and
 * cardViews.get(i).
 */
public class CardPagerAdapter extends PagerAdapter implements CardAdapter {

    /**
     * Same length as packs, and null at any position whose page is not currently instantiated;
     * callers of getCardViewAt must handle null.
     */
    private List<CardView> cardViews;
    private List<Pack> packs;
    /**
     * Stays 0 until the first card is instantiated, then holds that card's layout elevation as the
     * baseline for shadow scaling.
     */
    private float mBaseElevation;

    /**
     * Chooses which set of dimension resources bind applies, by exact comparison with 4.5, 5, 5.5,
     * 6 or 6.5; any other value keeps the layout's own sizes.
     */
    private float offsetCardPagerPadding = 4.0f;

    /**
     * Passed to every localized getter and Constants.getString lookup; cards already bound keep
     * the language in use when they were bound.
     */
    private String language = "";

    /**
     * Packs whose checkbox is checked, so that a card created again shows its selection.
     */
    private List<Pack> selectedPacks = new ArrayList<>();

    /**
     * The two values sent to presenter.managePacksSelected to report a check or an uncheck.
     */
    private static final int SELECTED_PACK = 1;
    private static final int NOT_SELECTED_PACK = -1;

    private MainMVP.Presenter presenter;

    /**
     * Constructor of the class
     * Initialize the class
     *
     * @param offsetCardPager Offset of the Card ViewPager image
     */
    public CardPagerAdapter(float offsetCardPager) {

        packs = new ArrayList<>();
        cardViews = new ArrayList<>();

        // The constructor argument replaces the 4.0 default, so the size branch in bind depends
        // only on this value.
        offsetCardPagerPadding = offsetCardPager;
    }

    /**
     * Method that adds a pack to the card pager
     *
     * @param pack Pack
     */
    public void addCardPack(Pack pack) {

        // A null slot is appended together with the pack to keep both lists the same length until
        // the page is created.
        cardViews.add(null);
        packs.add(pack);
    }

    /**
     * Method that adds a other app to the card pager
     *
     * @param pack Pack
     */
    public void addCardOtherApp(Pack pack) {

        // Same bookkeeping as addCardPack; the two kinds of entry differ only in the Pack data,
        // for example a card count of zero.
        cardViews.add(null);
        packs.add(pack);
    }

    /**
     * Method that update the pack information
     *
     * @param pack Pack
     */
    public void updatePack(Pack pack) {
        // Matches by id, so the argument may be a different Pack instance; only the first match is
        // updated, and if no id matches nothing changes. The argument's id must not be null,
        // because equals is called on it.
        for (int i = 0; i < packs.size(); i++) {
            if (pack.getId().equals(packs.get(i).getId())) {
                // Only the purchased flag is copied into the stored pack, so a later bind of this
                // position sees it.
                packs.get(i).setPurchased(pack.isPurchased());
                // Updates a card that is already on screen; an unbound position picks up the new
                // flag when instantiateItem binds it.
                refreshView(i);
                break;
            }
        }
    }

    /**
     * Method to refresh the pack information
     *
     * @param viewPosition int
     */
    private void refreshView(int viewPosition) {

        // The card is not instantiated; it is bound with the updated pack when created
        if (cardViews.get(viewPosition) == null) {
            // Returning here is enough because bind reads the updated pack when the page is
            // created later.
            return;
        }

        // Get the main view of the item
        View view = cardViews.get(viewPosition).getChildAt(0);

        // Get the price, checkbox and detail button layout
        TextView tvPrice = view.findViewById(R.id.tvPrice);
        // The card's root is the first child of the CardView, so the lookups run on that child.
        CheckBox cbxSelectPack = view.findViewById(R.id.cbxSelectPack);
        Button btnPurchaseDeck = view.findViewById(R.id.btnPurchaseDeck);

        // Switches the card to its owned state: the checkbox becomes usable, and the purchase
        // button and price are hidden.
        cbxSelectPack.setVisibility(View.VISIBLE);
        btnPurchaseDeck.setVisibility(View.GONE);
        tvPrice.setVisibility(View.GONE);
    }

    /**
     * Method that sets the language used for the card texts
     *
     * @param language String
     */
    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * Method that sets the presenter
     * Set the presenter
     *
     * @param presenter MainMVP.Presenter
     */
    public void setPresenter(MainMVP.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Method that return the base elevation of the viewpager card view
     * Get the base elevation of the card view
     *
     * @return float
     */
    @Override
    public float getBaseElevation() {
        return mBaseElevation;
    }

    /**
     * Method that return the card view of the viewpager card view
     * Get the card view
     *
     * @param position int
     * @return CardView
     */
    @Override
    public CardView getCardViewAt(int position) {
        return cardViews.get(position);
    }

    /**
     * Method that gets the count of packs shown in the card view
     * Get the count of the packs
     *
     * @return int
     */
    @Override
    public int getCount() {
        return packs.size();
    }

    /**
     * Method that creates every item in the card ViewPager, call the binding
     * Inflate the views elements
     *
     * @param container ViewGroup
     * @param position  int
     * @return Object
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view is inflated with attachToRoot false and added to the container by hand, which
        // is what PagerAdapter requires of instantiateItem.
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        View view = inflater.inflate(R.layout.item_viewpager, container, false);

        container.addView(view);
        // Binding happens after the view is attached, so every card is built from fresh layout
        // state and bind never needs to reset values left by another pack.
        bind(packs.get(position), view);
        CardView cardView = view.findViewById(R.id.cardView);

        // Zero acts as the "not yet read" marker; if the layout's elevation were itself 0, it
        // would be read again on every call.
        if (mBaseElevation == 0) {
            mBaseElevation = cardView.getCardElevation();
        }

        // Sets the maximum elevation to MAX_ELEVATION_FACTOR times the baseline, so the raised
        // elevations applied during scrolling stay within the card's maximum.
        cardView.setMaxCardElevation(mBaseElevation * MAX_ELEVATION_FACTOR);
        // Filling the slot lets getCardViewAt and refreshView reach this card until destroyItem
        // clears it.
        cardViews.set(position, cardView);
        return view;
    }

    /**
     * Method called when item is destroyed
     * Destroy item in card ViewPager
     *
     * @param container ViewGroup
     * @param position  int
     * @param object    Object
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the root view returned by instantiateItem, so it can be removed directly.
        container.removeView((View) object);
        // Clearing the slot makes scroll handling and refreshView skip this position instead of
        // changing a detached view.
        cardViews.set(position, null);
    }

    /**
     * Method that bind the values into the item view
     * Set the values of every item
     *
     * @param pack     Pack
     * @param itemView View
     */
    private void bind(final Pack pack, View itemView) {

        // Getting the views
        TextView tvTitle = itemView.findViewById(R.id.tvTitle);
        TextView tvDescription = itemView.findViewById(R.id.tvDescription);
        TextView tvNewPack = itemView.findViewById(R.id.tvNewPack);
        TextView tvPrice = itemView.findViewById(R.id.tvPrice);
        final ImageView ivImage = itemView.findViewById(R.id.ivPack);
        final CheckBox cbxSelectPack = itemView.findViewById(R.id.cbxSelectPack);
        final Button btnPurchaseDeck = itemView.findViewById(R.id.btnPurchaseDeck);

        // Size card dependant
        if (offsetCardPagerPadding == 4.5) {
            // Each branch loads a matching suffix set of dimensions, for example an offset of 5
            // uses the _3 resources; sizes are in pixels because getDimension returns pixels.
            ivImage.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) itemView.getContext().getResources().getDimension(R.dimen.main_card_img_height_2)));
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.getContext().getResources().getDimension(R.dimen.main_card_header_2));
            tvDescription.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.getContext().getResources().getDimension(R.dimen.main_card_description_2));
            tvNewPack.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.getContext().getResources().getDimension(R.dimen.main_card_price_2));
            tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.getContext().getResources().getDimension(R.dimen.main_card_price_2));
            cbxSelectPack.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.getContext().getResources().getDimension(R.dimen.main_card_button_2));
            btnPurchaseDeck.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.getContext().getResources().getDimension(R.dimen.main_card_button_2));
        } else if (offsetCardPagerPadding == 5) {
            ivImage.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) itemView.getContext().getResources().getDimension(R.dimen.main_card_img_height_3)));
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.getContext().getResources().getDimension(R.dimen.main_card_header_3));
            tvDescription.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.getContext().getResources().getDimension(R.dimen.main_card_description_3));
            tvNewPack.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.getContext().getResources().getDimension(R.dimen.main_card_price_3));
            tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.getContext().getResources().getDimension(R.dimen.main_card_price_3));
            cbxSelectPack.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.getContext().getResources().getDimension(R.dimen.main_card_button_3));
            btnPurchaseDeck.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.getContext().getResources().getDimension(R.dimen.main_card_button_3));
        } else if (offsetCardPagerPadding == 5.5) {
            ivImage.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) itemView.getContext().getResources().getDimension(R.dimen.main_card_img_height_4)));
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.getContext().getResources().getDimension(R.dimen.main_card_header_4));
            tvDescription.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.getContext().getResources().getDimension(R.dimen.main_card_description_4));
            tvNewPack.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.getContext().getResources().getDimension(R.dimen.main_card_price_4));
            tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.getContext().getResources().getDimension(R.dimen.main_card_price_4));
            cbxSelectPack.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.getContext().getResources().getDimension(R.dimen.main_card_button_4));
            btnPurchaseDeck.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.getContext().getResources().getDimension(R.dimen.main_card_button_4));
        } else if (offsetCardPagerPadding == 6) {
            ivImage.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) itemView.getContext().getResources().getDimension(R.dimen.main_card_img_height_5)));
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.getContext().getResources().getDimension(R.dimen.main_card_header_5));
            tvDescription.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.getContext().getResources().getDimension(R.dimen.main_card_description_5));
            tvNewPack.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.getContext().getResources().getDimension(R.dimen.main_card_price_5));
            tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.getContext().getResources().getDimension(R.dimen.main_card_price_5));
            cbxSelectPack.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.getContext().getResources().getDimension(R.dimen.main_card_button_5));
            btnPurchaseDeck.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.getContext().getResources().getDimension(R.dimen.main_card_button_5));
        } else if (offsetCardPagerPadding == 6.5) {
            ivImage.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) itemView.getContext().getResources().getDimension(R.dimen.main_card_img_height_6)));
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.getContext().getResources().getDimension(R.dimen.main_card_header_6));
            tvDescription.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.getContext().getResources().getDimension(R.dimen.main_card_description_6));
            tvNewPack.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.getContext().getResources().getDimension(R.dimen.main_card_price_6));
            tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.getContext().getResources().getDimension(R.dimen.main_card_price_6));
            cbxSelectPack.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.getContext().getResources().getDimension(R.dimen.main_card_button_6));
            btnPurchaseDeck.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.getContext().getResources().getDimension(R.dimen.main_card_button_6));
        }

        // Font family
        Typeface tfFont = Typeface.createFromAsset(itemView.getContext().getAssets(), "fonts/Avenir.ttc");
        tvTitle.setTypeface(tfFont);
        tvNewPack.setTypeface(tfFont);
        tvPrice.setTypeface(tfFont);
        tvDescription.setTypeface(tfFont);
        btnPurchaseDeck.setTypeface(tfFont);
        cbxSelectPack.setTypeface(tfFont);

        // Setting the text
        ivImage.setImageDrawable(ImageUtils.getPackImage(itemView.getContext(), pack.getImagePath()));
        tvTitle.setText(pack.getName(language));
        tvNewPack.setText(Constants.getString(language, Constants.NEW));

        // The "new" label is only made visible for these two names; otherwise it keeps the
        // visibility set in the layout.
        if (pack.getName(language) != null && (pack.getName(language).equals(Constants.getString(language, Constants.ONLY_SEX)) ||
                pack.getName(language).equals(Constants.getString(language, Constants.NEVER_HAVE_I_EVER_SUPER_HOT)))) {
            tvNewPack.setVisibility(View.VISIBLE);
        }

        // These three names show the localized "free" text in place of the pack's price string.
        if (pack.getName(language) != null && (pack.getName(language).equals(Constants.getString(language, Constants.MORE_PARTY)) ||
                pack.getName(language).equals(Constants.getString(language, Constants.CHILLING_TIME)) ||
                pack.getName(language).equals(Constants.getString(language, Constants.ONLY_SEX)))) {
            tvPrice.setText(Constants.getString(language, Constants.FREE));
        } else {
            tvPrice.setText(pack.getPrice());
        }
        tvDescription.setText(pack.getDescription(language));

        // A card count of zero marks an entry without cards of its own, whose button offers a
        // download instead of a purchase.
        if (pack.getNumberOfCards() > 0) {
            btnPurchaseDeck.setText(Constants.getString(language, Constants.GET_THIS_DECK));
        } else {
            btnPurchaseDeck.setText(Constants.getString(language, Constants.DOWNLOAD));
        }

        cbxSelectPack.setText(Constants.getString(language, Constants.SELECT_THIS_DECK));
        // Restores the check state from selectedPacks, which relies on Pack equality, because a
        // recreated card starts from the layout's default.
        cbxSelectPack.setChecked(selectedPacks.contains(pack));

        // Free or purchased packs are selectable, so the purchase button and price are hidden; any
        // other pack shows the button.
        if (pack.isFree() || pack.isPurchased()) {
            cbxSelectPack.setVisibility(View.VISIBLE);
            btnPurchaseDeck.setVisibility(View.GONE);
            tvPrice.setVisibility(View.GONE);
        } else {
            cbxSelectPack.setVisibility(View.GONE);
            btnPurchaseDeck.setVisibility(View.VISIBLE);

            if (pack.getName(language) != null && (pack.getName(language).equals(Constants.getString(language, Constants.MORE_PARTY)) ||
                    pack.getName(language).equals(Constants.getString(language, Constants.CHILLING_TIME)) ||
                    pack.getName(language).equals(Constants.getString(language, Constants.ONLY_SEX))) &&
                    pack.isPurchased()) {
                tvPrice.setVisibility(View.GONE);
            } else {
                tvPrice.setVisibility(View.VISIBLE);
            }
        }

        // This runs after the visibility branch and overrides it: a zero-card entry always shows
        // the price view with the "free" text, even when the earlier branch hid it.
        if (pack.getNumberOfCards() <= 0) {
            tvPrice.setVisibility(View.VISIBLE);
            tvPrice.setText(Constants.getString(language, Constants.FREE));
        }

        // Button Listener
        btnPurchaseDeck.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Zero-card entries open their URL through the presenter, and all other
                        // packs open the purchase popup.
                        presenter.playSound(R.raw.interface_button);

                        if (pack.getNumberOfCards() <= 0) {
                            presenter.downloadApp(pack.getUrl());
                        } else {
                            presenter.showPurchasePopup(pack);
                        }
                    }
                }
        );

        cbxSelectPack.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.playSound(R.raw.interface_button);
                        int selection;

                        // By the time this listener runs the CheckBox has already toggled itself,
                        // so isChecked gives the new state.
                        if (cbxSelectPack.isChecked()) {
                            selection = SELECTED_PACK;
                        } else {
                            selection = NOT_SELECTED_PACK;
                        }

                        selectPack(pack, selection);
                    }
                }
        );

        itemView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on the card acts like the button when the button is visible,
                        // though without the click sound; otherwise it toggles the checkbox.
                        if (btnPurchaseDeck.getVisibility() == View.VISIBLE) {
                            if (pack.getNumberOfCards() <= 0) {
                                presenter.downloadApp(pack.getUrl());
                            } else {
                                presenter.showPurchasePopup(pack);
                            }
                        } else {
                            presenter.playSound(R.raw.interface_button);

                            // setChecked does not fire the checkbox's click listener, so the new
                            // state is reported here through selectPack, once per tap.
                            cbxSelectPack.setChecked(!cbxSelectPack.isChecked());
                            int selection;
                            if (!cbxSelectPack.isChecked()) {
                                selection = NOT_SELECTED_PACK;
                            } else {
                                selection = SELECTED_PACK;
                            }
                            selectPack(pack, selection);
                        }
                    }
                }
        );
    }

    /**
     * Method that keeps the selection of a pack and passes it to the presenter
     *
     * @param pack      Pack
     * @param selection SELECTED_PACK or NOT_SELECTED_PACK
     */
    private void selectPack(Pack pack, int selection) {
        // The local list is updated before the presenter is told, so a card rebound later matches
        // what the presenter received; remove drops one equal entry.
        if (selection == SELECTED_PACK) {
            selectedPacks.add(pack);
        } else {
            selectedPacks.remove(pack);
        }
        // The presenter must be set before the user can click, because it is called with no null
        // check.
        presenter.managePacksSelected(pack, selection);
    }

    /**
     * Method that checks if the card show is from this current pager adapter
     * Validate if the card it's from ViewPager
     *
     * @param view   View
     * @param object Object
     * @return boolean
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the root view itself as the page key, so reference identity is
        // enough to match a view with its page.
        return view == object;
    }
}
