package push;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.util.ActivityTracker;
import inbox.InboxProcessor;
import io.reactivex.disposables.Disposable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PushLifecycleHandlerTest {

    @Test
    public void comingToTheForegroundChecksTheInboxAtOnce() {
        // The app's start ran InitPushSDKDeferredTask, whose push helper hands the handler to ActivityTracker.
        assertTrue(ActivityTracker.foregroundListeners.contains(PushLifecycleHandler.INSTANCE));

        // The app is in the background (as at its start, before any page shows) with a delayed inbox check pending.
        ActivityTracker.inBackground = true;
        InboxProcessor.cancelTimers();
        InboxProcessor.scheduleCheck(3_600_000L);
        Disposable pending = InboxProcessor.pendingTimers.iterator().next();
        assertFalse(pending.isDisposed());

        // A page comes to the front: the inbox is checked now, and the delayed check is dropped for it.
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        assertFalse(ActivityTracker.isInBackground());
        assertTrue(pending.isDisposed());
        assertTrue(InboxProcessor.pendingTimers.isEmpty());
        first.pause().stop().destroy();
    }
}
