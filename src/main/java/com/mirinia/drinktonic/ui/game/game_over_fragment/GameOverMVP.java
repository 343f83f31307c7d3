/*
 * Contracts for the game-over screen, split into View, Model and Presenter roles; the presenter
 * calls View setters with texts taken from the Model.
 */
package com.mirinia.drinktonic.ui.game.game_over_fragment;

public interface GameOverMVP {
    interface Model {
        String getTitle();

        String getRateDrinktonicText();

        String getBackToMenuText();

        boolean getAudio();

    }

    interface View {
        void setTitle(String title);

        void setRateDrinktonicText(String rateDrinktonicText);

        void setBackToMenuText(String backToMenuText);

        /**
         * The value is the playback speed passed on to the Lottie animation.
         */
        void setSpeedAnimation(float speed);

    }

    interface Presenter {
        void init();

        void setView(View view);

        void rateDrinktonic();

        void backToMenu();

        void playSound(int raw);
    }
}
