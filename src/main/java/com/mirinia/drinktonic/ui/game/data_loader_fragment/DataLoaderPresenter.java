/*
 * Builds the game deck on a background thread while the loading animation plays, and hands the
 * deck to the view on the main thread only after both have finished. startGameZoneFragment sets
 * the title and animation speed, then starts a thread that builds the deck from the bundle's pack
 * ids. That thread polls every SLEEP_TIME ms until isDeckFilled and isLottieAnimationFinished are
 * both true; lottieAnimationFinished sets the latter. setView must come before
 * startGameZoneFragment, since both the setup and the final callback use the view.
 */
package com.mirinia.drinktonic.ui.game.data_loader_fragment;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.mirinia.drinktonic.R;
import com.mirinia.drinktonic.data.model.Card;
import com.mirinia.drinktonic.data.model.Deck;
import com.mirinia.drinktonic.utils.Constants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DataLoaderPresenter implements DataLoaderMVP.Presenter {

    private static final int SLEEP_TIME = 50;

    // Set on the main thread, polled by the loader thread
    private volatile boolean isLottieAnimationFinished = false;
    /**
     * Written at the end of convertListOfPacksToDeck and read by the wait loop, both on the loader
     * thread.
     */
    private boolean isDeckFilled = false;
    /**
     * Checked and set on the thread calling startGameZoneFragment, so later resumes start no
     * second load.
     */
    private boolean isLoadStarted = false;

    private AppCompatActivity appCompatActivity;
    private DataLoaderMVP.View view;
    private DataLoaderMVP.Model model;

    public DataLoaderPresenter(AppCompatActivity appCompatActivity, DataLoaderMVP.Model model) {
        this.appCompatActivity = appCompatActivity;
        this.model = model;
    }

    @Override
    public void setView(DataLoaderMVP.View view) {
        this.view = view;
    }

    @Override
    public void startGameZoneFragment(Bundle bundle) {
        // The view asks on every resume; the deck is loaded and handed over only once.
        if (isLoadStarted) {
            return;
        }
        isLoadStarted = true;

        setTitle();
        manageLottieAnimation();

        // Created on the calling main thread, so it is bound to that thread's Looper and posts run
        // on the UI thread.
        Handler mainThreadHandler = new Handler();
        new Thread(() -> {
            final Deck deck = convertListOfPacksToDeck(bundle);

            // Waiting for both conditions keeps the screen up for a full animation even when
            // loading is fast. With a 2 s animation and a 300 ms load, the handoff comes about 2 s
            // in, give or take one 50 ms poll.
            while(!(isDeckFilled && isLottieAnimationFinished)) {
                try {
                    Thread.sleep(SLEEP_TIME);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            mainThreadHandler.post(() -> {
                // Start GameFragment with the deck
                view.startGameZoneFragment(deck);
            });
        }).start();

    }

    private void setTitle() {
        view.setTitle(model.getTitle());
    }

    private void manageLottieAnimation() {
        view.setSpeedAnimation(Constants.SPEED_LOTTIE_ANIMATION_2);
    }

    private Deck convertListOfPacksToDeck(Bundle bundle) {
        Deck deck = new Deck();
        List<Card> listOfCards = new ArrayList<>();

        // The bundle must hold the pack id list under the key from R.string.list_of_packs. Each
        // pack's cards are appended in list order before the shuffle.
        List<String> listOfPacks = bundle.getStringArrayList(appCompatActivity.getResources().getString(R.string.list_of_packs));
        for(String packID: listOfPacks) {
            List<Card> cards = getJSONCards(packID);
            listOfCards.addAll(cards);
        }

        List<String> listOfSpecialCards = model.getJSONSpecialCards();
        // Shuffling first makes the four cards taken below a random pick. With fewer than four
        // entries, get throws.
        Collections.shuffle(listOfSpecialCards);
        listOfCards.add(new Card(model.getSpecialCardSpecialTitle(), Constants.SPECIAL_CARD, "", listOfSpecialCards.get(0), ""));
        listOfCards.add(new Card(model.getSpecialCardSpecialTitle(), Constants.SPECIAL_CARD, "", listOfSpecialCards.get(1), ""));
        listOfCards.add(new Card(model.getSpecialCardSpecialTitle(), Constants.SPECIAL_CARD, "", listOfSpecialCards.get(2), ""));
        listOfCards.add(new Card(model.getSpecialCardSpecialTitle(), Constants.SPECIAL_CARD, "", listOfSpecialCards.get(3), ""));

        // Pack cards and special cards are mixed together, and the start card is inserted
        // afterwards at index 0 so it always comes first. For example, 40 pack cards give 44
        // shuffled cards plus the start card, 45 in all.
        Collections.shuffle(listOfCards);

        listOfCards.add(0, new Card(model.getSpecialCardStartTitle(), Constants.SPECIAL_CARD, "", model.getSpecialCardStartDescription(), ""));

        deck.setCards(listOfCards);

        // Set only once the deck is complete, which lets the wait loop end.
        isDeckFilled = true;

        return deck;
    }

    private List<Card> getJSONCards(String packID){
        return model.getJSONCards(packID, getJSONPackName(packID));
    }

    private String getJSONPackName(String packID){
        return model.getJSONPackName(packID);
    }

    @Override
    public void lottieAnimationFinished() {
        // Called from the view's onAnimationEnd; the wait loop sees the change on its next poll.
        isLottieAnimationFinished = true;
    }
}
