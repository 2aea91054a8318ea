/*
 * Logs a failed deletion of a cached web resource as an error event carrying the file name. It is
 * the error half of the subscription made in WebResourceCache.deleteCachedFile.
 */
package app.cocos.report;

import android.os.Bundle;

import app.logging2.Logger2;
import courseware.error.monitor.CoursewareModule;

import io.reactivex.functions.Consumer;

public final class DeleteErrorConsumer<T> implements Consumer<Throwable> {
   public final String $fileName;

   public DeleteErrorConsumer(String fileName) {
      this.$fileName = fileName;
   }

   @Override
   public final void accept(Throwable error) {
      Logger2 logger = CoursewareModule.instance;
      Bundle bundle = new Bundle();
      bundle.putString("file_name", this.$fileName);
      // Status 3 marks this failure path; the success consumer reports 0 or 1 for the same event
      // name.
      bundle.putInt("status", 3);
      logger.error("EVENT_WEBVIEW_DATA_DELETE", error, bundle);
   }
}
