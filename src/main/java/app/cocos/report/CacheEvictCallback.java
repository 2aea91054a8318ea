/*
 * Clears the active flag of a file the cleanup task hands over, using its bare file name as the
 * key, so the web resource cache stops treating that file as a complete download.
 */
package app.cocos.report;

import java.io.File;

import org.jetbrains.annotations.NotNull;

import app.task.FileCallback;

public final class CacheEvictCallback extends FileCallback<Boolean> {
   @Override
   public void onFileReady(@NotNull File file) {
      WebResourceCache cache = WebResourceCache.INSTANCE;
      String name = file.getName();
      cache.markActive(name, false);
   }
}
