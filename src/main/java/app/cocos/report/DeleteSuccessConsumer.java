/*
 * Deletes a cached web resource file and logs the outcome as an info event. It is the success half
 * of the subscription made in WebResourceCache.deleteCachedFile. The emitted integer is ignored,
 * and the deletion runs on whatever scheduler delivers the item, which is the io scheduler there.
 */
package app.cocos.report;

import android.os.Bundle;

import app.logging2.Logger2;
import courseware.error.monitor.CoursewareModule;

import io.reactivex.functions.Consumer;

import java.io.File;

import kotlin.io.FilesKt;

public final class DeleteSuccessConsumer<T> implements Consumer<Integer> {
   public final File $file;
   public final String $fileName;

   public DeleteSuccessConsumer(File file, String fileName) {
      this.$file = file;
      this.$fileName = fileName;
   }

   @Override
   public final void accept(Integer value) {
      // deleteRecursively also removes a directory and its contents; its boolean result becomes 1
      // or 0 here.
      int deleted = FilesKt.deleteRecursively(this.$file) ? 1 : 0;
      Logger2 logger = CoursewareModule.instance;
      Bundle bundle = new Bundle();
      bundle.putString("file_name", this.$fileName);
      // status 0 when the file was removed, 1 otherwise
      bundle.putInt("status", deleted ^ 1);
      logger.info("EVENT_WEBVIEW_DATA_DELETE", bundle);
   }
}
