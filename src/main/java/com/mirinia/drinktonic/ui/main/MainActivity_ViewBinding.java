/*
 * Connects MainActivity's view fields to the views in its layout and wires the play button's click
 * to onViewClicked; unbind reverses both. The one-argument constructor searches the window's decor
 * view. Each lookup throws if the id is missing or the view has the wrong type.
 */
package com.mirinia.drinktonic.ui.main;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.mirinia.drinktonic.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Kept so that unbind can detach the click listener after the field on target has been cleared.
   */
  private View btPlayView;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tvSubtitle, "field 'tvSubtitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btPlay, "field 'btPlay' and method 'onViewClicked'");
    target.btPlay = Utils.castView(view, R.id.btPlay, "field 'btPlay'", Button.class);
    btPlayView = view;
    // The debouncing listener drops repeat clicks that arrive before the main thread re-enables
    // it, so rapid taps start one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.tvSelectedPacks = Utils.findRequiredViewAsType(source, R.id.tvSelectedPacks, "field 'tvSelectedPacks'", TextView.class);
    target.llPager = Utils.findRequiredViewAsType(source, R.id.llPager, "field 'llPager'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws. target is cleared first, so the binding cannot reach the activity
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navView = null;
    target.drawerLayout = null;
    target.toolbar = null;
    target.seekBar = null;
    target.tvSubtitle = null;
    target.btPlay = null;
    target.tvSelectedPacks = null;
    target.llPager = null;

    btPlayView.setOnClickListener(null);
    btPlayView = null;
  }
}
