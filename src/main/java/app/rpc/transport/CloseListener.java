/*
 * Callback with a single notification that something has closed.
 */
package app.rpc.transport;

public interface CloseListener {

    void onClosed();
}
