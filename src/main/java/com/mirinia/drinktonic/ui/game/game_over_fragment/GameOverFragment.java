/*
 * Shows the game-over screen: a title, an animation and two buttons whose labels come from the
 * presenter. The view is inflated and its fields are bound first, then the presenter is injected
 * through the activity component. The presenter gets this fragment as its View in setup. Every
 * onResume asks it to fill in the texts and the animation speed again. A click on either button
 * plays the interface sound, then either opens the rating page or leaves the game.
 */
package com.mirinia.drinktonic.ui.game.game_over_fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.mirinia.drinktonic.R;
import com.mirinia.drinktonic.di.component.ActivityComponent;
import com.mirinia.drinktonic.ui.base.BaseFragment;

import javax.inject.Inject;

public class GameOverFragment extends BaseFragment implements GameOverMVP.View{

    @BindView(R.id.tvTitle) TextView tvTitle;
    @BindView(R.id.animationView) LottieAnimationView lottieAnimationView;
    @BindView(R.id.btnRateDrinktonic) Button btnRateDrinktonic;
    @BindView(R.id.btnBackToMenu) Button btnBackToMenu;

    @Inject
    GameOverMVP.Presenter presenter;

    public GameOverFragment() {  }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game_over, container, false);
        // Binding must come before any presenter call, since the presenter writes straight into
        // these views.
        ButterKnife.bind(this, view);
        ActivityComponent component = getActivityComponent();
        // Without an activity component the presenter field stays null, and later setup or
        // onResume calls would fail.
        if (component != null) {
            component.inject(this);
        }
        return view;
    }

    @Override
    protected void setup(View view) {
        presenter.setView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Running on each resume puts the labels back in place, for example after returning from
        // the rating page.
        presenter.init();
    }

    @Override
    public void setTitle(String title) { tvTitle.setText(title);     }

    @Override
    public void setRateDrinktonicText(String text) { btnRateDrinktonic.setText(text);   }

    @Override
    public void setBackToMenuText(String text) { btnBackToMenu.setText(text);  }

    @Override
    public void setSpeedAnimation(float speed) { lottieAnimationView.setSpeed(speed); }

    @OnClick({R.id.btnRateDrinktonic, R.id.btnBackToMenu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBackToMenu:
                presenter.playSound(R.raw.interface_button);
                presenter.backToMenu();
                break;
            case R.id.btnRateDrinktonic:
                presenter.playSound(R.raw.interface_button);
                presenter.rateDrinktonic();
                break;
        }
    }
}
