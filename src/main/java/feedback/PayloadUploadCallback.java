/*
 * Per-item completion handler for an upload: it builds the event payload from the upload's key and
 * URL plus the cached item, converts it to JSON and sends it as the named event.
 */
package feedback;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import app.bralarix.BralaRixLog;
import app.bralarix.BralaRixSdk;
import bralarix.sdk.cache.GsonUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class PayloadUploadCallback extends Lambda implements Function2 {
  public final Object key;
  public final UploadEventRunnable runnable;

  @Override
  public Object invoke(Object tosKey, Object url) {
    this.uploadEvent((String)tosKey, (String)url);
    return Unit.INSTANCE;
  }

  /**
   * Turns the builder's result into JSON text with Gson, then parses that text into an org.json
   * object, the type the event sender takes; if the SDK has no event sender, nothing is sent.
   */
  public final void uploadEvent(@Nullable String tosKey, @Nullable String url) {
    try {
      String payload = GsonUtils.toJson(this.runnable.payloadBuilder.invoke(tosKey, url, this.key));
      BralaRixLog.info("BralaRixSDK.AlgFeedbackController", "upload event eventName\uff1a" + this.runnable.eventName + " , payload :" + payload);
      EventSender eventSender = BralaRixSdk.INSTANCE.getEventSender();
      if (eventSender != null) {
        eventSender.sendEvent(this.runnable.eventName, new JSONObject(payload));
      }
    } catch (Throwable throwable) {
      // Any failure, including a checked JSONException, reaches the caller of invoke without being
      // wrapped.
      throw sneakyThrow(throwable);
    }
  }

  public PayloadUploadCallback(Object key, UploadEventRunnable runnable, Ref.IntRef count) {
    super(2);
    this.key = key;
    this.runnable = runnable;
  }

  // rethrows checked exceptions unchanged
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
