/*
 * Fills the game-over view with texts from the model and a fixed animation speed, and handles the
 * two buttons. setView must be called before init, which the fragment does in setup before
 * onResume. Rating opens a link from the string resources and going back finishes the hosting
 * activity. Sounds play only when audio is on.
 */
package com.mirinia.drinktonic.ui.game.game_over_fragment;

import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.mirinia.drinktonic.R;
import com.mirinia.drinktonic.utils.Constants;
import com.mirinia.drinktonic.utils.SoundUtils;

public class GameOverPresenter implements GameOverMVP.Presenter {
    private GameOverMVP.Model model;
    private GameOverMVP.View view;
    private AppCompatActivity appCompatActivity;

    public GameOverPresenter(AppCompatActivity appCompatActivity, GameOverMVP.Model model) {
        this.model = model;
        this.appCompatActivity = appCompatActivity;
    }

    @Override
    public void setView(GameOverMVP.View view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.setTitle(model.getTitle());
        manageLottieAnimation();
        view.setRateDrinktonicText(model.getRateDrinktonicText());
        view.setBackToMenuText(model.getBackToMenuText());
    }

    private void manageLottieAnimation() {
        view.setSpeedAnimation(Constants.SPEED_LOTTIE_ANIMATION);
    }

    @Override
    public void rateDrinktonic() {
        // ACTION_VIEW passes the parsed link to whichever app handles it, and startActivity throws
        // if no app can.
        appCompatActivity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(appCompatActivity.getResources().getString(R.string.rate_drinktonic_path))));
    }

    @Override
    public void backToMenu() {
        // Going back to the menu is done only by finishing the hosting activity; no screen is
        // started here.
        appCompatActivity.finish();
    }

    @Override
    public void playSound(int sound) {
        if (model.getAudio()) {
            SoundUtils.playSound(appCompatActivity.getApplicationContext(), sound);
        }
    }
}
