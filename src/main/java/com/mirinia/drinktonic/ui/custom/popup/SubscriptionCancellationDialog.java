/*
 * Shows a popup that sends the user to the store's subscription management page. The constructor
 * gets the local database, inflates the layout, sets the three texts in the stored language and
 * wires the single button. Pressing the button opens the store page with a view intent and then
 * finishes the hosting activity.
 */
package com.mirinia.drinktonic.ui.custom.popup;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.mirinia.drinktonic.App;
import com.mirinia.drinktonic.R;
import com.mirinia.drinktonic.data.db.LocalDB;
import com.mirinia.drinktonic.utils.Constants;

public class SubscriptionCancellationDialog extends RelativeLayout {
    private Context context;
    private LocalDB localDB;

    // Views
    private TextView tvTitle;
    private TextView tvDescription;
    private Button btnCancelSubscription;

    public SubscriptionCancellationDialog(Context context) {
        super(context);

        this.context = context;

        localDB = ((App) context.getApplicationContext()).getLocalDB();

        createView();
    }

    //////////////////////////
    // PRIVATE METHODS
    //////////////////////////

    private void createView() {
        // Attaching to this layout makes the popup its child.
        View view = LayoutInflater.from(context).inflate(R.layout.popup_subscription_cancellation, this, true);

        // Views
        tvTitle = view.findViewById(R.id.tvTitle);
        tvDescription = view.findViewById(R.id.tvDescription);
        btnCancelSubscription = view.findViewById(R.id.btnCancelSubscription);

        // tvTitle keeps the layout's font; only the description and the button get this typeface.
        Typeface type = Typeface.createFromAsset(view.getContext().getAssets(), "fonts/Avenir.ttc");
        tvDescription.setTypeface(type);
        btnCancelSubscription.setTypeface(type);

        setTexts();
        setListeners();
    }

    private void setTexts() {
        tvTitle.setText(Constants.getString(localDB.getParameters().getLanguage(), Constants.CANCEL_SUBSCRIPTION_TITLE));
        tvDescription.setText(Constants.getString(localDB.getParameters().getLanguage(), Constants.CANCEL_SUBSCRIPTION_DESCRIPTION));
        btnCancelSubscription.setText(Constants.getString(localDB.getParameters().getLanguage(), Constants.CANCEL_SUBSCRIPTION_NOW));
    }

    private void setListeners() {
        btnCancelSubscription.setOnClickListener(view -> {
            // Any exception is swallowed. If startActivity fails, finish is never reached and the
            // activity stays open; the cast requires the context to be an AppCompatActivity.
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/account/subscriptions?sku=subscription&package=com.mirinia.drinktonic")));
                ((AppCompatActivity) context).finish();

            } catch (Exception e) {
                // Nothing to do here.
            }
        });
    }
}
