/*
 * Sends synthetic touch events to RecordButton. A press posts one RequestPermissionEvent on the
 * EventBus and shows the recording dialog, whose clip drawable level follows the volume. Sliding
 * up and releasing runs stop then cancel, and a cancelled gesture runs stop then reset. A locked
 * button ignores the press and never builds the dialog.
 */
package com.velvalix.frame.jalvonia.XunFei.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.velvalix.frame.jalvonia.event.RequestPermissionEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import speech.eval.callback.EvaluatorControl;

@RunWith(RobolectricTestRunner.class)
public class RecordButtonTest {

    /**
     * Collects each RequestPermissionEvent posted to the default EventBus while registered.
     */
    public static class PermissionAsks {
        final List<RequestPermissionEvent> events = new ArrayList<>();

        @Subscribe
        public void onAsk(RequestPermissionEvent event) {
            events.add(event);
        }
    }

    /**
     * Builds a one-pointer event at x 10 and the given y, calls `onTouchEvent` directly and then
     * recycles the event back to its pool.
     */
    private static void touch(RecordButton button, int action, float y) {
        MotionEvent e = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 10f, y, 0);
        button.onTouchEvent(e);
        e.recycle();
    }

    @Test
    public void pressAsksPermissionAndShowsTheDialog_slidingUpThenReleaseCancels() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecordButton button = new RecordButton(activity);
        List<String> calls = new ArrayList<>();
        // The start hook is recorded as "start", so its position among the control calls shows the
        // order.
        button.setEva(() -> calls.add("start"));
        button.setRecordStrategy(new EvaluatorControl() {
            public void reset() { calls.add("reset"); }
            public void cancel() { calls.add("cancel"); }
            public void stop() { calls.add("stop"); }
        });
        PermissionAsks asks = new PermissionAsks();
        EventBus.getDefault().register(asks);
        try {
            // Pressing at y 500 should ask for permission once and show the dialog.
            touch(button, MotionEvent.ACTION_DOWN, 500f);
            assertEquals(1, asks.events.size());
            assertTrue(button.dialog.isShowing());
            // The volume fill of the dialog is the clip drawable whose level the button sets.
            button.setDialogImage(15);
            // Drawable levels run from 0 to 10000, so a volume of 15 gives level 5000, a
            // half-filled clip.
            assertEquals(5000, button.clipDrawable.getLevel());

            // Moving from y 500 to 380 slides the finger 120 px up before release, which makes the
            // release a cancel.
            touch(button, MotionEvent.ACTION_MOVE, 380f);
            touch(button, MotionEvent.ACTION_UP, 380f);
            assertFalse(button.dialog.isShowing());
            // The start hook runs on press, then the release runs stop followed by cancel.
            assertEquals(List.of("start", "stop", "cancel"), calls);
        } finally {
            EventBus.getDefault().unregister(asks);
        }
    }

    @Test
    public void lockedButtonIgnoresThePress() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecordButton button = new RecordButton(activity);
        // Locks the button, so the press must do nothing.
        button.setCancele(true);
        PermissionAsks asks = new PermissionAsks();
        EventBus.getDefault().register(asks);
        try {
            touch(button, MotionEvent.ACTION_DOWN, 500f);
            assertEquals(0, asks.events.size());
            // A null dialog shows the press never built it.
            assertEquals(null, button.dialog);
        } finally {
            EventBus.getDefault().unregister(asks);
        }
    }

    @Test
    public void aGestureTakenOverByTheParentClosesTheDialogAndStopsTheRecording() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecordButton button = new RecordButton(activity);
        List<String> calls = new ArrayList<>();
        button.setRecordStrategy(new EvaluatorControl() {
            public void reset() { calls.add("reset"); }
            public void cancel() { calls.add("cancel"); }
            public void stop() { calls.add("stop"); }
        });
        // No start hook and no EventBus listener are set here, so only the control calls are
        // recorded.
        touch(button, MotionEvent.ACTION_DOWN, 500f);
        // ACTION_CANCEL is what the view gets when its parent takes the gesture.
        touch(button, MotionEvent.ACTION_CANCEL, 500f);
        assertFalse(button.dialog.isShowing());
        // Stop then reset, without cancel, is the expected response to a cancelled gesture.
        assertEquals(List.of("stop", "reset"), calls);
    }
}
