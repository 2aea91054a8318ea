/*
 * Exercises the popup queue through PopTaskManager and PopupManager, using a test Popup that
 * records its key when the manager hands it a completion listener. That hand-over stands for the
 * popup being shown. Finishing a popup calls the listener, which lets the manager move on to the
 * next one.
 */
package popup.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.fenrozo.common.popqueue.PopTaskManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PopupQueueTest {

    static final class Popup implements Task2 {
        final String key;
        final int priority;
        final List<String> shown;
        Function2<? super Task2, ? super Boolean, Unit> done;

        Popup(String key, int priority, List<String> shown) {
            this.key = key;
            this.priority = priority;
            this.shown = shown;
        }

        public String getKey() { return key; }
        public int getPriority() { return priority; }
        public boolean isRecurring() { return false; }
        public boolean matches(String path, List<String> finishedKeys) { return "home".equals(path); }
        /**
         * The manager hands over this listener when it shows the task, so adding the key here
         * records the show order.
         */
        public void setCompletionListener(Function2<? super Task2, ? super Boolean, Unit> listener) {
            done = listener;
            shown.add(key);
        }
        void finish(boolean completed) { done.invoke(this, completed); }
    }

    @Test
    public void popupsShowOneAtATimeByPriority() {
        List<String> shown = new ArrayList<>();
        Popup later = new Popup("grade", 5, shown);
        Popup first = new Popup("privacy", 1, shown);
        PopTaskManager.instance.addTask(later, null);
        PopTaskManager.instance.addTask(first, null);

        PopTaskManager.instance.trigger("home", null, false);
        // Lower priority numbers go first: privacy at 1 shows before grade at 5, and only one
        // popup shows until it finishes.
        assertEquals(List.of("privacy"), shown);

        first.finish(true);
        assertEquals(List.of("privacy", "grade"), shown);

        later.finish(true);
        // Tasks added with a null lifecycle owner are kept under the null key, so that manager
        // holds the now empty queue.
        PopupManager manager = PopTaskManager.tasksByLifecycle.get(null);
        assertEquals(0, manager.queuedTasks.size());
        assertNull(manager.currentTask);
    }

    @Test
    public void taskAddedWhileShowingWaitsForTheNextRound() {
        List<String> shown = new ArrayList<>();
        PopupManager manager = new PopupManager();
        Popup a = new Popup("a", 1, shown);
        manager.addTask(a);
        manager.trigger("home");
        manager.addTask(new Popup("b", 0, shown));
        // b is added while a is showing, so it goes to the waiting list rather than the queue.
        assertEquals(1, manager.waitingTasks.size());

        a.finish(false);
        // A failed task stays queued; the round ends and the waiting one joins the queue in order.
        assertEquals(List.of("a"), shown);
        assertEquals("b", manager.queuedTasks.getFirst().getKey());
        manager.trigger("home");
        assertEquals(List.of("a", "b"), shown);
    }
}
