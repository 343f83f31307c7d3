/*
 * Builds a purchase popup for one pack: the constructor stores the presenter, dismiss listener,
 * pack and subscription price, then inflates the layout, fills the texts in the stored language,
 * sizes the pack image and wires the buttons. The pack's localized name picks one of three offers:
 * the more-party pack is unlocked by rating, the chilling-time pack by a rewarded video, and any
 * other pack by a paid purchase. setTexts and the buy listener test the same names in the same
 * order, so a label and its action match. Each button plays the interface sound, calls the
 * presenter and then the dismiss listener; the dialog never removes itself.
 */
package com.mirinia.drinktonic.ui.custom.popup;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirinia.drinktonic.App;
import com.mirinia.drinktonic.R;
import com.mirinia.drinktonic.data.db.LocalDB;
import com.mirinia.drinktonic.data.db.model.Purchase;
import com.mirinia.drinktonic.data.model.Pack;
import com.mirinia.drinktonic.ui.main.MainMVP;
import com.mirinia.drinktonic.utils.Constants;
import com.mirinia.drinktonic.utils.ImageUtils;

class PurchaseDialog extends RelativeLayout implements Animator.AnimatorListener {
    private Context context;
    private LocalDB localDB;

    private MainMVP.Presenter mainPresenter;
    private OnDismissListener onDismissListener;
    private Pack pack;
    /**
     * Fills the PRICE placeholder of the subscribe button, so it must not be null, because
     * String.replace throws on a null replacement.
     */
    private String subscriptionPrice;

    // Views
    private LinearLayout llContent;
    private ImageView ivPack;
    private TextView tvPackName;
    private TextView tvBuyPack;
    private TextView tvPackDescription;
    private Button btnBuy;
    private TextView tvSubscription;
    private TextView tvDescriptionOfSubscription;
    private Button btnSubscription;
    private Button btnCancel;

    public PurchaseDialog(Context context, MainMVP.Presenter mainPresenter, OnDismissListener onDismissListener,
                          Pack pack, String subscriptionPrice) {
        super(context);

        this.context = context;
        this.mainPresenter = mainPresenter;
        this.onDismissListener = onDismissListener;
        this.pack = pack;
        this.subscriptionPrice = subscriptionPrice;

        // Every text is localized through the language read from this database.
        localDB = ((App) context.getApplicationContext()).getLocalDB();

        // Runs last because createView reads pack, subscriptionPrice and localDB.
        createView();
    }

    //////////////////////////
    // PRIVATE METHODS
    //////////////////////////

    private void createView() {
        // Attaching to this layout makes the popup its child, and the returned view is this dialog
        // itself.
        View view = LayoutInflater.from(context).inflate(R.layout.popup_purchase, this, true);

        // Views
        ivPack = view.findViewById(R.id.ivPack);
        tvPackName = view.findViewById(R.id.tvPackName);
        llContent = view.findViewById(R.id.llContent);
        tvBuyPack = view.findViewById(R.id.tvBuyPack);
        tvPackDescription = view.findViewById(R.id.tvPackDescription);
        btnBuy = view.findViewById(R.id.btnBuy);
        tvSubscription = view.findViewById(R.id.tvSubscription);
        tvDescriptionOfSubscription = view.findViewById(R.id.tvDescriptionOfSubscription);
        btnSubscription = view.findViewById(R.id.btnSubscription);
        btnCancel = view.findViewById(R.id.btnCancel);

        // Loaded once and shared by the views below; tvBuyPack and tvSubscription keep the
        // layout's font.
        Typeface type = Typeface.createFromAsset(view.getContext().getAssets(), "fonts/Avenir.ttc");
        tvPackName.setTypeface(type);
        tvPackDescription.setTypeface(type);
        btnBuy.setTypeface(type);
        tvDescriptionOfSubscription.setTypeface(type);
        btnSubscription.setTypeface(type);
        btnCancel.setTypeface(type);

        // setTexts also hides the subscription views for the two free packs, which changes the
        // content height that setSizeOfImageView measures.
        setTexts();
        setSizeOfImageView();
        setListeners();
    }


