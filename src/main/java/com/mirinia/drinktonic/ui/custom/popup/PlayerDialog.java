/*
 * Builds the player editing view from the popup_player layout, with texts in the stored language
 * and a row of tappable icon images. The constructor records the player's current icon as the
 * selection, and then createView finds the views and fills in the texts, the icons and the
 * listeners, in that order. selectedIcon is the state shared by icon taps and the OK handler. The
 * OK handler compares it with the player's icon path to decide whether icons must be swapped
 * through the presenter.
 */
package com.mirinia.drinktonic.ui.custom.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirinia.drinktonic.App;
import com.mirinia.drinktonic.R;
import com.mirinia.drinktonic.data.db.LocalDB;
import com.mirinia.drinktonic.data.db.model.Icon;
import com.mirinia.drinktonic.data.db.model.Player;
import com.mirinia.drinktonic.ui.players.PlayersMVP;
import com.mirinia.drinktonic.utils.Constants;
import com.mirinia.drinktonic.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A pop-up to rename a player and pick its icon among its own and the ones no player uses. OK
 * stores the changes and Cancel leaves the player as it was; both end by calling the dismiss
 * listener.
 */
class PlayerDialog extends RelativeLayout {
    private Context context;
    private LocalDB localDB;

    private PlayersMVP.Presenter playersPresenter;
    private OnDismissListener onDismissListener;
    private Player player;
    /**
     * Path of the highlighted icon. It starts as the player's own, so pressing OK without tapping
     * an icon changes no icon.
     */
    private String selectedIcon;
    /**
     * One image per offered icon, in display order; selectIcon walks this list to set the
     * highlight.
     */
    private List<ImageView> ivIcons = new ArrayList<>();

    // Views
    private TextView tvTitle;
    private EditText etName;
    private TextView tvSelectIcon;
    private LinearLayout llIcons;
    private Button btnOk;
    private Button btnCancel;

    public PlayerDialog(Context context, PlayersMVP.Presenter playersPresenter,
                        OnDismissListener onDismissListener, Player player) {
        super(context);

        this.context = context;
        this.playersPresenter = playersPresenter;
        this.onDismissListener = onDismissListener;
        this.player = player;
        this.selectedIcon = player.getIconPath();

        // The application context must be the App instance, which holds the shared local database.
        localDB = ((App) context.getApplicationContext()).getLocalDB();

        createView();
    }

    //////////////////////////
    // PRIVATE METHODS
    //////////////////////////

    private void createView() {
        // With attachToRoot set to true, inflate returns this layout itself, so the lookups below
        // search this dialog's children.
        View view = LayoutInflater.from(context).inflate(R.layout.popup_player, this, true);

        // Views
        tvTitle = view.findViewById(R.id.tvTitle);
        etName = view.findViewById(R.id.etName);
        tvSelectIcon = view.findViewById(R.id.tvSelectIcon);
        llIcons = view.findViewById(R.id.llIcons);
        btnOk = view.findViewById(R.id.btnOk);
        btnCancel = view.findViewById(R.id.btnCancel);

        // The views must be found first, because setTexts, setIcons and setListeners all use the
        // fields assigned above.
        setTexts();
        setIcons();
        setListeners();
    }

    private void setTexts() {
        String language = localDB.getParameters().getLanguage();
        tvTitle.setText(Constants.getString(language, Constants.PLAYER_NAME));
        etName.setHint(Constants.getString(language, Constants.PLAYER_NAME_HINT));
        etName.setText(player.getName());
        tvSelectIcon.setText(Constants.getString(language, Constants.SELECT_ICON));
        // The OK label is used as is and is not looked up by language, unlike the other texts.
        btnOk.setText(Constants.OK);
        btnCancel.setText(Constants.getString(language, Constants.CANCEL));
    }

    /**
     * The player's own icon comes first and starts selected; a tap selects another.
     */
    private void setIcons() {
        List<String> iconPaths = new ArrayList<>();
        // The player's current icon goes first, ahead of the free ones, so the list is never empty
        // and index 0 is always the player's icon.
        iconPaths.add(player.getIconPath());
        for (Icon icon : localDB.getIconsAvailable()) {
            iconPaths.add(icon.getIconPath());
        }

        // The cast truncates the dimension before the multiplication. For example, a margin of
        // 16.5 px gives 16 * 3 = 48 px squares with 48 / 8 = 6 px of padding.
        int size = (int) getResources().getDimension(R.dimen.margin_medium) * 3;
        for (String iconPath : iconPaths) {
            ImageView ivIcon = new ImageView(context);
            ivIcon.setImageDrawable(ImageUtils.getIconImage(context, iconPath));
            ivIcon.setPadding(size / 8, size / 8, size / 8, size / 8);
            // Each lambda captures its own image and path, so a tap selects exactly the icon that
            // was tapped.
            ivIcon.setOnClickListener(v -> selectIcon(ivIcon, iconPath));
            llIcons.addView(ivIcon, new LinearLayout.LayoutParams(size, size));
            ivIcons.add(ivIcon);
        }
        // Index 0 is the player's own icon because it was added first above.
        selectIcon(ivIcons.get(0), player.getIconPath());
    }

    private void selectIcon(ImageView ivSelected, String iconPath) {
        selectedIcon = iconPath;
        for (ImageView ivIcon : ivIcons) {
            // Only the tapped image gets the dark background; all the others are cleared, so at
            // most one icon looks selected.
            ivIcon.setBackgroundColor(ivIcon == ivSelected ? Color.DKGRAY : Color.TRANSPARENT);
        }
    }

    private void setListeners() {
        btnOk.setOnClickListener(view -> {
            playersPresenter.playSound(R.raw.interface_button);

            // An empty name keeps the old one.
            String name = etName.getText().toString().trim();
            if (!name.isEmpty()) {
                player.setName(name);
            }

            // The chosen icon is taken and the old one freed for the other players.
            if (!selectedIcon.equals(player.getIconPath())) {
                // This runs before setIconPath, because the freed icon is built from the player's
                // old path, which the next line overwrites.
                playersPresenter.updateIcons(new Icon(selectedIcon, false), new Icon(player.getIconPath(), true));
                player.setIconPath(selectedIcon);
            }

            // The player is saved even when neither the name nor the icon changed.
            playersPresenter.updatePlayer(player);

            // The listener is the hosting dialog, which closes when told.
            onDismissListener.onDismiss();
        });

        btnCancel.setOnClickListener(view -> {
            playersPresenter.playSound(R.raw.interface_button);

            onDismissListener.onDismiss();
        });
    }
}
