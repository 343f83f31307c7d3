/*
 * Looks up the fragment's subtitle TextView and Lottie view in the inflated layout and assigns
 * them to its fields. Utils.findRequiredViewAsType fails if an id is missing or has the wrong
 * type. unbind nulls those fields and the stored target so the views can be released.
 */
package com.mirinia.drinktonic.ui.game.data_loader_fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.mirinia.drinktonic.R;

public class DataLoaderFragment_ViewBinding implements Unbinder {
  private DataLoaderFragment target;

  public DataLoaderFragment_ViewBinding(DataLoaderFragment target, View source) {
    this.target = target;

    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tvSubtitle, "field 'tvSubtitle'", TextView.class);
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.animationView, "field 'lottieAnimationView'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
    DataLoaderFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubtitle = null;
    target.lottieAnimationView = null;
  }
}
