/*
 * Drives PlayersActivity under Robolectric: the default player grid, the less and more buttons,
 * the rename and icon popup, the ad banner and the hand-off to GameActivity. Each test starts from
 * a database seeded in the before hook and an activity given two pack ids. Helpers lay the grid
 * out at a fixed size, then read names and icon bitmaps from its laid-out cells. Native graphics
 * mode makes the bitmaps hold real pixels, so icons are told apart with Bitmap.sameAs.
 */
package com.mirinia.drinktonic.ui.players;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirinia.drinktonic.App;
import com.mirinia.drinktonic.R;
import com.mirinia.drinktonic.data.db.LocalDB;
import com.mirinia.drinktonic.data.db.model.Icon;
import com.mirinia.drinktonic.data.db.model.Parameters;
import com.mirinia.drinktonic.ui.game.GameActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayersActivityTest {

    /**
     * Pack ids passed in the start intent; the play test expects this same list to reach
     * GameActivity.
     */
    private final ArrayList<String> packs = new ArrayList<>(Arrays.asList("party_pack", "hot_pack"));
    private LocalDB localDB;
    private ActivityController<PlayersActivity> controller;

    @Before
    public void seedAndStart() {
        // Registers media info for any data source so sounds loaded by the activity can be
        // prepared under ShadowMediaPlayer.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
        localDB = ((App) RuntimeEnvironment.getApplication()).getLocalDB();
        localDB.insertParameters(new Parameters("english", true, false, false, false));
        // Forty icons, one for each player up to the 40-player limit the tests reach.
        for (int i = 1; i <= 40; i++) {
            localDB.insertIcon(new Icon(i + ".png", true));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayersActivity.class)
                .putStringArrayListExtra(RuntimeEnvironment.getApplication().getString(R.string.list_of_packs), packs);
        controller = Robolectric.buildActivity(PlayersActivity.class, intent).setup();
        idle();
    }

    @Test
    public void firstVisitShowsSixPlayersWithDifferentIcons() {
        // The count label is zero-padded to two digits, so six players read "06".
        assertEquals("06", count());
        assertEquals(Arrays.asList("Player 1", "Player 2", "Player 3", "Player 4", "Player 5", "Player 6"), names());
        for (int i = 1; i <= 6; i++) {
            // Compares each of the 15 pairs of the six icons, so no two default players share an
            // image.
            for (int j = i + 1; j <= 6; j++) {
                assertFalse(icon("Player " + i).sameAs(icon("Player " + j)));
            }
        }
    }

    @Test
    public void lessAndMoreStayBetweenTwoAndFortyAndRestoreRemovedPlayers() {
        Bitmap third = icon("Player 3");
        // Five presses from six players remove only four: at two the press is ignored.
        for (int i = 0; i < 5; i++) {
            click(R.id.btnLess);
        }
        assertEquals("02", count());
        assertEquals(Arrays.asList("Player 1", "Player 2"), names());

        click(R.id.btnMore);
        assertEquals("03", count());
        assertEquals(Arrays.asList("Player 1", "Player 2", "Player 3"), names());
        // More brings back the removed Player 3 with the icon it had before, not a new icon.
        assertTrue(third.sameAs(icon("Player 3")));

        // From three, 37 presses reach 40 and the 38th is ignored; the adapter count is checked
        // since the grid may not lay out all 40 cells.
        for (int i = 0; i < 38; i++) {
            click(R.id.btnMore);
        }
        assertEquals("40", count());
        assertEquals(40, grid().getAdapter().getItemCount());
    }

    @Test
    public void popupRenamesAndChangesIconAndBothSurviveRecreate() {
        // A click on the cell itself opens the edit popup; the empty-name test uses the edit
        // button instead.
        cell("Player 2").performClick();
        Dialog dialog = popup();
        ((EditText) dialog.findViewById(R.id.etName)).setText("Anna");
        // The second icon in the popup's strip is taken, and its bitmap is kept to compare after
        // OK and again after recreate.
        ImageView other = (ImageView) ((ViewGroup) dialog.findViewById(R.id.llIcons)).getChildAt(1);
        Bitmap picked = ((BitmapDrawable) other.getDrawable()).getBitmap();
        other.performClick();
        dialog.findViewById(R.id.btnOk).performClick();
        idle();

        assertFalse(dialog.isShowing());
        assertEquals("Anna", names().get(1));
        assertTrue(picked.sameAs(icon("Anna")));

        // Recreating the activity shows the new name and icon, so both were saved, not only set on
        // the view.
        controller.recreate();
        idle();
        assertEquals("Anna", names().get(1));
        assertTrue(picked.sameAs(icon("Anna")));
    }

    @Test
    public void emptyNameKeepsTheOldOneAndCancelChangesNothing() {
        Bitmap before = icon("Player 2");
        cell("Player 2").findViewById(R.id.btnEdit).performClick();
        idle();
        Dialog dialog = popup();
        ((EditText) dialog.findViewById(R.id.etName)).setText("Bob");
        ((ViewGroup) dialog.findViewById(R.id.llIcons)).getChildAt(1).performClick();
        // Cancel discards both the typed name and the clicked icon.
        dialog.findViewById(R.id.btnCancel).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals("Player 2", names().get(1));
        assertTrue(before.sameAs(icon("Player 2")));

        cell("Player 2").performClick();
        dialog = popup();
        ((EditText) dialog.findViewById(R.id.etName)).setText("  ");
        dialog.findViewById(R.id.btnOk).performClick();
        idle();
        controller.recreate();
        idle();
        assertEquals("Player 2", names().get(1));
        assertTrue(before.sameAs(icon("Player 2")));
    }

    @Test
    public void bannerShowsAnAdUnlessAdsAreRemoved() {
        ViewGroup container = controller.get().findViewById(R.id.bannerContainer);
        // By default the container holds one ad view and the banner shows.
        assertEquals(1, container.getChildCount());
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.banner).getVisibility());

        // With the stored ads flag set, a recreated activity hides the banner and adds no ad view.
        localDB.updateAds(true);
        controller.recreate();
        idle();
        assertEquals(View.GONE, controller.get().findViewById(R.id.banner).getVisibility());
        assertEquals(0, ((ViewGroup) controller.get().findViewById(R.id.bannerContainer)).getChildCount());
    }

    @Test
    public void playOpensTheGameWithTheSamePacksAndFinishes() {
        // Play starts GameActivity with the same pack list it was given and finishes this
        // activity.
        click(R.id.btnPlay);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(packs, next.getStringArrayListExtra(controller.get().getString(R.string.list_of_packs)));
        assertTrue(controller.get().isFinishing());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        controller.get().findViewById(id).performClick();
        idle();
    }

    /**
     * Text of the player count label, e.g. "06".
     */
    private String count() {
        return ((TextView) controller.get().findViewById(R.id.tvNumberOfPlayers)).getText().toString();
    }

    /** Robolectric's default screen is too short for the grid, so it is laid out here at a phone's size. */
    private RecyclerView grid() {
        // Measured and laid out exactly at 320 by 2000 before each read, so the cells exist as
        // children.
        RecyclerView grid = controller.get().findViewById(R.id.rvPlayers);
        grid.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 320, 2000);
        return grid;
    }

    /**
     * Names of the laid-out cells in grid order; cells not laid out are missing from the list.
     */
    private List<String> names() {
        RecyclerView grid = grid();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.tvPlayer)).getText().toString());
        }
        return names;
    }

    /**
     * Finds the cell by the index of the name in names(), so two players with the same name
     * resolve to the first.
     */
    private View cell(String name) {
        return grid().getChildAt(names().indexOf(name));
    }

    /**
     * The player's icon as drawn in its cell; it must be a BitmapDrawable for the cast to work.
     */
    private Bitmap icon(String name) {
        return ((BitmapDrawable) ((ImageView) cell(name).findViewById(R.id.ivPlayer)).getDrawable()).getBitmap();
    }

    /**
     * The most recent dialog, which must be showing.
     */
    private static Dialog popup() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }
}
