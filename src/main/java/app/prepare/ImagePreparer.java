/*
 * Saves a usable bitmap to a file named from the current time in milliseconds, then pairs the
 * saved path with that same bitmap so later steps get both. Null is returned on any failure, and
 * each outcome is logged with the image index.
 */
package app.prepare;

import android.graphics.Bitmap;

import app.image.BitmapSaver;
import app.util4.AppLogger;

import org.jetbrains.annotations.Nullable;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

/**
 * 图片预处理
 * 1. Bitmap保存为文件返回内部路径，Bitmap返回
 */

public final class ImagePreparer {

   @Nullable
   public final Pair<String, Bitmap> prepareImage(int index, @Nullable Bitmap bitmap) {
      AppLogger.INSTANCE.logDebug("Chain_PathPrepareTask", "图片(" + index + ")预处理  START");

      // A null or recycled bitmap can't be written, so it is rejected before any file is created.
      if (bitmap != null && !bitmap.isRecycled()) {
         String fileName = "search_" + System.currentTimeMillis();
         String localPath = BitmapSaver.INSTANCE.saveBitmap(fileName, bitmap);
         // A blank path from BitmapSaver is treated as a failed save.
         if (StringsKt.isBlank(localPath)) {
            AppLogger.INSTANCE.logDebug("Chain_PathPrepareTask", "图片(" + index + ")预处理失败，Bitmap保存返回路径为空  END");
            return null;
         } else {
            AppLogger.INSTANCE.logDebug("Chain_PathPrepareTask", "图片(" + index + ")预处理成功  END");
            return new Pair(localPath, bitmap);
         }
      } else {
         AppLogger.INSTANCE.logDebug("Chain_PathPrepareTask", "图片(" + index + ")预处理失败，Bitmap为空或被回收  END");
         return null;
      }
   }

   static {
      new Companion((DefaultConstructorMarker)null);
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
