/*
 * Checks the notification-permission prompt task under Robolectric, driving a real
 * FragmentActivity and the shadowed NotificationManager. Each test first sets whether
 * notifications are enabled, then builds the task with a callback that records the Boolean it is
 * handed. The first test runs the task through the popup queue and clicks Open, expecting the
 * app's notification settings to be started. The second checks that the task declines to match
 * while notifications are on. The third clicks Not now and expects no activity started, a false
 * callback and a completion report of true.
 */
package app.init.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belnodex.edu.ei.R;
import com.fenrozo.common.popqueue.PopTaskManager;

import java.util.Collections;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotifyPermissionPopTaskTest {

    /**
     * Sets what the shadowed NotificationManager reports as the app's notification state; each
     * test sets it before building or matching the task.
     */
    private static void setNotificationsEnabled(Context context, boolean enabled) {
        shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(enabled);
    }

    @Test
    public void popupQueueShowsThePromptAndOpenGoesToTheAppsNotificationSettings() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        setNotificationsEnabled(activity, false);
        // A one-slot array lets the lambda record what it receives; null means the callback never
        // ran, so the final assertion can tell a missing call from a false one.
        final Boolean[] heard = {null};
        NotifyPermissionPopTask task = new NotifyPermissionPopTask(activity, toSettings -> {
            heard[0] = toSettings;
            return Unit.INSTANCE;
        });

        // The task is queued against the activity's lifecycle, then the queue is triggered for
        // "main"; idling the main looper lets the queued work and the fragment transaction run
        // before the lookup below.
        PopTaskManager.instance.addTask(task, activity.getLifecycle());
        PopTaskManager.instance.trigger("main", activity.getLifecycle(), false);
        shadowOf(Looper.getMainLooper()).idle();

        // The prompt is found by its fragment tag; fragment commits are posted, so it is only
        // attached once the looper above has been idled.
        Fragment prompt = activity.getSupportFragmentManager().findFragmentByTag("notify_permission");
        assertNotNull(prompt);
        prompt.requireView().findViewById(R.id.notify_permission_btn_open).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // getNextStartedActivity returns the intent the click started; its action and package
        // extra must point at this app's notification settings, and the callback must have heard
        // true.
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(activity.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        assertEquals(Boolean.TRUE, heard[0]);
    }

    @Test
    public void notOfferedWhileNotificationsAreOn() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        setNotificationsEnabled(activity, true);
        // A null callback is enough here, because the test only calls matches and never shows a
        // prompt.
        NotifyPermissionPopTask task = new NotifyPermissionPopTask(activity, null);

        // An empty list is passed as the second argument; with notifications on, the task must
        // report no match.
        assertFalse(task.matches("main", Collections.emptyList()));
    }

    @Test
    public void notNowClosesWithoutOpeningSettings() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        setNotificationsEnabled(activity, false);
        final Boolean[] heard = {null};
        NotifyPermissionPopTask task = new NotifyPermissionPopTask(activity, toSettings -> {
            heard[0] = toSettings;
            return Unit.INSTANCE;
        });
        // Records the completed flag the task passes to its completion listener, null until it is
        // called.
        final Boolean[] done = {null};
        task.setCompletionListener((t, completed) -> {
            done[0] = completed;
            return Unit.INSTANCE;
        });
        // Unlike the first test, nothing is queued or triggered here; the prompt is still expected
        // under the same tag once the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();

        Fragment prompt = activity.getSupportFragmentManager().findFragmentByTag("notify_permission");
        prompt.requireView().findViewById(R.id.notify_permission_btn_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Not now must start nothing, tell the callback false and still report the task as
        // completed.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(Boolean.FALSE, heard[0]);
        assertEquals(Boolean.TRUE, done[0]);
    }
}
