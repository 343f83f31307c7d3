/*
 * Runs one game round from a deck passed in the fragment arguments. On init it loads the active
 * players, gives each card a player and a penalty with a random drink count, then feeds the View
 * the first batch of cards and the title. Each swipe calls checkIsLastCard, which moves the deck's
 * position forward, then either ends the game or refreshes the title, appends more cards when the
 * list runs low, and sometimes shows an interstitial. Sound and vibration go through SoundUtils
 * only when the stored settings allow them.
 */
package com.mirinia.drinktonic.ui.game.game_fragment;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.mirinia.drinktonic.R;
import com.mirinia.drinktonic.data.db.model.Player;
import com.mirinia.drinktonic.data.model.Card;
import com.mirinia.drinktonic.data.model.Deck;
import com.mirinia.drinktonic.data.model.PlayerModel;
import com.mirinia.drinktonic.utils.Constants;
import com.mirinia.drinktonic.utils.SoundUtils;

import java.util.ArrayList;
import java.util.List;

public class GameZonePresenter implements GameZoneMVP.Presenter {
    /**
     * Decks longer than this are shown in batches, so the list starts with at most this many
     * cards.
     */
    private static final int START_NUMBER_OF_ITEMS = 50;
    private static final int STEP_NUMBER_OF_ITEMS = 20;
    private static final int MIN_REMAINING_CARDS = 3;
    /**
     * Bounds for the number of swipes between interstitials after the first one; the random draw
     * can reach MIN but never MAX, giving 12 to 14.
     */
    private static final int MIN_COUNTDOWN_INTERSTITAL = 12;
    private static final int MAX_COUNTDOWN_INTERSTITAL = 15;
    /**
     * A drawn count of drinks runs from MIN to MAX inclusive, 1 to 4.
     */
    private static final int MIN_TO_DRINK = 1;
    private static final int MAX_TO_DRINK = 4;
    private Deck deck;
    private List<Player> players = new ArrayList<>();
    private int countdownInterstitial = 0;
    /**
     * The first interstitial waits for this threshold, so it comes on the 21st swipe; each later
     * threshold is drawn at random.
     */
    private int valueToShowInterstitial = STEP_NUMBER_OF_ITEMS;
    private GameZoneMVP.View view;
    private GameZoneMVP.Model model;
    private AppCompatActivity appCompatActivity;

    public GameZonePresenter(AppCompatActivity appCompatActivity, GameZoneMVP.Model model) {
        this.model = model;
        this.appCompatActivity = appCompatActivity;
    }

    @Override
    public void setView(GameZoneMVP.View view) {
        this.view = view;
    }

    @Override
    public void init(Bundle arguments) {
        // Players must be loaded before getDeck, because assigning players to cards reads this
        // list.
        players = model.getPlayers();
        deck = getDeck(arguments);
        view.setupSwipeCard();
        view.setupRecyclerView();
        // The first batch is a subList view of the deck's own list, holding cards 0 to 49 of a
        // longer deck, or the whole deck.
        view.addItemsToRecyclerView(deck.getCards().size() > START_NUMBER_OF_ITEMS ? deck.getCards().subList(0, START_NUMBER_OF_ITEMS) : deck.getCards());
        setTitle();
        view.resizeCard();
    }

    @Override
    public void playSound(int sound) {
        if (model.getAudio()) {
            SoundUtils.playSound(appCompatActivity.getApplicationContext(), sound);
        }
    }

    private Deck getDeck(Bundle arguments) {
        // The cards are changed in place, so the returned deck is the same object that was read
        // from the arguments.
        Deck deck = arguments.getParcelable(appCompatActivity.getResources().getString(R.string.deck));
        int actualPlayerPosition = 0;
        for (Card cardItem : deck.getCards()) {
            actualPlayerPosition = setPlayerModel(cardItem, actualPlayerPosition);
            setPenalty(cardItem);
        }
        return deck;
    }

    /**
     * Hands out players in turn and returns the index for the next card. Special cards get no
     * player and all-players cards get the shared label with an empty icon path; neither of these
     * moves the turn. For example, with three players, the index goes 0, 1, 2 and then wraps to 0.
     * At least one active player is needed once a card calls for a single player.
     */
    private int setPlayerModel(Card cardItem, int actualPlayerPosition) {
        if (!cardItem.getCardType().equals(Constants.SPECIAL_CARD)) {
            if (cardItem.getCardType().equals(Constants.ALL_PLAYERS)) {
                cardItem.setPlayerModel(new PlayerModel(model.getAllPlayersLabel(), ""));
            } else {
                cardItem.setPlayerModel(new PlayerModel(players.get(actualPlayerPosition).getName(), players.get(actualPlayerPosition).getIconPath()));
                actualPlayerPosition++;
                if (actualPlayerPosition == players.size()) {
                    actualPlayerPosition = 0;
                }
            }
        }
        return actualPlayerPosition;
    }

