/*
 * Contract for driving a CommonTask through its lifecycle, from starting it, optionally with a
 * JSON argument array, through pausing and resuming to completion, failure, retry, cancellation,
 * reporting, release and recycling. Cancel, pause, resume and retry may throw JSONException, and
 * two queries report whether the handler is active or ready.
 */
package k.i.core.task;

import com.bytedance.teldalix.task.CommonTask;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;

public interface TaskHandler {
    void cancelTask(@NotNull CommonTask commonTask) throws JSONException;

    boolean isActive();

    boolean isReady();

    void pauseTask(@NotNull CommonTask commonTask) throws JSONException;

    void resumeTask(@NotNull CommonTask commonTask) throws JSONException;

    void startTask(@NotNull CommonTask commonTask);

    void startTaskWithArgs(@NotNull CommonTask commonTask, @Nullable JSONArray args);

    void completeTask(@NotNull CommonTask commonTask);

    void failTask(@NotNull CommonTask commonTask);

    void retryTask(@NotNull CommonTask commonTask) throws JSONException;

    void releaseTask(@NotNull CommonTask commonTask);

    void reportTask(@NotNull CommonTask commonTask);

    void recycleTask(@NotNull CommonTask commonTask);
}
