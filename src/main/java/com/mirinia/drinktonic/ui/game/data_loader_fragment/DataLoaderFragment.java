/*
 * Shows a loading screen with a subtitle and a Lottie animation while the presenter builds the
 * game deck, then passes the finished deck on to the hosting activity. onCreateView binds the
 * views, injects the presenter and registers this fragment as the animation's listener. setup
 * attaches this view to the presenter, and each resume asks the presenter to start loading from
 * the fragment arguments. The presenter calls back setTitle and setSpeedAnimation, and later
 * startGameZoneFragment with the deck once loading and the animation have both finished.
 */
package com.mirinia.drinktonic.ui.game.data_loader_fragment;

import android.animation.Animator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.mirinia.drinktonic.R;
import com.mirinia.drinktonic.data.model.Deck;
import com.mirinia.drinktonic.di.component.ActivityComponent;
import com.mirinia.drinktonic.ui.base.BaseFragment;
import com.mirinia.drinktonic.ui.game.GameActivity;

import javax.inject.Inject;

public class DataLoaderFragment extends BaseFragment implements DataLoaderMVP.View, Animator.AnimatorListener {

    @BindView(R.id.tvSubtitle)      TextView tvSubtitle;
    @BindView(R.id.animationView)   LottieAnimationView lottieAnimationView;

    @Inject
    DataLoaderMVP.Presenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_data_loader, container, false);

        ButterKnife.bind(this, view);

        // Injection runs only when the activity exposes a component; otherwise presenter stays
        // unset.
        ActivityComponent component = getActivityComponent();
        if (null != component) {
            component.inject(this);
        }

        // Listening to the animation lets onAnimationEnd report to the presenter. The end of the
        // animation is one of the two conditions for leaving this screen.
        lottieAnimationView.addAnimatorListener(this);

        return view;
    }

    @Override
    protected void setup(View view) {
        presenter.setView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume; the presenter starts the load only on the first.
        presenter.startGameZoneFragment(getArguments());
    }

    @Override
    public void setTitle(String title) {
        tvSubtitle.setText(title);
    }

    @Override
    public void setSpeedAnimation(float speed) {
        lottieAnimationView.setSpeed(speed);
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        presenter.lottieAnimationFinished();
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @Override
    public void startGameZoneFragment(Deck deck) {
        // The host must be a GameActivity, or the cast throws ClassCastException. The deck is then
        // passed on to that activity's presenter.
        GameActivity activity = (GameActivity) getActivity();
        activity.getPresenter().startGameFragment(deck);
    }
}
