/*
 * Builds and drives the settings drawer inside a NavigationView. It looks up its views, fills them
 * with the initial values passed in, sets their labels and text sizes, and routes each tap to the
 * presenter. The constructor creates the listeners before initUI attaches them. It registers
 * itself with the presenter last, after which the presenter can flip the ads switch and show the
 * cancel-subscription row through SettingsImp. Language changes go to the presenter first, and
 * then the drawer's labels are reset with localized strings from Constants.
 */
package com.mirinia.drinktonic.ui.main;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.mirinia.drinktonic.R;
import com.mirinia.drinktonic.utils.Constants;

public class Settings implements SettingsImp {
    private NavigationView navView;
    /**
     * The fields from language to subscription hold the values given at construction. Only initUI
     * reads them; later changes go through the views and the presenter.
     */
    private String language;
    private boolean vibration;
    private boolean audio;
    private boolean ads;
    private boolean subscription;
    private MainMVP.Presenter presenter;
    /**
     * Selects which set of text-size dimensions initUI applies, and is compared for exact
     * equality.
     */
    private float offsetCardPagerPadding;
    private TextView tvLanguages;
    private TextView tvEnglish;
    private TextView tvSpanish;
    private RadioGroup rgLanguage;
    private TextView tvInfo;
    private TextView tvExtras;
    private TextView tvAudio;
    private Switch swAudio;
    private TextView tvVibration;
    private Switch swVibration;
    private TextView tvRemoveAds;
    private Switch swRemoveAds;
    private TextView tvCancelSubscription;
    private TextView tvAboutUsTitle;
    private TextView tvAboutUsDescription;
    private Button btnRateDrinktonic;
    private View.OnClickListener ivCloseListener;
    private RadioGroup.OnCheckedChangeListener rgLanguageListener;
    private View.OnClickListener tvLanguageListener;
    private View.OnClickListener swAudioListener;
    private View.OnClickListener swVibrationListener;
    private View.OnClickListener swRemoveAdsListener;
    private View.OnClickListener tvCancelSubscriptionListener;
    private View.OnClickListener btnRateDrinktonicListener;

    public Settings(NavigationView navView, String language, boolean vibration, boolean audio,
                    boolean ads, boolean subscription, MainMVP.Presenter presenter,
                    float offsetCardPagerPadding) {
        this.navView = navView;
        this.language = language;
        this.vibration = vibration;
        this.audio = audio;
        this.ads = ads;
        this.subscription = subscription;
        this.presenter = presenter;
        this.offsetCardPagerPadding = offsetCardPagerPadding;

        // The listeners are created first because initUI attaches them. Registration with the
        // presenter comes last, once setSwitchAds and enableSubscription have views to act on.
        setupListener();
        initUI();

        this.presenter.setSettingsImpl(this);
    }