    private void setPenalty(Card cardItem) {
        // Matching is done against the localized game labels, so these two game types get the
        // penalty on a separate paragraph, while other cards have it joined straight onto the
        // action.
        if (cardItem.getGame().equals(model.getByVoteLabel()) || cardItem.getGame().equals(model.getNeverHaveIEverLabel())) {
            cardItem.setAction(cardItem.getAction() + "\n\n" + cardItem.getPenalty());
        } else {
            cardItem.setAction(cardItem.getAction() + cardItem.getPenalty());
        }
        int randomNumber = generateRandomNumber();

        cardItem.setAction(cardItem.getAction().replace(Constants.X, randomNumber + ""));
        // A single drink uses the singular form of the shots label
        if (randomNumber == 1) {
            cardItem.setAction(cardItem.getAction().replace(model.getShotsLabel(),
                    model.getShotsLabel().substring(0, model.getShotsLabel().length() - 1)));
        }

    }

    /**
     * Math.random() lies in [0, 1), so times 4 plus 1 and then truncated gives 1, 2, 3 or 4.
     */
    private int generateRandomNumber() {
        return (int) (Math.random() * MAX_TO_DRINK + MIN_TO_DRINK);
    }

    private void setTitle() {
        // The total shown is the card count minus one; a 30-card deck shows 29 as its total.
        view.setTitle(model.getTitle(deck.getCurrentPosition(), deck.getCards().size() - 1));
    }

    @Override
    public void vibrate(int milliseconds) {
        if (model.isVibrationActive()) {
            SoundUtils.vibrate(appCompatActivity.getApplicationContext(), milliseconds);
        }
    }

    @Override
    public void checkIsLastCard(int highestPositionAfter) {
        // The position moves forward before the test, so the game ends on the swipe that takes the
        // position up to the card count.
        updateCurrentPosition();
        if (deck.getCurrentPosition() >= deck.getCards().size()) {
            playSound(R.raw.victory_success);
            vibrate(Constants.VIBRATE_LONG_DURATION);
            view.startGameOverFragment();
        } else {
            setTitle();
            loadMoreItems(highestPositionAfter);
            if (isInterstitialToBeShowed()) {
                // The ad is shown first, then a new one is requested so it is ready at the next
                // threshold.
                view.showInterstitial();
                view.loadInterstitial();
            }
        }
    }

    private void updateCurrentPosition() {
        deck.setCurrentPosition(deck.getCurrentPosition() + 1);
    }

    private void loadMoreItems(int highestPositionAfter) {
        // More cards are added only for a batched deck, when at most 3 cards remain in view and
        // cards are still left beyond them.
        if (deck.getCards().size() > START_NUMBER_OF_ITEMS && highestPositionAfter <= MIN_REMAINING_CARDS && deck.getCards().size() > deck.getCurrentPosition() + highestPositionAfter) {
            view.addItemsToRecyclerView(deck.getCards().subList(getFromIndex(highestPositionAfter), getToIndex(highestPositionAfter)));
        }
    }

    private int getFromIndex(int highestPositionAfter) {
        return deck.getCurrentPosition() + highestPositionAfter;
    }

    /**
     * The end index is capped at the deck size. For example, at position 45 with 3 left in a
     * 100-card deck, cards 48 to 68 are appended, which is 21 cards.
     */
    private int getToIndex(int highestPositionAfter) {
        int toIndex = deck.getCurrentPosition() + highestPositionAfter + 1 + STEP_NUMBER_OF_ITEMS;
        if (deck.getCards().size() >= toIndex) {
            return toIndex;
        } else {
            return deck.getCards().size();
        }
    }

    private boolean isInterstitialToBeShowed() {
        // The counter goes up only when the threshold has not been reached. When it is reached,
        // the counter resets and a new threshold is drawn.
        if (countdownInterstitial >= valueToShowInterstitial) {
            countdownInterstitial = 0;
            valueToShowInterstitial = (int) (Math.random() * (MAX_COUNTDOWN_INTERSTITAL - MIN_COUNTDOWN_INTERSTITAL) + MIN_COUNTDOWN_INTERSTITAL);
            return true;
        }
        countdownInterstitial++;
        return false;
    }

}
