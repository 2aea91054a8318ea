/*
 * Decides whether a bitmap is blurred by getting a blur score from BlurredDetectHelper with a
 * fixed kernel size and sigma, then comparing that score with a fixed threshold. Start and end are
 * logged under the Chain_BlurTask tag.
 */
package app.blur;

import android.graphics.Bitmap;

import com.welsato.andriod.blurreddetect.BlurredDetectHelper;

import app.util4.AppLogger;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 模糊检测器
 * 检测图片是否模糊的功能
 */

public final class BlurDetector {
   public final int kernelSize = 1;
   public final double sigma = (double)1.0F;
   public final float threshold = 0.45F;

   public final boolean isBlurred(Bitmap bitmap) {
      Intrinsics.checkNotNullParameter(bitmap, "bitmap");
      AppLogger.INSTANCE.logDebug("Chain_BlurTask", "模糊检测 START");
      // A score strictly below 0.45 counts as blurred, so a score of exactly 0.45 or higher
      // returns false.
      boolean blurred = BlurredDetectHelper.blurScore(bitmap, this.kernelSize, this.sigma) < this.threshold;
      AppLogger.INSTANCE.logDebug("Chain_BlurTask", "模糊检测 END  是否模糊：" + blurred);
      return blurred;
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