    private void setSizeOfImageView() {
        // Created on the calling thread, so posted work runs on that thread's looper; the
        // constructor must run on a thread with a looper, normally the UI thread.
        Handler handler = new Handler();
        Thread thread = new Thread(new Runnable() {
            public void run() {
                // The views are not laid out yet while the constructor runs, so the worker checks
                // every 20 ms until the content has a measured height.
                while (llContent.getHeight() == 0) {
                    try {
                        Thread.sleep(20);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                // In order to be able to change something in the UI
                handler.post(new Runnable() {
                    public void run() {
                        // The dialog's own height; once its child llContent has been laid out, the
                        // dialog has been too.
                        int height = getHeight();

                        // Height that the content leaves empty inside the dialog.
                        float unusedSpace = height - llContent.getHeight();

                        ivPack.setImageDrawable(ImageUtils.getPackImage(context, pack.getImagePath()));

                        // The image is capped at 40% of the dialog height only when more than that
                        // is free. With height 1000 and content 500, 500 exceeds 400, so the image
                        // gets a height of 400. With content 700, only 300 is free and the
                        // layout's size stays.
                        if (unusedSpace > height * 0.4) {
                            // These new params replace the ones from the layout file, keeping full
                            // width and the capped height.
                            LayoutParams params = new LayoutParams(
                                    LayoutParams.MATCH_PARENT,
                                    (int) (height * 0.4f));
                            ivPack.setLayoutParams(params);
                        }
                    }
                });
            }
        });
        thread.start();

    }

    private void setTexts() {
        // Shows the localized name with the card count and the word for cards in parentheses, for
        // example a name followed by "(40 cards)" in the stored language.
        tvPackName.setText(pack.getName(localDB.getParameters().getLanguage()) + " ("
                + pack.getNumberOfCards() + " "
                + Constants.getString(localDB.getParameters().getLanguage(), Constants.CARDS) + ")");

        // The match compares the localized pack name to the localized constant, so both must use
        // the same language and spelling.
        if (pack.getName(localDB.getParameters().getLanguage()).equals(Constants.getString(localDB.getParameters().getLanguage(), Constants.MORE_PARTY))) {
            tvBuyPack.setText(Constants.getString(localDB.getParameters().getLanguage(), Constants.GET_THIS_DECK_PURCHASE_DIALOG));
            tvPackDescription.setText(Constants.getString(localDB.getParameters().getLanguage(), Constants.RATE_DECK_AND_PLAY_FOREVER_WITH_IT));
            btnBuy.setText(Constants.getString(localDB.getParameters().getLanguage(), Constants.RATE_DRINKTONIC));

            // The free packs offer no subscription, so the whole subscription block is hidden.
            tvSubscription.setVisibility(GONE);
            tvDescriptionOfSubscription.setVisibility(GONE);
            btnSubscription.setVisibility(View.GONE);

        } else if (pack.getName(localDB.getParameters().getLanguage()).equals(Constants.getString(localDB.getParameters().getLanguage(), Constants.CHILLING_TIME))) {
            tvBuyPack.setText(Constants.getString(localDB.getParameters().getLanguage(), Constants.GET_THIS_DECK_PURCHASE_DIALOG));
            tvPackDescription.setText(Constants.getString(localDB.getParameters().getLanguage(), Constants.WATCH_VIDEO_AND_PLAY_FOREVER_WITH_IT));
            btnBuy.setText(Constants.getString(localDB.getParameters().getLanguage(), Constants.WATCH_VIDEO));

            tvSubscription.setVisibility(GONE);
            tvDescriptionOfSubscription.setVisibility(GONE);
            btnSubscription.setVisibility(View.GONE);

        } else {
            tvBuyPack.setText(Constants.getString(localDB.getParameters().getLanguage(), Constants.BUY_THIS_DECK));
            tvPackDescription.setText(Constants.getString(localDB.getParameters().getLanguage(), Constants.BUY_DECK_AND_PLAY_FOREVER_WITH_IT)
                    .replace(Constants.PACK_NAME, pack.getName(localDB.getParameters().getLanguage())));

            // A pack with no price fills the placeholder with an empty string, and the rest of the
            // label stays.
            btnBuy.setText(Constants.getString(localDB.getParameters().getLanguage(), Constants.BUY_FOR)
                    .replace(Constants.PRICE, pack.getPrice() != null ? pack.getPrice() : ""));
        }

        // Set in every case, even when the views were hidden above.
        tvSubscription.setText(Constants.getString(localDB.getParameters().getLanguage(), Constants.OR_GET_THEM_ALL));
        tvDescriptionOfSubscription.setText(Constants.getString(localDB.getParameters().getLanguage(),
                Constants.SUBSCRIBE_ALL_DRINKTONIC_DECKS_AVALAIBLE));
        btnSubscription.setText(Constants.getString(localDB.getParameters().getLanguage(), Constants.SUBSCRIBE_FOR)
                .replace(Constants.PRICE, subscriptionPrice));
        btnCancel.setText(Constants.getString(localDB.getParameters().getLanguage(), Constants.BACK));
    }

    private void setListeners() {
        btnBuy.setOnClickListener(view -> {
            // The sound plays before the action, on every button.
            mainPresenter.playSound(R.raw.interface_button);

            // Uses the same name tests, in the same order, as setTexts.
            if (pack.getName(localDB.getParameters().getLanguage()).equals(Constants.getString(localDB.getParameters().getLanguage(), Constants.MORE_PARTY))) {
                mainPresenter.rateDrinktonic();

                // The purchase carries only the pack's purchase id; every other field is blank or
                // zero.
                mainPresenter.unblockMorePartyPack(new Purchase(pack.getPurchaseId(),
                        "", "", 0, "", "", ""));

            } else if (pack.getName(localDB.getParameters().getLanguage()).equals(Constants.getString(localDB.getParameters().getLanguage(), Constants.CHILLING_TIME))) {
                mainPresenter.showVideoReward(pack);

            } else {
                mainPresenter.buyPack(pack);
            }

            // Dismissal follows every branch, right after the presenter call returns.
            onDismissListener.onDismiss();
        });

        btnSubscription.setOnClickListener(view -> {
            mainPresenter.playSound(R.raw.interface_button);

            mainPresenter.buySubscription();

            onDismissListener.onDismiss();
        });

        btnCancel.setOnClickListener(view -> {
            mainPresenter.playSound(R.raw.interface_button);

            onDismissListener.onDismiss();
        });
    }

    /**
     * No animation event is handled; the four callbacks only fulfil the listener interface.
     */
    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {

    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
