/*
 * Two-way bridge between native code and a JavaScript page: calls into JS with method names, data
 * and callback ids, sends events, and reports errors or status. Five methods have default bodies
 * that delegate to BridgeDefaults, whose methods are empty. An implementation that does not
 * override them ignores the call, and callbacks passed to requestValue, callJsWithResult and
 * submitResult are never invoked.
 */
package app.lego.classroom.bridge;

import courseware.error.result.LegoAnswerResult;
import courseware.error.result.LegoOptionAnswerResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface WebViewBridge {
   void callJs(@NotNull String method, @NotNull String data, @NotNull String callbackId);

   /**
    * The callback receives a Boolean, letting the caller learn whether the call succeeded instead
    * of matching a callback id.
    */
   void callJsWithCallback(@NotNull String method, @NotNull String data, @NotNull Function1<? super Boolean, Unit> callback);

   void callJsWithExtra(@NotNull String method, @NotNull String data, @NotNull String callbackId, @NotNull String extra);

   /**
    * By default the callback is never called, so a caller waiting on it would wait forever unless
    * the implementation overrides this.
    */
   default void callJsWithResult(@NotNull String submitType, @Nullable LegoAnswerResult answer, @NotNull Function1<? super Boolean, Unit> callback) { BridgeDefaults.callJsWithResult(this, submitType, answer, callback); }

   void close();

   void notifyJs(@NotNull String method, @NotNull String data, @NotNull String callbackId);

   void release();

   void reportError(int code, @NotNull String message);

   default void reportStatus(int status) { BridgeDefaults.reportStatus(this, status); }

   /**
    * The default never supplies a value; callers must not depend on the callback unless the
    * implementation overrides this.
    */
   default void requestValue(int type, @NotNull Function1<? super String, Unit> callback) { BridgeDefaults.requestValue(this, type, callback); }

   /**
    * Unlike sendJsonEvent, this variant declares JSONException, so callers passing a raw string
    * must handle a parse failure.
    */
   void sendEvent(@NotNull String event, @NotNull String data) throws JSONException;

   void sendJsonEvent(@NotNull String event, @Nullable JSONObject data);

   default void setFlag(int flag) { BridgeDefaults.setFlag(this, flag); }

   default void submitResult(@NotNull LegoOptionAnswerResult result, @Nullable Function1<? super Boolean, Unit> callback) { BridgeDefaults.submitResult(this, result, callback); }

   // no-op default implementations
   public static final class BridgeDefaults {
      public static void requestValue(WebViewBridge bridge, int type, @NotNull Function1<? super String, Unit> callback) {
      }

      public static void reportStatus(WebViewBridge bridge, int status) {
      }

      public static void callJsWithResult(WebViewBridge bridge, @NotNull String submitType, @Nullable LegoAnswerResult answer, @NotNull Function1<? super Boolean, Unit> callback) {
      }

      public static void setFlag(WebViewBridge bridge, int flag) {
      }

      public static void submitResult(WebViewBridge bridge, @NotNull LegoOptionAnswerResult result, @Nullable Function1<? super Boolean, Unit> callback) {
      }
   }
}
