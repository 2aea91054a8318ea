/*
 * Schedules keyed tasks so that at most maxConcurrent are counted as running. Extra tasks wait in
 * a FIFO queue, and paused tasks sit in their own map. Subclasses supply startTask, which is
 * called whenever a task enters runningTasks. Pausing or cancelling a running task frees a slot
 * and promotes the head of the queue. Resuming needs a free slot and does not draw from the queue.
 * runningCount is changed alongside each put into or removal from runningTasks.
 */
package sdk.core.io.media.download;

import android.util.Pair;

import com.velvalix.frame.pepbook.download.ITask;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

public abstract class TaskManager<T extends ITask> implements TaskStarter<T> {

    public Map<String, T> runningTasks = new HashMap<>();
    public Map<String, T> pausedTasks = new HashMap<>();
    public LinkedList<Pair<String, T>> waitingQueue = new LinkedList<>();
    public int runningCount;
    public int maxConcurrent = 3;
    /**
     * Starts the task at once while fewer than maxConcurrent are counted. Otherwise it appends the
     * task to the queue, so with the default of 3 the fourth and later tasks wait.
     */
    public void addTask(String key, T task) {
        if (runningCount < maxConcurrent) {
            startTask(task);
            runningCount++;
            runningTasks.put(key, task);
        } else {
            waitingQueue.add(Pair.create(key, task));
        }
    }

    public void pauseTask(String key) {
        T task = runningTasks.remove(key);
        if (task != null) {
            pausedTasks.put(key, task);
            runningCount--;
            task.pause();

            // The freed slot goes to the oldest waiting task, if there is one.
            Pair<String, T> next = waitingQueue.poll();
            if (next != null) {
                runningTasks.put(next.first, next.second);
                startTask(next.second);
                runningCount++;
            }
        }
    }

    public void cancelTask(String key) {
        T task = runningTasks.remove(key);
        if (task != null) {
            runningCount--;
            task.cancel();

            Pair<String, T> next = waitingQueue.poll();
            if (next != null) {
                runningTasks.put(next.first, next.second);
                startTask(next.second);
                runningCount++;
            }
        } else {
            // A key that is not running may be paused or waiting, so both places are cleared.
            // Every queue entry with that key is removed.
            T paused = pausedTasks.remove(key);
            if (paused != null) {
                paused.cancel();
            }
            Iterator<Pair<String, T>> it = waitingQueue.iterator();
            while (it.hasNext()) {
                if (key.equals(it.next().first)) {
                    it.remove();
                }
            }
        }
    }

    /**
     * Returns false when the key is not paused, or when no slot is free, which leaves the task
     * paused. If resume() returns false, the task is held in neither map afterwards.
     */
    public boolean resumeTask(String key) {
        if (pausedTasks.containsKey(key)) {
            if (runningCount >= maxConcurrent) {
                return false;
            }
            T task = pausedTasks.remove(key);
            boolean resumed = task.resume();
            if (resumed) {
                runningCount++;
                runningTasks.put(key, task);
            }
            return resumed;
        }
        return false;
    }

    /**
     * Checks running and waiting keys only, so a paused task is not reported.
     */
    public boolean isTracked(String key) {
        if (runningTasks.containsKey(key)) {
            return true;
        }
        for (Pair<String, T> pair : waitingQueue) {
            if (key.equals(pair.first)) {
                return true;
            }
        }
        return false;
    }
}
