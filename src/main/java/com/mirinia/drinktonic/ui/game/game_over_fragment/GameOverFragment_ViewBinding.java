/*
 * Binds the fragment's layout views to its fields and sends clicks on both buttons to
 * onViewClicked. Construction looks up every view and fails at once if one is missing or has the
 * wrong type. unbind clears the fields and the listeners again and may only run once per binding.
 */
package com.mirinia.drinktonic.ui.game.game_over_fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.mirinia.drinktonic.R;

public class GameOverFragment_ViewBinding implements Unbinder {
  private GameOverFragment target;

  /**
   * The button is kept here so unbind can remove the listener it set.
   */
  private View view7f09005d;

  private View view7f090053;

  public GameOverFragment_ViewBinding(final GameOverFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception thrown when the id is missing from the
    // layout or is of another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.animationView, "field 'lottieAnimationView'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.btnRateDrinktonic, "field 'btnRateDrinktonic' and method 'onViewClicked'");
    target.btnRateDrinktonic = Utils.castView(view, R.id.btnRateDrinktonic, "field 'btnRateDrinktonic'", Button.class);
    view7f09005d = view;
    // The debouncing listener lets only the first of several quick taps reach the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBackToMenu, "field 'btnBackToMenu' and method 'onViewClicked'");
    target.btnBackToMenu = Utils.castView(view, R.id.btnBackToMenu, "field 'btnBackToMenu'", Button.class);
    view7f090053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    GameOverFragment target = this.target;
    // Clearing target first makes a second unbind throw rather than null the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.lottieAnimationView = null;
    target.btnRateDrinktonic = null;
    target.btnBackToMenu = null;

    view7f09005d.setOnClickListener(null);
    view7f09005d = null;
    view7f090053.setOnClickListener(null);
    view7f090053 = null;
  }
}
