/*
 * Base class offering a dispatch method that takes a message string and one that takes no
 * arguments.
 */
package app.bridge;

public class BridgeBase {

    public void dispatchMessage(String msg) {
        throw null;
    }

    public void dispatch() {
        throw null;
    }

}
