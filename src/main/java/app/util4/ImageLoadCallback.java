package app.util4;

import android.graphics.Bitmap;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * 图片加载回调处理类
 * 继承BaseBitmapDataSubscriber，用于处理图片加载的成功和失败回调
 * 
 */
public final class ImageLoadCallback extends BaseBitmapDataSubscriber {
   public final Function1 onFailure;
   public final Function1 onBitmap;

   public ImageLoadCallback(Function1 onFailure, Function1 onBitmap) {
      this.onFailure = onFailure;
      this.onBitmap = onBitmap;
   }

   /**
    * A null bitmap is reported as a failure. A copy is handed on, because Fresco may release the
    * subscriber's own bitmap once this returns.
    */
   @Override
   public void a(@Nullable Bitmap bitmap) {
      if (bitmap == null) {
         if (this.onFailure != null) {
            this.onFailure.invoke("图片加载失败");
         }

      } else {
         if (this.onBitmap != null) {
            Bitmap safeCopy = Bitmap.createBitmap(bitmap);
            Intrinsics.checkExpressionValueIsNotNull(safeCopy, "Bitmap.createBitmap(bitmap)");
            this.onBitmap.invoke(safeCopy);
         }

      }
   }

   /**
    * Passes the cause's message, or "" when there is no cause or no message, so onFailure never
    * receives null here.
    */
   @Override
   public void e(@NotNull DataSource<CloseableReference<CloseableImage>> dataSource) {
      Intrinsics.checkNotNullParameter(dataSource, "dataSource");
      if (this.onFailure != null) {
         Throwable failureCause = dataSource.getFailureCause();
         String message = "";
         if (failureCause != null) {
            String causeMessage = failureCause.getMessage();
            if (causeMessage != null) {
               message = causeMessage;
            }
         }

         this.onFailure.invoke(message);
      }
   }
}
