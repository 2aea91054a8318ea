/*
 * Drives RoomPopupManager on a Robolectric activity to check how its two popup fields interact:
 * topPopup holds an anchored popup and tipPopup holds a tip. While an anchored popup is showing,
 * tips do not appear. A second tip is dropped while one is showing, and a second anchored popup
 * dismisses and replaces the first.
 */
package app.popup;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belnodex.edu.ei.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RoomPopupManagerTest {

    /**
     * Makes the anchor the activity's content view so it sits in the activity's window, which the
     * popups are anchored to.
     */
    private FrameLayout anchorIn(Activity activity) {
        FrameLayout anchor = new FrameLayout(activity);
        activity.setContentView(anchor);
        return anchor;
    }

    @Test
    public void anAnchoredPopupShowsItsTitleAndBlocksTips() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout anchor = anchorIn(activity);
        RoomPopupManager manager = new RoomPopupManager();

        // Framework string ids are used so the test depends on no app strings. The null last
        // argument is passed without error.
        manager.showAnchoredPopup(anchor, android.R.string.ok, android.R.string.cancel, null);

        assertNotNull(manager.topPopup);
        assertTrue(manager.topPopup.isShowing());
        TextView title = manager.topPopup.getContentView().findViewById(R.id.title);
        // Only checks that the title view received some text, not which text.
        assertTrue(title.getText().length() > 0);

        manager.showTipPopup(anchor, android.R.string.ok);
        // The anchored popup is still showing, so the tip request is ignored and tipPopup stays
        // null.
        assertNull(manager.tipPopup);
    }

    @Test
    public void aShowingTipIsKeptWhenAnotherTipComes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout anchor = anchorIn(activity);
        RoomPopupManager manager = new RoomPopupManager();

        manager.showTipPopup(anchor, android.R.string.ok);
        TipPopup first = manager.tipPopup;
        manager.showTipPopup(anchor, android.R.string.cancel);

        assertNotNull(first);
        // The second call keeps the showing tip in place instead of replacing it.
        assertSame(first, manager.tipPopup);
    }

    @Test
    public void aSecondAnchoredPopupReplacesTheFirst() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout anchor = anchorIn(activity);
        RoomPopupManager manager = new RoomPopupManager();

        manager.showAnchoredPopup(anchor, android.R.string.ok, android.R.string.cancel, null);
        PopupWindow first = manager.topPopup;
        manager.showAnchoredPopup(anchor, android.R.string.cancel, android.R.string.ok, null);

        // The first window is really dismissed, not just dropped from the field.
        assertFalse(first.isShowing());
        assertNotNull(manager.topPopup);
        assertTrue(manager.topPopup.isShowing());
    }
}
