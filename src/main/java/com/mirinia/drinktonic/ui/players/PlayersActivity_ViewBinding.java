/*
 * Wires the views and click handlers of a PlayersActivity from an inflated view tree, and undoes
 * this in unbind. The constructor looks up each view by id, stores it in the activity's
 * package-visible fields, and attaches debouncing click listeners that call the activity's two
 * onViewClicked overloads. The three button views are kept so unbind can detach their listeners
 * after nulling the activity fields. A binding can be unbound only once.
 */
package com.mirinia.drinktonic.ui.players;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirinia.drinktonic.R;

public class PlayersActivity_ViewBinding implements Unbinder {
  private PlayersActivity target;

  private View btnPlayView;

  private View btnLessView;

  private View btnMoreView;

  public PlayersActivity_ViewBinding(PlayersActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public PlayersActivity_ViewBinding(final PlayersActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tvSubtitle, "field 'tvSubtitle'", TextView.class);
    target.tvNumberOfPlayers = Utils.findRequiredViewAsType(source, R.id.tvNumberOfPlayers, "field 'tvNumberOfPlayers'", TextView.class);
    target.tvPlayers = Utils.findRequiredViewAsType(source, R.id.tvPlayers, "field 'tvPlayers'", TextView.class);
    target.rvPlayers = Utils.findRequiredViewAsType(source, R.id.rvPlayers, "field 'rvPlayers'", RecyclerView.class);
    // The lookup fails if no view in the tree has this id; the description string names the field
    // and method that need it.
    view = Utils.findRequiredView(source, R.id.btnPlay, "field 'btnPlay' and method 'onViewClicked'");
    target.btnPlay = Utils.castView(view, R.id.btnPlay, "field 'btnPlay'", Button.class);
    btnPlayView = view;
    // The debouncing listener drops rapid repeat clicks; play goes to the no-argument
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llAd = Utils.findRequiredViewAsType(source, R.id.banner, "field 'llAd'", LinearLayout.class);
    target.rlPlayers = Utils.findRequiredViewAsType(source, R.id.rlPlayers, "field 'rlPlayers'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnLess, "method 'onViewClicked'");
    btnLessView = view;
    // Less and more both call onViewClicked(View) with the clicked view, so the activity can
    // branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMore, "method 'onViewClicked'");
    btnMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PlayersActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvSubtitle = null;
    target.tvNumberOfPlayers = null;
    target.tvPlayers = null;
    target.rvPlayers = null;
    target.btnPlay = null;
    target.llAd = null;
    target.rlPlayers = null;

    btnPlayView.setOnClickListener(null);
    btnPlayView = null;
    btnLessView.setOnClickListener(null);
    btnLessView = null;
    btnMoreView.setOnClickListener(null);
    btnMoreView = null;
  }
}
