/*
 * Shows the player setup screen: a toolbar, localized subtitle and labels, a three-column grid of
 * players, less and more buttons, a play button and a banner that can be hidden. It is the passive
 * view of the players MVP contract. onResume hands the activity to the injected presenter, which
 * then sets texts, lists and the banner through the View methods. Button and cell clicks go back
 * to the presenter, each after a button sound, and player list changes go straight to the injected
 * PlayersAdapter. A wake lock obtained in onCreate is acquired in onResume and released in
 * onPause.
 */
package com.mirinia.drinktonic.ui.players;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirinia.drinktonic.R;
import com.mirinia.drinktonic.data.db.model.Player;
import com.mirinia.drinktonic.ui.base.BaseActivity;
import com.mirinia.drinktonic.ui.custom.popup.CustomAlertDialog;
import com.mirinia.drinktonic.utils.Banner;
import com.mirinia.drinktonic.utils.ConfigUtils;

import java.util.List;

import javax.inject.Inject;

public class PlayersActivity extends BaseActivity implements PlayersMVP.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tvSubtitle)
    TextView tvSubtitle;

    @BindView(R.id.tvNumberOfPlayers)
    TextView tvNumberOfPlayers;

    @BindView(R.id.tvPlayers)
    TextView tvPlayers;

    @BindView(R.id.rvPlayers)
    RecyclerView rvPlayers;

    @BindView(R.id.btnPlay)
    Button btnPlay;

    @BindView(R.id.banner)
    LinearLayout llAd;

    @BindView(R.id.rlPlayers)
    RelativeLayout rlPlayers;

    @Inject
    PlayersMVP.Presenter presenter;

    @Inject
    PlayersAdapter playersAdapter;
    /**
     * Obtained once in onCreate; onResume acquires it and onPause releases it, so each acquire has
     * one matching release over each visible period.
     */
    private PowerManager.WakeLock wakeLock;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        ConfigUtils.removeActionBar(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_players);
        ButterKnife.bind(this);
        wakeLock = ConfigUtils.wakeLockOn(this);

        setSupportActionBar(toolbar);

        // Fills presenter and playersAdapter; nothing that uses them may run before this, which
        // holds because onResume always follows onCreate.
        getActivityComponent().inject(this);

        // getSupportActionBar is non-null only because setSupportActionBar(toolbar) ran above; the
        // up arrow shown here is handled by onSupportNavigateUp.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        wakeLock.acquire();

        // Hands this view over first, so it is set before loadBanner and initUI run.
        presenter.setView(this);
        presenter.loadBanner();

        setTypeface();
        presenter.initUI();
    }

    @Override
    public void loadBanner() {
        new Banner(this, (LinearLayout) findViewById(R.id.bannerContainer));
    }

    @Override
    public void hideBanner() {
        // Collapses the banner container and gives rlPlayers a top padding of margin_medium
        // instead.
        llAd.setVisibility(View.GONE);
        rlPlayers.setPadding(
                0,
                (int) getResources().getDimension(R.dimen.margin_medium),
                0,
                0);
    }

    public void setTypeface() {
        // The font is read from assets on every resume and applied to the subtitle, the players
        // label and the play button; tvNumberOfPlayers keeps its default face.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Avenir.ttc");
        tvSubtitle.setTypeface(typeface);
        tvPlayers.setTypeface(typeface);
        btnPlay.setTypeface(typeface);
    }

    @Override
    public void setSubtitle(String text) {
        tvSubtitle.setText(text);
    }

    @Override
    public void setNumberOfPlayers(String text) {
        tvNumberOfPlayers.setText(text);
    }

    @Override
    public void setPlayersText(String text) {
        tvPlayers.setText(text);
    }

    @Override
    public void addItemsToRecyclerView(List<Player> items) {
        playersAdapter.addPlayers(items);
    }

    @Override
    public void setupRecyclerView() {
        // A tap on a player cell or on its edit button plays the button sound and opens the popup
        // for that player; the cast relies on the adapter passing Player objects.
        playersAdapter.setRecyclerViewClickListener((v, object) -> {
            presenter.playSound(R.raw.interface_button);
            presenter.showPlayerPopup((Player) object);
        });
        // Three equal columns filled row by row, so for example seven players fill rows of 3, 3
        // and 1.
        rvPlayers.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        rvPlayers.setAdapter(playersAdapter);
    }

    @Override
    public void setPlayText(String text) {
        btnPlay.setText(text);
    }

    @Override
    public void addPlayerToRecyclerView(Player player) {
        playersAdapter.addPlayer(player);
    }

    @Override
    public void updatePlayerToRecyclerView(Player player) {
        playersAdapter.updatePlayer(player);
    }

    @Override
    public void removePlayerToRecyclerView(Player player) {
        playersAdapter.removePlayer(player);
    }

    @Override
    public void showPlayerPopup(Player player) {
        new CustomAlertDialog(this, R.style.DialogTheme)
                .setupPlayerView(80,80, presenter, player)
                .showDialog();
    }

    @OnClick({R.id.btnLess, R.id.btnMore})
    public void onViewClicked(View view) {
        // btnLess and btnMore share this handler; the view id decides whether the presenter
        // removes or adds a player, and both play the same sound first.
        switch (view.getId()) {
            case R.id.btnLess:
                presenter.playSound(R.raw.interface_button);
                presenter.removePlayer();
                break;
            case R.id.btnMore:
                presenter.playSound(R.raw.interface_button);
                presenter.addPlayer();
                break;
        }
    }

    @OnClick(R.id.btnPlay)
    public void onViewClicked() {
        presenter.playSound(R.raw.interface_button);
        presenter.startGame();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Treats the toolbar up arrow like the back button; returning true reports the navigation
        // as handled.
        onBackPressed();
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        wakeLock.release();
    }
}
