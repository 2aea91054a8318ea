/*
 * Drives the alert path in Robolectric. An AlertConfig holds the texts, the cancel flags and the
 * pending actions keyed by number. DialogBuilder.createDialog turns it into a Dialog whose views
 * the tests find by resource id, and AlertManager shows alerts that carry a timestamp. The tests
 * check the layout chosen for the given texts, that a button click runs its action and records a
 * handled flag, that an alert with no buttons is made cancelable, and that a delayed alert of a
 * finished activity leaves no current alert.
 */
package app.alert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnodex.edu.ei.R;
import com.cyrerio.uikit.widget.widgetlayout.layout.ColumnLayout;

import java.time.Duration;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AlertDialogTest {

    @Test
    public void twoButtonAlertShowsItsTextAndRunsTheLeftAction() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AlertConfig alert = new AlertConfig(activity);
        alert.title = "Leave the room?";
        alert.buttonLeftText = "Stay";
        alert.buttonRightText = "Leave";
        // A one-element array lets the lambda set a flag the test reads afterwards, since a
        // captured local must be effectively final.
        boolean[] ran = {false};
        // Key 1 is the action the left button runs: clicking it below sets ran[0] and leaves
        // handled flags of 1. The lambda returns Unit.INSTANCE because it implements a Kotlin
        // function type.
        alert.pendingActions.put(1, config -> {
            ran[0] = true;
            return Unit.INSTANCE;
        });

        Dialog dialog = new DialogBuilder().createDialog(activity, alert);
        dialog.show();

        assertEquals("Leave the room?", ((TextView) dialog.findViewById(R.id.alert_title)).getText().toString());
        // Only the left and right texts are set, so the middle button is hidden.
        assertEquals(View.GONE, dialog.findViewById(R.id.alert_button_middle).getVisibility());
        // a blank message hides the whole content block
        assertEquals(View.GONE, dialog.findViewById(R.id.alert_content).getVisibility());
        // two visible buttons stand side by side
        assertEquals(LinearLayout.HORIZONTAL, ((ColumnLayout) dialog.findViewById(R.id.alert_buttons)).getOrientation());

        dialog.findViewById(R.id.alert_button_left).performClick();
        assertTrue(ran[0]);
        assertEquals(1, alert.getHandledFlags());
    }

    @Test
    public void alertWithoutButtonsCanBeCancelled() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AlertConfig alert = new AlertConfig(activity);
        alert.message = "Saved";
        // createDialog overrides this false: with no button to close it, the alert ends up
        // cancelable by back and by a touch outside.
        alert.setCancelable(false);
        new DialogBuilder().createDialog(activity, alert);
        assertTrue(alert.cancelable);
        assertTrue(alert.canceledOnTouchOutside);
    }

    @Test
    public void delayedAlertOfAFinishedActivityIsDiscarded() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AlertConfig alert = new AlertConfig(activity);
        alert.message = "Saved";
        // The alert gets a timestamp of 500; the looper is later idled 600 ms, past it, so the
        // pending show runs only after the activity has finished.
        alert.timestamp = 500L;
        AlertManager.INSTANCE.showDialog(activity, alert, true);
        activity.finish();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // nothing is left pending, so later alerts can show
        assertNull(AlertManager.currentAlertRef);
    }
}
