/*
 * Binds CardFragment's annotated fields to the views in its layout and sends clicks on the
 * checkbox to onViewClicked. The constructor looks up each id under the given root and throws if a
 * view is missing or has the wrong type. unbind clears the fields and the click listener, and may
 * run only once.
 */
package com.mirinia.drinktonic.ui.custom.slide_card;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirinia.drinktonic.R;

public class CardFragment_ViewBinding implements Unbinder {
    private CardFragment target;

    /**
     * Kept so that unbind can remove the click listener set on it.
     */
    private View cbxSelectPackView;

    public CardFragment_ViewBinding(final CardFragment target, View source) {
        this.target = target;

        target.ivPack = Utils.findRequiredViewAsType(source, R.id.ivPack, "field 'ivPack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
        target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.cbxSelectPack, "field 'cbxSelectPack' and method 'onViewClicked'");
        target.cbxSelectPack = Utils.castView(view, R.id.cbxSelectPack, "field 'cbxSelectPack'", CheckBox.class);
        cbxSelectPackView = view;
        // ButterKnife's debouncing listener suppresses repeat clicks that arrive in quick
        // succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.btnPurchaseDeck = Utils.findRequiredViewAsType(source, R.id.btnPurchaseDeck, "field 'btnPurchaseDeck'", Button.class);
    }

    @Override
    public void unbind() {
        CardFragment target = this.target;
        // A second call throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPack = null;
        target.tvTitle = null;
        target.tvDescription = null;
        target.cardView = null;
        target.cbxSelectPack = null;
        target.btnPurchaseDeck = null;

        // Removing the listener drops the view's reference to the fragment through the click
        // handler.
        cbxSelectPackView.setOnClickListener(null);
        cbxSelectPackView = null;
    }
}
