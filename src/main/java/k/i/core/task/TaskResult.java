/*
 * Task outcome with three values: success, failure or initialized.
 */
package k.i.core.task;

public enum TaskResult {
    Success,
    Fail,
    Initialized
}
