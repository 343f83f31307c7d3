/*
 * Checks PlayersPresenter's rules by reading the database after calling the presenter that
 * PlayersActivity holds. The before hook seeds parameters and forty icons, then builds the
 * activity, which creates six default players. The tests check that each active player holds an
 * icon no longer marked available. They also check that the player count stays between two and
 * forty, and that adding reuses inactive players before new rows are created.
 */
package com.mirinia.drinktonic.ui.players;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.mirinia.drinktonic.App;
import com.mirinia.drinktonic.data.db.LocalDB;
import com.mirinia.drinktonic.data.db.model.Icon;
import com.mirinia.drinktonic.data.db.model.Parameters;
import com.mirinia.drinktonic.data.db.model.Player;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The presenter's rules as they land in the store, driven through the presenter the activity gets injected. */
@RunWith(RobolectricTestRunner.class)
public class PlayersPresenterTest {

    private App app;
    private LocalDB localDB;
    private PlayersMVP.Presenter presenter;

    @Before
    public void start() {
        app = (App) RuntimeEnvironment.getApplication();
        localDB = app.getLocalDB();
        // Seeds parameters and one icon per possible player before the activity creates its
        // default players.
        localDB.insertParameters(new Parameters("english", false, false, false, false));
        for (int i = 1; i <= 40; i++) {
            localDB.insertIcon(new Icon(i + ".png", true));
        }
        // The activity is built without pack extras; only its presenter and the players it creates
        // are used.
        presenter = Robolectric.buildActivity(PlayersActivity.class).setup().get().presenter;
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void defaultPlayersTakeDistinctIconsThatBecomeUnavailable() {
        Set<String> taken = new HashSet<>();
        // Six default players with six different icon paths, so the set reaches size 6.
        for (Player player : localDB.getActivePlayers()) {
            taken.add(player.getIconPath());
        }
        assertEquals(6, taken.size());
        for (Icon icon : localDB.getIcons()) {
            // An icon is available exactly when no active player holds it; the path is the
            // assertion message.
            assertEquals(icon.getIconPath(), !taken.contains(icon.getIconPath()), icon.getIsAvailable());
        }
    }

    @Test
    public void playersStayBetweenTwoAndFortyAndInactiveOnesComeBackFirst() {
        Player third = localDB.getActivePlayers().get(2);
        long thirdId = third.getId();
        String thirdIcon = third.getIconPath();
        // Ten removes stop at two players, and the third player goes inactive rather than being
        // deleted.
        for (int i = 0; i < 10; i++) {
            presenter.removePlayer();
        }
        assertEquals(2, localDB.getActivePlayers().size());
        assertNull(active(thirdId));

        // Four adds from two reach six without new rows: the table still holds six players, and
        // the third is active again with its old icon.
        for (int i = 0; i < 4; i++) {
            presenter.addPlayer();
        }
        assertEquals(6, app.getDaoSession().getPlayerDao().count());
        assertEquals(thirdIcon, active(thirdId).getIconPath());

        // The seventh add is a new row named "Player 7" that takes the next available icon, which
        // is then no longer listed as available.
        String nextIcon = localDB.getIconAvailable();
        presenter.addPlayer();
        Player seventh = localDB.getLastActivePlayer();
        assertEquals(7, app.getDaoSession().getPlayerDao().count());
        assertEquals("Player 7", seventh.getName());
        assertEquals(nextIcon, seventh.getIconPath());
        assertFalse(localDB.getIconsAvailable().stream().anyMatch(icon -> icon.getIconPath().equals(nextIcon)));

        // From seven, only 33 of these 40 adds take effect: rows and active players stop at 40,
        // and with every icon taken getIconAvailable returns an empty string.
        for (int i = 0; i < 40; i++) {
            presenter.addPlayer();
        }
        assertEquals(40, app.getDaoSession().getPlayerDao().count());
        assertEquals(40, localDB.getActivePlayers().size());
        assertEquals("", localDB.getIconAvailable());
    }

    /**
     * Returns the active player with that id, or null when the player is inactive.
     */
    private Player active(long id) {
        return localDB.getActivePlayers().stream().filter(p -> p.getId() == id).findFirst().orElse(null);
    }
}
