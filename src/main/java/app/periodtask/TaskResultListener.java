/*
 * A callback that receives a list of feed-show task results through one method.
 */
package app.periodtask;

import app.periodtask.model.FeedShowTask;
import java.util.List;

public interface TaskResultListener {
    void onResults(List<FeedShowTask> results);
}