    private void setupListener() {
        ivCloseListener = v -> presenter.closeDrawer();

        // Any checked id other than rbEnglish is treated as Spanish. The presenter is updated
        // before the drawer's own labels.
        rgLanguageListener = (group, checkedId) -> {
            presenter.playSound(R.raw.interface_button);

            if (checkedId == R.id.rbEnglish) {
                presenter.updateLanguage(Constants.ENGLISH);
                updateLanguage(Constants.ENGLISH);
            } else {
                presenter.updateLanguage(Constants.SPANISH);
                updateLanguage(Constants.SPANISH);
            }
        };

        tvLanguageListener = v -> {
            // Tapping a language label checks its radio button, which fires rgLanguageListener, so
            // labels and buttons share one path. Child 0 is Spanish and child 1 is English, as
            // initUI also assumes.
            if (v == tvEnglish) {
                ((RadioButton) rgLanguage.getChildAt(1)).setChecked(true);
            } else if (v == tvSpanish) {
                ((RadioButton) rgLanguage.getChildAt(0)).setChecked(true);
            }
        };

        swAudioListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A switch toggles before its click listener runs, so isChecked already gives the
                // new state.
                presenter.playSound(R.raw.interface_button);
                presenter.updateAudio(swAudio.isChecked());
            }
        };

        swVibrationListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.playSound(R.raw.interface_button);
                presenter.updateVibration(swVibration.isChecked());
            }
        };

        swRemoveAdsListener = v -> {
            presenter.playSound(R.raw.interface_button);
            // Sends the negation: checking the switch asks the presenter to remove ads, which may
            // start a purchase and set the switch back off until that purchase completes.
            presenter.updateAds(!swRemoveAds.isChecked());
        };

        tvCancelSubscriptionListener = v -> presenter.showCancelSubscriptionPopup();

        btnRateDrinktonicListener = v -> {
            presenter.playSound(R.raw.interface_button);
            presenter.rateDrinktonic();
        };
    }

    private void initUI() {
        // Every view comes from the drawer's own layout. ivClose needs no field because only its
        // listener is used.
        ImageView ivClose = navView.findViewById(R.id.ivClose);
        tvLanguages = navView.findViewById(R.id.tvLanguage);
        rgLanguage = navView.findViewById(R.id.rgLanguage);
        tvEnglish = navView.findViewById(R.id.tvEnglish);
        tvSpanish = navView.findViewById(R.id.tvSpanish);
        tvInfo = navView.findViewById(R.id.tvInfo);
        tvExtras = navView.findViewById(R.id.tvExtras);
        tvAudio = navView.findViewById(R.id.tvAudio);
        swAudio = navView.findViewById(R.id.swAudio);
        tvVibration = navView.findViewById(R.id.tvVibration);
        swVibration = navView.findViewById(R.id.swVibration);
        tvRemoveAds = navView.findViewById(R.id.tvRemoveAds);
        swRemoveAds = navView.findViewById(R.id.swRemoveAds);
        tvCancelSubscription = navView.findViewById(R.id.tvCancelSubscription);
        tvAboutUsTitle = navView.findViewById(R.id.tvAboutUsTitle);
        tvAboutUsDescription = navView.findViewById(R.id.tvAboutUsDescription);
        btnRateDrinktonic = navView.findViewById(R.id.btnRateDrinktonic);

        ivClose.setOnClickListener(ivCloseListener);
        tvEnglish.setOnClickListener(tvLanguageListener);
        tvSpanish.setOnClickListener(tvLanguageListener);
        // This listener is attached before the radio button is checked below, so that check can
        // fire it and run presenter.updateLanguage during construction. The presenter's sound
        // stays off until setup is done.
        rgLanguage.setOnCheckedChangeListener(rgLanguageListener);
        swAudio.setOnClickListener(swAudioListener);
        swVibration.setOnClickListener(swVibrationListener);
        swRemoveAds.setOnClickListener(swRemoveAdsListener);
        tvCancelSubscription.setOnClickListener(tvCancelSubscriptionListener);
        btnRateDrinktonic.setOnClickListener(btnRateDrinktonicListener);

        // The labels are filled from the stored language even when it matches neither constant; in
        // that case no radio button is checked.
        updateLanguage(language);

        if (this.language.equals(Constants.SPANISH)) {
            RadioButton rbSpanish = (RadioButton) rgLanguage.getChildAt(0);
            rbSpanish.setChecked(true);
        } else if (this.language.equals(Constants.ENGLISH)) {
            RadioButton rbEnglish = (RadioButton) rgLanguage.getChildAt(1);
            rbEnglish.setChecked(true);
        }

        // setChecked does not call click listeners, so restoring these states sends nothing to the
        // presenter.
        swVibration.setChecked(vibration);
        swAudio.setChecked(audio);
        swRemoveAds.setChecked(ads);

        // Without a subscription the cancel row is taken out of the layout with GONE;
        // enableSubscription can show it later.
        tvCancelSubscription.setVisibility(subscription ? View.VISIBLE : View.GONE);

        // The font is loaded once from the app assets and shared by every text view in the drawer.
        Typeface avenirTypeface = Typeface.createFromAsset(navView.getContext().getAssets(),
                "fonts/Avenir.ttc");

        tvLanguages.setTypeface(avenirTypeface);
        tvEnglish.setTypeface(avenirTypeface);
        tvSpanish.setTypeface(avenirTypeface);
        tvInfo.setTypeface(avenirTypeface);
        tvExtras.setTypeface(avenirTypeface);
        tvAudio.setTypeface(avenirTypeface);
        tvVibration.setTypeface(avenirTypeface);
        tvRemoveAds.setTypeface(avenirTypeface);
        tvCancelSubscription.setTypeface(avenirTypeface);
        tvAboutUsTitle.setTypeface(avenirTypeface);
        tvAboutUsDescription.setTypeface(avenirTypeface);
        btnRateDrinktonic.setTypeface(avenirTypeface);

        // 6.0 and 6.5 pick the _3 dimension set, and 5.0 and 5.5 pick the _2 set. Any other value,
        // such as 6.2, keeps the sizes from the layout. Sizes are passed as pixels because
        // getDimension already returns px.
        if (offsetCardPagerPadding == 6.0f
                || offsetCardPagerPadding == 6.5f) {
            tvLanguages.setTextSize(TypedValue.COMPLEX_UNIT_PX, navView.getContext().getResources()
                    .getDimension(R.dimen.settings_header_section_3));
            tvEnglish.setTextSize(TypedValue.COMPLEX_UNIT_PX, navView.getContext().getResources()
                    .getDimension(R.dimen.settings_options_3));
            tvSpanish.setTextSize(TypedValue.COMPLEX_UNIT_PX, navView.getContext().getResources()
                    .getDimension(R.dimen.settings_options_3));
            tvInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, navView.getContext().getResources()
                    .getDimension(R.dimen.settings_help_us_translate_3));
            tvExtras.setTextSize(TypedValue.COMPLEX_UNIT_PX, navView.getContext().getResources()
                    .getDimension(R.dimen.settings_header_section_3));
            tvAudio.setTextSize(TypedValue.COMPLEX_UNIT_PX, navView.getContext().getResources()
                    .getDimension(R.dimen.settings_options_3));
            tvVibration.setTextSize(TypedValue.COMPLEX_UNIT_PX, navView.getContext().getResources()
                    .getDimension(R.dimen.settings_options_3));
            tvRemoveAds.setTextSize(TypedValue.COMPLEX_UNIT_PX, navView.getContext().getResources()
                    .getDimension(R.dimen.settings_options_3));
            tvCancelSubscription.setTextSize(TypedValue.COMPLEX_UNIT_PX, navView.getContext()
                    .getResources().getDimension(R.dimen.settings_options_3));
            tvAboutUsTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, navView.getContext()
                    .getResources().getDimension(R.dimen.settings_header_section_3));
            tvAboutUsDescription.setTextSize(TypedValue.COMPLEX_UNIT_PX, navView.getContext()
                    .getResources().getDimension(R.dimen.settings_about_us_description_3));
            btnRateDrinktonic.setTextSize(TypedValue.COMPLEX_UNIT_PX, navView.getContext()
                    .getResources().getDimension(R.dimen.settings_rate_button_3));
        } else if (offsetCardPagerPadding == 5.0f
                || offsetCardPagerPadding == 5.5f) {
            tvLanguages.setTextSize(TypedValue.COMPLEX_UNIT_PX, navView.getContext().getResources()
                    .getDimension(R.dimen.settings_header_section_2));
            tvEnglish.setTextSize(TypedValue.COMPLEX_UNIT_PX, navView.getContext().getResources()
                    .getDimension(R.dimen.settings_options_2));
            tvSpanish.setTextSize(TypedValue.COMPLEX_UNIT_PX, navView.getContext().getResources()
                    .getDimension(R.dimen.settings_options_2));
            tvInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, navView.getContext().getResources()
                    .getDimension(R.dimen.settings_help_us_translate_2));
            tvExtras.setTextSize(TypedValue.COMPLEX_UNIT_PX, navView.getContext().getResources()
                    .getDimension(R.dimen.settings_header_section_2));
            tvAudio.setTextSize(TypedValue.COMPLEX_UNIT_PX, navView.getContext().getResources()
                    .getDimension(R.dimen.settings_options_2));
            tvVibration.setTextSize(TypedValue.COMPLEX_UNIT_PX, navView.getContext().getResources()
                    .getDimension(R.dimen.settings_options_2));
            tvRemoveAds.setTextSize(TypedValue.COMPLEX_UNIT_PX, navView.getContext().getResources()
                    .getDimension(R.dimen.settings_options_2));
            tvCancelSubscription.setTextSize(TypedValue.COMPLEX_UNIT_PX, navView.getContext()
                    .getResources().getDimension(R.dimen.settings_options_2));
            tvAboutUsTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, navView.getContext()
                    .getResources().getDimension(R.dimen.settings_header_section_2));
            tvAboutUsDescription.setTextSize(TypedValue.COMPLEX_UNIT_PX, navView.getContext()
                    .getResources().getDimension(R.dimen.settings_about_us_description_2));
            btnRateDrinktonic.setTextSize(TypedValue.COMPLEX_UNIT_PX, navView.getContext()
                    .getResources().getDimension(R.dimen.settings_rate_button_2));
        }
    }

    private void updateLanguage(String language) {
        // Each label is looked up in Constants by language and key, and the about text joins two
        // strings with a blank line.
        tvLanguages.setText(Constants.getString(language, Constants.LANGUAGE));
        tvEnglish.setText(Constants.getString(language, Constants.ENGLISH_LABEL));
        tvSpanish.setText(Constants.getString(language, Constants.SPANISH_LABEL));
        tvInfo.setText(Constants.getString(language, Constants.HELP_US_TO_TRANSLATE));
        tvExtras.setText(Constants.getString(language, Constants.MORE));
        tvAudio.setText(Constants.getString(language, Constants.AUDIO));
        tvVibration.setText(Constants.getString(language, Constants.VIBRATION));
        tvRemoveAds.setText(Constants.getString(language, Constants.REMOVE_ADS));
        tvCancelSubscription.setText(Constants.getString(language, Constants
                .CANCEL_SUBSCRIPTION));
        tvAboutUsTitle.setText(Constants.getString(language, Constants.ABOUT_DRINKTONIC));
        tvAboutUsDescription.setText(Constants.getString(language, Constants
                .DESCRIPTION_OF_DRINKTONIC) + "\n\n" + Constants.getString(language, Constants
                .WKS_RESPONSABILITY));
        btnRateDrinktonic.setText(Constants.getString(language,
                Constants.RATE_DRINKTONIC_WITH_FIVE_STARS));
    }

    @Override
    public void setSwitchAds(boolean state) {
        // Used by the presenter to undo or confirm the ads switch. setChecked does not fire the
        // click listener, so this sends no new request.
        swRemoveAds.setChecked(state);
    }

    @Override
    public void enableSubscription() {
        // Called once a subscription purchase has been saved; nothing in this class hides the row
        // again.
        tvCancelSubscription.setVisibility(View.VISIBLE);
    }

}
