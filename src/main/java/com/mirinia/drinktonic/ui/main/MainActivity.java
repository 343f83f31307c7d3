/*
 * Main screen activity: it shows a swipeable row of pack cards, a seek bar that tracks the current
 * card, a subtitle, a selected-packs counter and a play button, with a navigation drawer for
 * settings. It is the passive View of an MVP pair. onCreate binds the views and wires the drawer.
 * onResume hands the activity to the injected presenter and asks it to push texts and packs. The
 * first window-focus change measures the free vertical space, picks a card padding factor, and
 * then asks the presenter to build settings and cards. Most visible changes arrive as presenter
 * callbacks, and a wake lock is held from onResume to onPause.
 */
package com.mirinia.drinktonic.ui.main;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.navigation.NavigationView;
import com.mirinia.drinktonic.R;
import com.mirinia.drinktonic.data.model.Pack;
import com.mirinia.drinktonic.ui.base.BaseActivity;
import com.mirinia.drinktonic.ui.custom.popup.CustomAlertDialog;
import com.mirinia.drinktonic.ui.custom.slide_card.CardFragmentPagerAdapter;
import com.mirinia.drinktonic.ui.custom.slide_card.CardPagerAdapter;
import com.mirinia.drinktonic.ui.custom.slide_card.ShadowTransformer;
import com.mirinia.drinktonic.utils.Banner;
import com.mirinia.drinktonic.utils.ConfigUtils;

import java.util.List;

import javax.inject.Inject;

