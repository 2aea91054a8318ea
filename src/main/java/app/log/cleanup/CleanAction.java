/*
 * Contract for a cleanup step, called with the numeric trigger type that fired it.
 */
package app.log.cleanup;

public interface CleanAction {
    void clean(int trigger_type);
}
