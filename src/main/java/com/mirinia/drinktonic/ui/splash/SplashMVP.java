/*
 * Contract for the splash screen. The presenter drives the view's image and animation, and reads
 * and writes stored parameters, icons and purchases through the model. SplashPresenter calls the
 * model's beginTransaction, setTransactionSuccessful and endTransaction in that order around
 * grouped purchase writes.
 */
package com.mirinia.drinktonic.ui.splash;

import com.android.billingclient.api.Purchase;
import com.mirinia.drinktonic.data.db.model.Icon;
import com.mirinia.drinktonic.data.db.model.Parameters;

import java.util.List;

public interface SplashMVP {

    interface Model {
        Parameters getParameters();

        List<Icon> getIcons();

        List<String> getPurchases();

        void insertIcon(Icon icon);

        void insertParameters(Parameters parameters);

        void insertPurchase(Purchase purchase);

        void updateSubscription(boolean subscription);

        void updateAds(boolean ads);

        void beginTransaction();

        void setTransactionSuccessful();

        void endTransaction();

        void deletePurchases();

    }

    interface View {
        void loadSplashImage();

        void startSplashAnimation();

        void setSpeedAnimation(float speed);
    }

    interface Presenter {
        void setView(SplashMVP.View view);

        void loading();

        void lottieAnimationFinished();
    }

}
