/*
 * Carries the name and icon of the player a card is for, as a Parcelable with no setters that
 * travels inside Card. writeToParcel writes name then iconPath, and the Parcel constructor must
 * read them in that same order.
 */
package com.mirinia.drinktonic.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The player a card is for: a name and an icon file under img/emojis/, or "For All Players" with
 * no icon.
 */
public class PlayerModel implements Parcelable {

    private String name;
    /**
     * May be null in the all-players case; Parcel string writing and reading keep that null.
     */
    private String iconPath;

    public PlayerModel(String name, String iconPath) {
        this.name = name;
        this.iconPath = iconPath;
    }

    protected PlayerModel(Parcel in) {
        name = in.readString();
        iconPath = in.readString();
    }

    public static final Creator<PlayerModel> CREATOR = new Creator<PlayerModel>() {
        @Override
        public PlayerModel createFromParcel(Parcel in) {
            return new PlayerModel(in);
        }

        @Override
        public PlayerModel[] newArray(int size) {
            return new PlayerModel[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getIconPath() {
        return iconPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(iconPath);
    }
}
