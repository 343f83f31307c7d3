package com.mirinia.drinktonic.ui.custom.popup;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.mirinia.drinktonic.data.db.model.Player;
import com.mirinia.drinktonic.data.model.Pack;
import com.mirinia.drinktonic.ui.main.MainMVP;
import com.mirinia.drinktonic.ui.players.PlayersMVP;

/**
 * A dialog that hosts one of the popup views, sized as a share of the screen. A view that is done
 * calls onDismiss, which closes the dialog.
 */
public class CustomAlertDialog extends Dialog implements OnDismissListener {

    /**
     * The popup views are built with the activity itself, so that they can start and finish it.
     */
    private Context context;

    public CustomAlertDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public CustomAlertDialog setupPurchaseView(float widthPercent, float heightPercent,
                                               MainMVP.Presenter presenter, Pack pack,
                                               String subscriptionPrice) {
        setupView(new PurchaseDialog(context, presenter, this, pack, subscriptionPrice),
                widthPercent, heightPercent);
        return this;
    }

    public CustomAlertDialog setupCancelSubscriptionView() {
        setContentView(new SubscriptionCancellationDialog(context));
        return this;
    }

    public CustomAlertDialog setupPlayerView(float widthPercent, float heightPercent,
                                             PlayersMVP.Presenter presenter, Player player) {
        setupView(new PlayerDialog(context, presenter, this, player), widthPercent, heightPercent);
        return this;
    }

    /**
     * For example, 80 and 80 on a 1080 x 1920 screen give a view of 864 x 1536 px.
     */
    private void setupView(View view, float widthPercent, float heightPercent) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        setContentView(view, new ViewGroup.LayoutParams(
                (int) (displayMetrics.widthPixels * widthPercent / 100),
                (int) (displayMetrics.heightPixels * heightPercent / 100)));
    }

    public void showDialog() {
        show();
    }

    @Override
    public void onDismiss() {
        dismiss();
    }
}
