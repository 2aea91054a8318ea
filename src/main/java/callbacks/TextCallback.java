/*
 * Callback pairing a text handler with a separate completion handler.
 */
package callbacks;

public interface TextCallback {

    void onText(String text);
    void onDone();

}
