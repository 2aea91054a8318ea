/*
 * Starts one task. TaskManager calls this whenever a task moves into its running set.
 */
package sdk.core.io.media.download;

public interface TaskStarter<T> {

    void startTask(T task);

}
