/*
 * Defines the contract for an rndis connection: init with a package name, send integer commands,
 * register listeners for finger-detection results, and release. RndisFdResult carries a preview
 * point, a picture point and an RndisFdImage. The image's type, data and dimensions are mutable so
 * a receiver can convert it in place, while its format is fixed at construction.
 */
package app.camera.rndis;

import android.graphics.Point;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * rndis 通信
 */
public interface RndisSession {

  int init(@NotNull String packageName);

  void addListener(@NotNull RndisResultListener listener);

  void removeListener(@NotNull RndisResultListener listener);

  /**
   * RndisManager sends 2 through sendStartCommand and 3 through sendStopCommand; RndisController
   * forwards the value to the native sendData unchanged.
   */
  void sendCommand(int state);

  void release();

  interface RndisResultListener {

    /**
     * RndisController hands each listener its own result object, and RndisManager rewrites the
     * image of the one it receives.
     */
    void onRndisResult(@NotNull RndisFdResult rndisResult);
  }

  final class RndisFdResult {

    @NotNull
    public final Point previewPoint;
    @NotNull
    public final Point point;
    @NotNull
    public final RndisFdImage image;

    public RndisFdResult(int type, @NotNull Point previewPoint, @NotNull Point point, @NotNull RndisFdImage image) {
      Intrinsics.checkNotNullParameter(previewPoint, "previewPoint");
      Intrinsics.checkNotNullParameter(point, "point");
      Intrinsics.checkNotNullParameter(image, "image");
      this.previewPoint = previewPoint;
      this.point = point;
      this.image = image;
    }

    @NotNull
    public final RndisFdImage getImage() {
      return this.image;
    }

    @NotNull
    public final Point getPoint() {
      return this.point;
    }

    @NotNull
    public final Point getPreviewPoint() {
      return this.previewPoint;
    }

    public static final class RndisFdImage {

      public int width;
      public int height;
      /**
       * Not final, unlike format, because RndisManager retags the image after it is built.
       */
      public int imageType;
      public final int format;
      @Nullable
      public byte[] data;

      static {
        new Defaults(null);
      }

      public RndisFdImage(int width, int height, int imageType, int format, @Nullable byte[] data) {
        this.width = width;
        this.height = height;
        this.imageType = imageType;
        this.format = format;
        this.data = data;
      }

      /**
       * Used together with setData by RndisManager to retag the image as type 17 after conversion.
       */
      public final void setImageType(int imageType) {
        this.imageType = imageType;
      }

      public final int getImageType() {
        return this.imageType;
      }

      public final int getHeight() {
        return this.height;
      }

      public final int getFormat() {
        return this.format;
      }

      public final int getWidth() {
        return this.width;
      }

      @Nullable
      public final byte[] getData() {
        return this.data;
      }

      public final void setData(@Nullable byte[] data) {
        this.data = data;
      }

      public static final class Defaults {
        public Defaults() {
        }

        public Defaults(DefaultConstructorMarker marker) {
          this();
        }
      }
    }
  }
}
