/*
 * Binds a player cell's image, name and edit button to a PlayersViewHolder, sending edit clicks
 * through a debouncing listener to onEditImageClick, and undoes all of it in unbind. Only the edit
 * button view is kept, since it is the only view with a listener to remove.
 */
package com.mirinia.drinktonic.ui.players;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirinia.drinktonic.R;

public class PlayersAdapter$PlayersViewHolder_ViewBinding implements Unbinder {
  private PlayersAdapter.PlayersViewHolder target;

  private View btnEditView;

  public PlayersAdapter$PlayersViewHolder_ViewBinding(final PlayersAdapter.PlayersViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.ivPlayer = Utils.findRequiredViewAsType(source, R.id.ivPlayer, "field 'ivPlayer'", ImageView.class);
    target.tvPlayer = Utils.findRequiredViewAsType(source, R.id.tvPlayer, "field 'tvPlayer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnEdit, "method 'onEditImageClick'");
    btnEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditImageClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PlayersAdapter.PlayersViewHolder target = this.target;
    // Clearing target on the first call makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPlayer = null;
    target.tvPlayer = null;

    btnEditView.setOnClickListener(null);
    btnEditView = null;
  }
}
