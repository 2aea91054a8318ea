/*
 * Contract for a speech evaluation engine that EvaluateManager drives and receives callbacks from.
 */
package app.evaluate;

import vendor.reader.sdk.book.callback.EvaluateCallback;

public interface EvaluateEngine {
    void start();

    void evaluate(String content, String path, String sessionId);

    void setListener(EvaluateCallback callback);

    void destory();
}