public class MainActivity extends BaseActivity implements MainMVP.View,
        NavigationView.OnNavigationItemSelectedListener {

    @BindView(R.id.nav_view)
    NavigationView navView;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.tvSubtitle)
    TextView tvSubtitle;
    @BindView(R.id.btPlay)
    Button btPlay;
    @BindView(R.id.tvSelectedPacks)
    TextView tvSelectedPacks;
    @BindView(R.id.llPager)
    LinearLayout llPager;
	
	/**
	 * Assigned by getActivityComponent().inject(this) at the end of onCreate, so it is null
	 * earlier in onCreate and nothing there may use it.
	 */
	@Inject
    MainMVP.Presenter presenter;
	
    /**
     * Obtained once in onCreate, then acquired on every onResume and released on every onPause, so
     * the two calls stay paired.
     */
    private PowerManager.WakeLock wakeLock;

    private Banner banner;

    private CardFragmentPagerAdapter pagerAdapter = null;
    private CardPagerAdapter cardPagerAdapter;
    /**
     * Becomes true after the first window-focus change builds the cards. Until then onResume
     * repeats its presenter setup, and later focus changes rebuild only settings.
     */
    private boolean isUICreated = false;

    /**
     * Divisor of the screen width that gives the card pager's portrait side padding, so a larger
     * value means thinner padding. It starts at 4.0, may be raised in onWindowFocusChanged when
     * the gap between subtitle and seek bar is tall relative to the pager width, and is also
     * handed to Settings.
     */
    private float offsetCardPagerPadding = 4.0f;
    private final float OFFSET_PADDING = 1.27f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, so its window change is in place before
        // the layout is inflated.
        ConfigUtils.removeActionBar(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must come before the next lines, which use toolbar, drawerLayout and navView.
        ButterKnife.bind(this);
        wakeLock = ConfigUtils.wakeLockOn(this);
        setSupportActionBar(toolbar);
        setMasterDetail();
		getActivityComponent().inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        wakeLock.acquire();
        // The presenter gets this view first because every later call here reports back through
        // it.
        if (!isUICreated) {
            presenter.setView(this);
            presenter.loadVideoReward();
            presenter.setSubtitle();
            presenter.setStartButtonText();
            presenter.setSelectedPacksText(0);
            setTypeface();
            // The extras are passed as they are and may be null when the activity was started
            // without any.
            presenter.managePacks(getIntent().getExtras());
        }
    }


    /**
     * Ties the toolbar icon to the drawer. syncState makes the icon match the drawer's current
     * state, and menu taps come back to onNavigationItemSelected.
     */
    private void setMasterDetail() {
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawerLayout, toolbar, R.string.app_name, R.string.app_name);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        navView.setNavigationItemSelectedListener(this);
    }

    @Override
    public void loadVideoReward() {
        // A new Banner replaces any earlier one on each call, and showVideoReward uses the last
        // one created, so this must run first.
        banner = new Banner(this, presenter);
        banner.loadVideoReward();
    }

    @Override
    public void setSubtitle(String text) {
        tvSubtitle.setText(text);
    }

    @Override
    public void setSelectedPacksText(String text) {
        tvSelectedPacks.setText(text);
    }

    /**
     * Loads the font from assets on each call and applies it to the subtitle, the counter and the
     * play button.
     */
    public void setTypeface() {
        Typeface myFont = Typeface.createFromAsset(getAssets(), "fonts/Avenir.ttc");
        tvSubtitle.setTypeface(myFont);
        tvSelectedPacks.setTypeface(myFont);
        btPlay.setTypeface(myFont);
    }

    @Override
    public void setStartButtonText(String text) {
        btPlay.setText(text);
    }

    @Override
    public void setupSettings(String language, boolean vibration, boolean audio, boolean ads, boolean subscription) {
        // The Settings object is not kept. It receives the padding factor as it stands, which is
        // the value chosen in onWindowFocusChanged just before presenter.setupSettings.
        new Settings(navView, language, vibration, audio, ads, subscription, presenter, offsetCardPagerPadding);
    }

    /**
     * Runs on every focus gain and loss, not only the first. The views are laid out by now, so
     * their sizes and positions are real. heightPager is the gap from the subtitle's bottom, plus
     * a medium margin, to the seek bar's top.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        float subtitleBottom = tvSubtitle.getHeight() + tvSubtitle.getY()
                + getResources().getDimension(R.dimen.margin_medium);
        float widthLL = llPager.getWidth();
        float seekBarTop = seekBar.getY();

        double heightPager = (seekBarTop - subtitleBottom);

        // Bands of heightPager relative to the pager width choose the padding factor, and above
        // 1.125 times the width they also resize the pager. Example: width 1000 px and gap 1250 px
        // fall in (1200, 1275], giving factor 5.5 and a centred 1000 x 1050 pager. A gap of 1050
        // px or less matches no band and leaves the factor and the layout unchanged.
        if (heightPager > (1.05 * widthLL) && heightPager <= (1.125 * widthLL)) {
            offsetCardPagerPadding = 4.5f;
        } else if (heightPager > (1.125 * widthLL) && heightPager <= (1.2 * widthLL)) {
            offsetCardPagerPadding = 5.0f;
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) widthLL, (int) (1.0f * widthLL));
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            llPager.setLayoutParams(lp);
        } else if (heightPager > (1.2 * widthLL) && heightPager <= (1.275 * widthLL)) {
            offsetCardPagerPadding = 5.5f;
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) widthLL, (int) (1.05f * widthLL));
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            llPager.setLayoutParams(lp);
        } else if (heightPager > (1.275 * widthLL) && heightPager <= (1.35 * widthLL)) {
            offsetCardPagerPadding = 6.0f;
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) widthLL, (int) (1.1f * widthLL));
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            llPager.setLayoutParams(lp);
        } else if (heightPager > (1.35 * widthLL) && heightPager <= (1.425 * widthLL)) {
            offsetCardPagerPadding = 6.5f;
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) widthLL, (int) (1.15f * widthLL));
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            llPager.setLayoutParams(lp);
        } else if (heightPager > (1.425 * widthLL)) {
            offsetCardPagerPadding = 6.5f;
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) widthLL, (int) (1.15f * widthLL));
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            llPager.setLayoutParams(lp);
        }

        // Settings are rebuilt on every focus change, while the isUICreated guard below builds
        // cards only once.
        presenter.setupSettings();

        if (!isUICreated) {
            presenter.setupCards();
            isUICreated = true;
        }
    }

    @Override
    public void setupCards(List<Pack> packs, List<Pack> otherApps, String language) {
        int displayWidth = getResources().getDisplayMetrics().widthPixels;
        int orientation = getResources().getConfiguration().orientation;
        ViewPager viewPager = findViewById(R.id.viewPager);
        // The adapter receives the padding factor as measured in onWindowFocusChanged.
        cardPagerAdapter = new CardPagerAdapter(offsetCardPagerPadding);

        // Regular packs are added before other-app cards, so pager positions list packs first.
        // Language and presenter are set inside the loops, so they reach the adapter only when at
        // least one card is added.
        for (Pack pack : packs) {
            cardPagerAdapter.addCardPack(pack);
            cardPagerAdapter.setLanguage(language);
            cardPagerAdapter.setPresenter(presenter);
        }

        for (Pack pack : otherApps) {
            cardPagerAdapter.addCardPack(pack);
            cardPagerAdapter.setLanguage(language);
            cardPagerAdapter.setPresenter(presenter);
        }

        ShadowTransformer fragmentCardShadowTransformer
                = new ShadowTransformer(viewPager, cardPagerAdapter, seekBar, presenter);
        fragmentCardShadowTransformer.enableScaling(true);

        viewPager.setAdapter(cardPagerAdapter);
        viewPager.setPageTransformer(false, fragmentCardShadowTransformer);
        // The number of pages kept alive on each side equals the number of regular packs;
        // other-app cards are not counted.
        viewPager.setOffscreenPageLimit(packs.size());

        float density = getResources().getDisplayMetrics().density;

        // Dp sizes are converted with the screen density; at density 2.0 this gives 64, 48 and 40
        // px.
        int bottomPaddingInt = (int) (density * 32f);
        int topPaddingInt = (int) (density * 24f);
        int sidePaddingInt = (int) (density * 20f);

        viewPager.setPageMargin(sidePaddingInt);

        int px = 0;
        // Landscape padding is a fixed share of the display width, so 2200 px gives 800 px per
        // side. Portrait divides by the padding factor, so 1080 px with factor 5.0 gives 216 px
        // per side.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            px = (int) (displayWidth / 2.75);
            viewPager.setPadding(px, topPaddingInt, px, bottomPaddingInt);
        } else {
            viewPager.setPadding((int) (displayWidth / offsetCardPagerPadding), topPaddingInt, (int) (displayWidth / offsetCardPagerPadding), bottomPaddingInt);
        }
        // The seek bar range covers every card, other apps included.
        presenter.manageSeekbar(packs.size() + otherApps.size());
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // The seek bar is sized to half the display width in landscape and to width / 1.5 in
            // portrait (1080 to 720 px). It stays centred above the selected-packs text and keeps
            // its current height.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(displayWidth / 2, seekBar.getHeight());
            lp.addRule(RelativeLayout.ABOVE, R.id.tvSelectedPacks);
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            lp.bottomMargin = (int) getResources().getDimension(R.dimen.margin_medium);
            seekBar.setLayoutParams(lp);
        } else {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) (displayWidth / 1.5), seekBar.getHeight());
            lp.addRule(RelativeLayout.ABOVE, R.id.tvSelectedPacks);
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            lp.bottomMargin = (int) getResources().getDimension(R.dimen.main_seekbar_margin_bottom);
            seekBar.setLayoutParams(lp);
        }
    }

    @Override
    public void updatePack(Pack pack) {
        // cardPagerAdapter exists only after setupCards has run.
        cardPagerAdapter.updatePack(pack);
    }

    @Override
    public void setSeekbarLength(int seekbarLength) {
        seekBar.setMax(seekbarLength);
    }

    @Override
    public void setSeekbarPosition(int position) {
        seekBar.setProgress(position);
    }

    @Override
    public void setVisibilityOfStartButton(int visibility) {
        btPlay.setVisibility(visibility);
    }

    @Override
    public void showPurchasePopup(final Pack pack, String alertMessage) {
        CustomAlertDialog dialog = new CustomAlertDialog(this, R.style.DialogTheme);
        dialog.setupPurchaseView(80f, 80f, presenter, pack, alertMessage).showDialog();
    }

    @Override
    public void showVideoReward(final Pack pack) {
        banner.showVideoReward(pack);
    }

    @Override
    public void showCancelSubscriptionPopup() {
        new CustomAlertDialog(this, R.style.DialogTheme)
                .setupCancelSubscriptionView().showDialog();
    }

    @Override
    public void closeDrawer() {
        drawerLayout.closeDrawer(GravityCompat.START);

    }

    /**
     * The sound is requested before the presenter moves on to the players screen.
     */
    @OnClick(R.id.btPlay)
    public void onViewClicked() {
        presenter.playSound(R.raw.interface_button);
        presenter.startPlayersActivity();
    }

    /**
     * Example: 16 dp at density 3.0 returns 48.0 px; the result is not rounded.
     */
    public static float dpToPixels(int dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Every item only closes the drawer; returning true marks the item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Back first closes an open drawer. Otherwise the presenter shows its exit dialog, and the
     * activity is not finished here.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            presenter.showExitDialog();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        wakeLock.release();
    }


}
