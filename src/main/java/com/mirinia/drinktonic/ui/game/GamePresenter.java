/*
 * Passes stage changes from the fragments on to the game view and builds the leave-game alert from
 * the model's texts. setView must run before startGameFragment or startGameOverFragment, because
 * both call the view directly.
 */
package com.mirinia.drinktonic.ui.game;

import android.app.AlertDialog;

import androidx.appcompat.app.AppCompatActivity;

import com.mirinia.drinktonic.data.model.Deck;

public class GamePresenter implements GameMVP.Presenter {
    private GameMVP.View view;
    private GameMVP.Model model;
    private AppCompatActivity appCompatActivity;

    public GamePresenter(AppCompatActivity appCompatActivity, GameMVP.Model model) {
        this.appCompatActivity = appCompatActivity;
        this.model = model;
    }

    @Override
    public void setView(GameMVP.View view) {
        this.view = view;
    }

    @Override
    public void startGameFragment(Deck deck) {
        view.showGameZoneFragment(deck);
    }

    @Override
    public void startGameOverFragment() {
        view.showGameOverFragment();
    }

    /**
     * Yes ends the game and goes back to the main screen; No stays in the game.
     */
    @Override
    public void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.appCompatActivity);

        builder.setMessage(model.getAlertMessage())
                .setTitle(model.getAlertTitle())
                .setPositiveButton(model.getAlertYes(), (dialog, id) -> {
                    // Finishing the activity closes the game screen; the dialog is then cancelled
                    // so it does not outlive it.
                    appCompatActivity.finish();
                    dialog.cancel();
                })
                .setNegativeButton(model.getAlertNo(), (dialog, id) -> dialog.cancel());

        // Each back press builds and shows a new dialog.
        builder.create().show();
    }
}
