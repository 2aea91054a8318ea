/*
 * A callback that receives a list of delay tasks through its single method onTasks.
 */
package app.periodtask;

import app.periodtask.model.DelayTask;
import java.util.List;

public interface TasksListener {
    void onTasks(List<DelayTask> tasks);
}
