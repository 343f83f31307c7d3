/*
 * Holds a game's cards and the index of the current one, and passes between components as a
 * Parcelable. The list is written with writeTypedList and read back with Card.CREATOR into the
 * empty list the field already holds, then the position follows, so both sides must keep that
 * order.
 */
package com.mirinia.drinktonic.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The cards of one game in play order, and the position of the card on top.
 */
public class Deck implements Parcelable {

    private List<Card> cards = new ArrayList<>();
    /**
     * Index into cards, 0 for the first card; this class never checks it against the list size.
     */
    private int currentPosition = 0;

    public Deck() {
    }

    protected Deck(Parcel in) {
        in.readTypedList(cards, Card.CREATOR);
        currentPosition = in.readInt();
    }

    public static final Creator<Deck> CREATOR = new Creator<Deck>() {
        @Override
        public Deck createFromParcel(Parcel in) {
            return new Deck(in);
        }

        @Override
        public Deck[] newArray(int size) {
            return new Deck[size];
        }
    };

    public List<Card> getCards() {
        return cards;
    }

    public void setCards(List<Card> cards) {
        this.cards = cards;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(cards);
        dest.writeInt(currentPosition);
    }
}
