/*
 * Hosts the game's three fragments in one container and swaps them with replace transactions when
 * the presenter asks. The screen is kept awake while the activity is in front.
 */
package com.mirinia.drinktonic.ui.game;

import android.os.Bundle;
import android.os.PowerManager;

import androidx.fragment.app.Fragment;

import com.mirinia.drinktonic.R;
import com.mirinia.drinktonic.data.model.Deck;
import com.mirinia.drinktonic.ui.base.BaseActivity;
import com.mirinia.drinktonic.ui.game.data_loader_fragment.DataLoaderFragment;
import com.mirinia.drinktonic.ui.game.game_fragment.GameZoneFragment;
import com.mirinia.drinktonic.ui.game.game_over_fragment.GameOverFragment;
import com.mirinia.drinktonic.utils.ConfigUtils;

import javax.inject.Inject;

/**
 * Game screen. It shows the loader with the packs chosen on the main screen, then the card zone
 * with the built deck, then the game over screen.
 */
public class GameActivity extends BaseActivity implements GameMVP.View {

    @Inject
    GameMVP.Presenter presenter;

    @Inject
    DataLoaderFragment dataLoaderFragment;

    @Inject
    GameZoneFragment gameZoneFragment;

    @Inject
    GameOverFragment gameOverFragment;

    /**
     * Created once in onCreate; acquired in onResume and released in onPause, so each acquire is
     * matched by one release.
     */
    private PowerManager.WakeLock wakeLock;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ConfigUtils.removeActionBar(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        wakeLock = ConfigUtils.wakeLockOn(this);

        // Injection must come before setView, or the presenter field would still be null.
        getActivityComponent().inject(this);
        presenter.setView(this);

        // The extras carry the chosen pack ids under R.string.list_of_packs.
        dataLoaderFragment.setArguments(getIntent().getExtras());
        showFragment(dataLoaderFragment);
    }

    @Override
    protected void onResume() {
        super.onResume();
        wakeLock.acquire();
    }

    public GameMVP.Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void showGameZoneFragment(Deck deck) {
        Bundle arguments = new Bundle();
        // The deck travels as a Parcelable under the string resource deck, in the arguments that
        // the card zone fragment passes to its presenter.
        arguments.putParcelable(getString(R.string.deck), deck);
        gameZoneFragment.setArguments(arguments);
        showFragment(gameZoneFragment);
    }

    @Override
    public void showGameOverFragment() {
        showFragment(gameOverFragment);
    }

    private void showFragment(Fragment fragment) {
        // Replace removes whichever fragment is currently in the container, so only one game stage
        // is shown at a time.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.flContainer, fragment)
                .commit();
    }

    @Override
    public void onBackPressed() {
        // Back does not leave at once; the presenter asks the player to confirm through the exit
        // dialog.
        presenter.showExitDialog();
    }

    @Override
    protected void onPause() {
        super.onPause();
        wakeLock.release();
    }
}
