/*
 * Invokes ToastAction with a schema string and uses Robolectric's activity shadow to read the next
 * started activity, showing what it launched.
 */
package app.popup2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A popup's click opens the screen that its schema names in the app's route table. */
@RunWith(RobolectricTestRunner.class)
public class ToastActionTest {

    @Test
    public void clickOpensTheRoutedScreenWithTheQueryAsExtras() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // The query part lectureId=42 is expected to arrive as a string extra named lectureId.
        new ToastAction("hsnapsolve://studyroom/room?lectureId=42").invoke(activity);

        Intent started = shadowOf(activity).getNextStartedActivity();
        // Only the target class name is checked, not the intent's action or flags.
        assertEquals("com.fenrozo.business.studyroom.RoomActivity", started.getComponent().getClassName());
        assertEquals("42", started.getStringExtra("lectureId"));
    }

    @Test
    public void aSchemaWithNoRouteOpensNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // A schema with no matching route starts no activity and does not throw.
        new ToastAction("//no/such_page").invoke(activity);

        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
