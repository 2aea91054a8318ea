/*
 * Callback with a string handler and a separate completion handler.
 */
package callbacks;

/**
 * StringCallback
 *
 * 字符串回调。
 *
 */
public interface StringCallback {

    void onText(String text);
    void onDone();

}
