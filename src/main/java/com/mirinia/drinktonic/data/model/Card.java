/*
 * Holds one game card and the player it is assigned to, and lets it pass between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the same fields
 * in the same order, five strings and then the nested PlayerModel; swapping any two would put
 * values into the wrong fields. The public constructor does not set the player, so it stays null
 * until setPlayerModel is called.
 */
package com.mirinia.drinktonic.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One card of the game: its title, its type (individualCard, allPlayers or Special Card), the
 * game it belongs to, the action to read aloud and the penalty, plus the player it is for.
 */
public class Card implements Parcelable {

    private String title;
    private String cardType;
    private String game;
    private String action;
    private String penalty;
    private PlayerModel playerModel;

    public Card(String title, String cardType, String game, String action, String penalty) {
        this.title = title;
        this.cardType = cardType;
        this.game = game;
        this.action = action;
        this.penalty = penalty;
    }

    protected Card(Parcel in) {
        title = in.readString();
        cardType = in.readString();
        game = in.readString();
        action = in.readString();
        penalty = in.readString();
        // PlayerModel's class loader lets readParcelable find its CREATOR; a null player written
        // by writeParcelable comes back as null.
        playerModel = in.readParcelable(PlayerModel.class.getClassLoader());
    }

    public static final Creator<Card> CREATOR = new Creator<Card>() {
        @Override
        public Card createFromParcel(Parcel in) {
            return new Card(in);
        }

        @Override
        public Card[] newArray(int size) {
            return new Card[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getCardType() {
        return cardType;
    }

    public String getGame() {
        return game;
    }

    public String getAction() {
        return action;
    }

    /**
     * action is the only text field with a setter, so it can be replaced after the card is built.
     */
    public void setAction(String action) {
        this.action = action;
    }

    public String getPenalty() {
        return penalty;
    }

    public PlayerModel getPlayerModel() {
        return playerModel;
    }

    public void setPlayerModel(PlayerModel playerModel) {
        this.playerModel = playerModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(cardType);
        dest.writeString(game);
        dest.writeString(action);
        dest.writeString(penalty);
        dest.writeParcelable(playerModel, flags);
    }
}
