/*
 * Contracts for the loading screen. The View shows the title, sets the animation speed and
 * receives the finished deck. The Model supplies card lists, pack names and localized texts. The
 * Presenter is given the view, started with the fragment arguments and told when the animation
 * ends.
 */
package com.mirinia.drinktonic.ui.game.data_loader_fragment;

import android.os.Bundle;

import com.mirinia.drinktonic.data.model.Card;
import com.mirinia.drinktonic.data.model.Deck;

import java.util.List;

public interface DataLoaderMVP {

    interface View {
        void setTitle(String title);
        void setSpeedAnimation(float speed);
        void startGameZoneFragment(Deck deck);
    }

    interface Model {
        List<Card> getJSONCards(String packID, String packName);
        String getJSONPackName(String packID);
        List<String> getJSONSpecialCards();
        String getTitle();
        String getSpecialCardSpecialTitle();
        String getSpecialCardStartTitle();
        String getSpecialCardStartDescription();
    }

    interface Presenter {
        void setView(View view);
        void startGameZoneFragment(Bundle bundle);
        void lottieAnimationFinished();
    }
}
