/*
 * Callback pairing a text handler with a separate completion handler.
 */
package callbacks;

/**
 * FetchCallback
 *
 * 拉取结果回调。
 *
 */
public interface FetchCallback {

    void onText(String text);
    void onDone();

}
