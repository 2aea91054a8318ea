/*
 * One upload pass over the cached items: each key, in insertion order, is turned into a file by
 * the controller and uploaded, with its own PayloadUploadCallback to send the event.
 */
package feedback;

import java.io.File;
import java.util.Map;

import app.bralarix.BralaRixLog;
import io.reactivex.functions.Action;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Ref;

public final class UploadEventRunnable implements Action {
  public final FeedbackController feedbackController;
  public final Function3 payloadBuilder;
  public final String eventName;

  @Override
  public final void run() {
    Ref.IntRef count = new Ref.IntRef();
    count.element = 0;
    for (Object item : this.feedbackController.getFifoCache().entrySet()) {
      Map.Entry entry = (Map.Entry) item;
      // upload at most getMaxCacheSize() cached entries
      if (count.element >= this.feedbackController.getMaxCacheSize()) {
        continue;
      }
      // The count rises before the file conversion, so an item whose conversion fails still uses
      // one of the allowed slots; with a limit of 2 and keys A, B, C where A fails, only B is
      // uploaded and C is skipped.
      count.element++;
      Object key = entry.getKey();
      File file = this.feedbackController.toFile(key);
      // A null file means this item cannot be uploaded; it is logged and the loop moves on.
      if (file == null) {
        BralaRixLog.error("BralaRixSDK.AlgFeedbackController", "srcToFile fail");
        continue;
      }
      this.feedbackController.uploadFile(file, new PayloadUploadCallback(key, this, count));
    }
  }

  public UploadEventRunnable(FeedbackController feedbackController, Function3 payloadBuilder, String eventName) {
    this.feedbackController = feedbackController;
    this.payloadBuilder = payloadBuilder;
    this.eventName = eventName;
  }
}
