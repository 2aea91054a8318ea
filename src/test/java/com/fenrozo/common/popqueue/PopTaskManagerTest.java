/*
 * Pop is a Task2 that matches one path and records its key in the shared shown list when the
 * manager hands it a completion listener. It keeps the listener so the test can end it. The test
 * adds three pops to one lifecycle on the singleton PopTaskManager, triggers home, ends each shown
 * pop in turn, triggers again, and finally destroys the lifecycle.
 */
package com.fenrozo.common.popqueue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import popup.state.Task2;

@RunWith(RobolectricTestRunner.class)
public class PopTaskManagerTest {

    /**
     * Static so every Pop writes to it; it is cleared when the test starts.
     */
    static final List<String> shown = new ArrayList<>();

    static final class Pop implements Task2 {
        final String key;
        final int priority;
        final String path;
        Function2<? super Task2, ? super Boolean, Unit> done;

        Pop(String key, int priority, String path) {
            this.key = key;
            this.priority = priority;
            this.path = path;
        }

        @Override public String getKey() { return key; }
        @Override public int getPriority() { return priority; }
        @Override public boolean isRecurring() { return false; }
        /**
         * The finished keys are ignored; only the path decides.
         */
        @Override public boolean matches(String p, List<String> finishedKeys) { return path.equals(p); }
        @Override public void setCompletionListener(Function2<? super Task2, ? super Boolean, Unit> listener) {
            shown.add(key);
            done = listener;
        }
    }

    @Test
    public void popupsOfATriggerShowOneAtATimeByPriorityAndLeaveWithTheirLifecycle() {
        shown.clear();
        // The owner is only needed to build the registry; createUnsafe skips the main-thread
        // check.
        LifecycleOwner owner = () -> null;
        LifecycleRegistry lifecycle = LifecycleRegistry.createUnsafe(owner);
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        Pop rating = new Pop("rating", 2, "home");
        Pop update = new Pop("update", 1, "home");
        Pop other = new Pop("other", 0, "profile");
        PopTaskManager.instance.addTask(rating, lifecycle);
        PopTaskManager.instance.addTask(update, lifecycle);
        PopTaskManager.instance.addTask(other, lifecycle);

        // Worked case: rating (2) and update (1) match home, and other does not. Update shows
        // first, so the lower number wins, and rating waits until update ends.
        PopTaskManager.instance.trigger("home", lifecycle, false);
        assertEquals(List.of("update"), shown);
        update.done.invoke(update, true);
        assertEquals(List.of("update", "rating"), shown);
        rating.done.invoke(rating, true);
        // A popup already shown and not recurring is not shown again.
        PopTaskManager.instance.trigger("home", lifecycle, false);
        assertEquals(List.of("update", "rating"), shown);

        assertTrue(PopTaskManager.tasksByLifecycle.containsKey(lifecycle));
        // Destroying the lifecycle drops its entry from tasksByLifecycle.
        lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
        assertFalse(PopTaskManager.tasksByLifecycle.containsKey(lifecycle));
    }
}
