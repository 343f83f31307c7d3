/*
 * Shows the splash image and Lottie animation, which its presenter drives through the view
 * callbacks. onCreate finds the views, injects the presenter, hands it this view and then starts
 * loading.
 */
package com.mirinia.drinktonic.ui.splash;

import android.os.Bundle;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.mirinia.drinktonic.R;
import com.mirinia.drinktonic.ui.base.BaseActivity;
import com.mirinia.drinktonic.utils.ConfigUtils;

import javax.inject.Inject;

/**
 * Launcher screen. The presenter prepares the settings, icons and purchases while the splash
 * shows, then opens the main screen.
 */
public class SplashActivity extends BaseActivity implements SplashMVP.View {

    @Inject
    SplashMVP.Presenter presenter;

    private ImageView ivSplash;
    private LottieAnimationView animationView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ConfigUtils.removeActionBar(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ivSplash = findViewById(R.id.ivSplash);
        animationView = findViewById(R.id.animationView);

        // The views are found before the presenter can call back, so loadSplashImage and the
        // animation calls find them set.
        getActivityComponent().inject(this);
        presenter.setView(this);
        // Loading starts only after setView, so the presenter can call this view at once.
        presenter.loading();
    }

    @Override
    public void loadSplashImage() {
        ivSplash.setImageResource(R.drawable.splash);
    }

    @Override
    public void startSplashAnimation() {
        animationView.playAnimation();
    }

    @Override
    public void setSpeedAnimation(float speed) {
        // The speed is passed to the animation view as given; it is not checked here.
        animationView.setSpeed(speed);
    }
}
