/*
 * Connects a CameraView to the Camera2 capture interface. start registers one listener and one
 * frame processor, applies size selectors and facing, then opens the view; stop removes them and
 * clears all state. Preview frames go through processFrame, which restarts an 8-second watchdog,
 * keeps a single PreviewFrame, fires the pending open callback's onReady on the first frame and
 * forwards every frame to the preview listener. A photo goes from takePhoto2 through
 * onPictureTaken to a ProcessTask on the IO pool, which returns NV21 data. isActive, meaning
 * opened or opening, gates start, stop, frames and photos, and each callback is cleared once it
 * fires.
 */
package app.fingertap.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Build;

import com.bytedance.common.utility.Logger;
import com.welsato.common.camera.sdk.CameraListener;
import com.welsato.common.camera.sdk.CameraView;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.camera.camera2.CameraError;
import app.camera.camera2.CameraOptions;
import app.camera.camera2.Frame;
import app.camera.camera2.FrameProcessor;
import app.camera.camera2.PictureParams;
import app.camera.camera2.PictureSnapshotCallback;
import app.camera.camera2.PreviewSize;
import app.camera.camera2.SizeSelector;
import app.camera.legacy.option.CameraFacing;
import app.albedor.DurationTimer;
import app.bralarix.BralaRixConfig;
import app.bralarix.BralaRixSchedulers;
import app.bralarix.capture.Camera2;
import app.bralarix.capture.CameraFrameKt;
import app.bralarix.capture.CapturedPhoto;
import app.bralarix.capture.FocusCallback;
import app.bralarix.capture.OpenCallback;
import app.bralarix.capture.PhotoCallback;
import app.bralarix.capture.PreviewFrame;
import app.bralarix.capture.PreviewListener;
import app.util.ThreadUtils2;
import finger.taptrack.FingerRotation;
import image.yuv.YuvConverter;

import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class FingerCamera implements Camera2 {

   public final CameraView cameraView;
   /**
    * One listener instance for the object's whole life, so the add in start and the remove in stop
    * always refer to the same object.
    */
   public final CameraListener cameraListener;
   public final FrameProcessor frameProcessor;

   /**
    * Created from the first frame and afterwards overwritten in place, so listeners get the same
    * object on every frame until stop clears it.
    */
   public PreviewFrame lastFrame;
   public PreviewListener previewListener;
   /**
    * Pending from start until the first preview frame (onReady) or an ending error (onError);
    * onCameraOpened calls onOpened but does not clear it.
    */
   public OpenCallback openCallback;
   public FocusCallback focusCallback;
   public PhotoCallback photoCallback;

   /**
    * At most one watchdog timer is pending, because startTimeout disposes the previous one first.
    */
   public Disposable timeoutDisposable;

   public final BralaRixConfig bralaRixConfig;

   /**
    * True from cameraView.open() until onCameraOpened, an ending error or stop, so isActive
    * already holds before the view reports itself opened.
    */
   public boolean opening;

   /**
    * Static, so the value is shared by every instance and set through Companion.
    */
   public static boolean zsdEnabled;
   /**
    * Comma-separated device model names; for a listed model isModelAllowed returns false and
    * captured photos are not mirrored.
    */
   @NotNull
   public static String sizeTag = "";

   @NotNull
   public static final Companion Companion = new Companion(null);

   /**
    * Only builds the listener and the frame processor; nothing is registered with the view until
    * start is called.
    */
   public FingerCamera(@NotNull CameraView cameraView, @NotNull final BralaRixConfig bralaRixConfig) {
      this.cameraView = cameraView;
      this.bralaRixConfig = bralaRixConfig;
      this.cameraListener = (new CameraListener() {
         @Override
         public void onCameraOpened(@NotNull CameraOptions options) {
            // opening can be cleared here because cameraView.isOpened() now keeps isActive true.
            FingerCamera.this.opening = false;
            Logger.i("FingerBralaRix_FingerCamera", "onCameraOpened()");
            super.onCameraOpened(options);
            OpenCallback callback = FingerCamera.this.openCallback;
            if (callback != null) {
               callback.onOpened();
            }

         }

         @Override
         public void onCameraClosed() {
            Logger.i("FingerBralaRix_FingerCamera", "onCameraClosed()");
            super.onCameraClosed();
         }

         @Override
         public void onCameraError(@NotNull CameraError exception) {
            Logger.e("FingerBralaRix_FingerCamera", "onCameraError exception:" + exception + "  " + exception.getMessage());
            super.onCameraError(exception);
            // Only codes 6 and 9 or a code in retryCodes end the pending open. The callback learns
            // whether a retry makes sense, which is true only for retryCodes. Other codes leave
            // the open pending, so the watchdog or stop must end it.
            if (exception.getCode() == 9 || CameraError.retryCodes.contains(exception.getCode()) || exception.getCode() == 6) {
               OpenCallback callback = FingerCamera.this.openCallback;
               if (callback != null) {
                  callback.onError(CameraError.retryCodes.contains(exception.getCode()));
               }

               FingerCamera.this.openCallback = null;
               FingerCamera.this.opening = false;
            }

            // Photo and focus requests fail on any error code and are cleared so each is told only
            // once.
            PhotoCallback photo = FingerCamera.this.photoCallback;
            if (photo != null) {
               photo.onError();
            }

            FingerCamera.this.photoCallback = null;
            FocusCallback focus = FingerCamera.this.focusCallback;
            if (focus != null) {
               focus.onFocusFail();
            }

            FingerCamera.this.focusCallback = null;
         }

         @Override
         public void onPictureTaken(@NotNull PictureParams result) {
            Logger.i("FingerBralaRix_FingerCamera", "onPictureTaken()");
            Logger.i("PreviewSize_PictureSize_FingerBralaRix_FingerCamera", "PictureSize:" + result.getSize() + "  isSnapshot:" + result.isMirrored());
            super.onPictureTaken(result);
            this.handlePicture(result);
         }

         // decoding and conversion run off the camera callback thread
         public final void handlePicture(final PictureParams result) {
            // ProcessTask's constructor runs here on the callback thread and takes the pending
            // photo callback before the work is posted to the IO pool.
            ThreadUtils2.postIo$default(null, new ProcessTask(result), 1, null);
         }
      });
      this.frameProcessor = new FrameProcessor() {
         @Override
         public final void process(@NotNull Frame frame) {
            if (FingerCamera.this.isActive()) {
               FingerCamera.this.processFrame(frame);
            } else {
               Logger.i("FingerBralaRix_FingerCamera", "相机没有激活，预览帧返回");
            }

         }
      };
   }

   /**
    * The facing is stored by its enum name; the pixel data and size come from ProcessTask after
    * rotation.
    */
   public final CapturedPhoto createFrame(PictureParams result, byte[] data, int imageFormat, int dataWidth, int dataHeight) {
      return new CapturedPhoto(result.isMirrored(), result.getLocation(), 0, dataWidth, dataHeight, result.getFacing().name(), data, imageFormat);
   }

   // stops the camera when no preview frame arrives within 8 seconds
   public final void startTimeout() {
      // Cancelling first means repeated calls, one per preview frame, keep pushing the 8-second
      // deadline back rather than piling up timers.
      this.cancelTimeout();
      Disposable disposable = Completable.timer(8000L, TimeUnit.MILLISECONDS, BralaRixSchedulers.getWorkScheduler()).onErrorComplete().subscribe(new Action() {
         @Override
         public final void run() {
            Logger.e("FingerBralaRix_FingerCamera", "long time preview not called so stop camera");
            // Runs on the work scheduler, so stop can happen on a different thread from start or
            // frame delivery.
            FingerCamera.this.stop();
         }
      });
      this.timeoutDisposable = disposable;
   }

   /**
    * Can be called with no timer pending; it then only clears the field.
    */
   public final void cancelTimeout() {
      Disposable disposable = this.timeoutDisposable;
      if (disposable != null) {
         disposable.dispose();
      }

      this.timeoutDisposable = null;
   }

   @Override
   public void stop() {
      // Listeners are removed even when the camera never became active, so a failed start still
      // leaves the view detached.
      this.cameraView.removeCameraListener(this.cameraListener);
      this.cameraView.removeFrameProcessor(this.frameProcessor);
      if (this.isActive()) {
         Logger.i("FingerBralaRix_FingerCamera", "ICamera:stop() 关闭相机");
         // Pending open, focus and photo callbacks are dropped without being notified. Clearing
         // lastFrame makes the next session build a new frame object.
         this.cameraView.close();
         this.opening = false;
         this.cancelTimeout();
         this.openCallback = null;
         this.focusCallback = null;
         this.photoCallback = null;
         this.previewListener = null;
         this.lastFrame = null;
      } else {
         Logger.i("FingerBralaRix_FingerCamera", "ICamera:stop() 相机已经关闭，直接返回");
      }
   }

   @Override
   public boolean isActive() {
      // Counts an open still in progress as active, so a second start or a stop during opening
      // treats the camera as running.
      return this.cameraView.isOpened() || this.opening;
   }

   @Override
   public void start(boolean openZSD, @Nullable CameraFacing facing, @Nullable SizeSelector previewSizeSelector, @Nullable SizeSelector pictureSizeSelector, @Nullable OpenCallback openCallback) {
      Logger.i("FingerBralaRix_FingerCamera", "ICamera:start2()  openZSD:" + openZSD + "  facing:" + facing);
      this.cameraView.addCameraListener(this.cameraListener);
      this.cameraView.addFrameProcessor(this.frameProcessor);
      // The previous callback is kept so it can be put back if the camera turns out to be active
      // already.
      OpenCallback pendingCallback = this.openCallback;
      this.openCallback = openCallback;
      // Selectors are rebuilt from the config on every start, with the tags used only in size
      // logs.
      this.cameraView.setPreviewStreamSize(FingerCamera.Companion.createSizeFilter("预览", this.bralaRixConfig.getPreviewWidth(), this.bralaRixConfig.getPreviewHeight()));
      this.cameraView.setPictureSize(FingerCamera.Companion.createSizeFilter("拍照", this.bralaRixConfig.getPhotoWidth(), this.bralaRixConfig.getPhotoHeight()));
      // A null facing defaults to the front camera.
      if (facing == null) {
         facing = CameraFacing.FRONT;
      }

      if (this.cameraView.getFacing() != facing) {
         this.cameraView.setFacing(facing);
      }

      if (this.isActive()) {
         Logger.i("FingerBralaRix_FingerCamera", "ICamera:start2()  相机已经打开，无需重复打开，直接返回");
         // Already active: the new callback is dropped and receives neither onOpened nor onReady;
         // a callback still waiting on an earlier open is kept.
         this.openCallback = pendingCallback;
      } else {
         Logger.i("FingerBralaRix_FingerCamera", "ICamera:start2()  打开相机");
         // opening is set before open() so callbacks fired during opening already see the camera
         // as active.
         this.opening = true;
         this.cameraView.open();
         // If no preview frame arrives within 8 seconds, the watchdog calls stop, which drops the
         // pending open callback.
         this.startTimeout();
      }

   }

   @Override
   public void setPreviewListener2(@Nullable PreviewListener listener) {
      Logger.d("FingerBralaRix_FingerCamera", "ICamera:setPreviewListener()");
      this.previewListener = listener;
      PreviewFrame frame = this.lastFrame;
      if (frame != null && listener != null) {
         listener.onPreviewFrame2(frame);
      }

   }

   @Override
   public void doFocus2(@Nullable Point point, double viewWidth, double viewHeight, @Nullable FocusCallback focusCallback) {
      Logger.i("FingerBralaRix_FingerCamera", "ICamera:doFocus()  position:(" + (point != null ? point.x : null) + ',' + (point != null ? point.y : null) + ')');
      if (point != null) {
         this.focusCallback = focusCallback;
         FocusCallback callback = this.focusCallback;
         if (callback != null) {
            callback.onFocusStart();
         }

         callback = this.focusCallback;
         if (callback != null) {
            callback.onFocusSuccess();
         }

         this.focusCallback = null;
      }

   }

   @Override
   public boolean isFocused() {
      // Always false, because focus state is not tracked.
      return false;
   }

   @Override
   public boolean takePhoto2(@Nullable PhotoCallback callback, boolean isJpeg) {
      Logger.i("FingerBralaRix_FingerCamera", "ICamera:takePhoto()  isJpeg:" + isJpeg);
      boolean result;
      if (this.isActive()) {
         if (this.cameraView.isTakingPicture()) {
            Logger.e("FingerBralaRix_FingerCamera", "ICamera:takePhoto()  相机正在拍照，返回");
            result = false;
         } else {
            Logger.i("FingerBralaRix_FingerCamera", "ICamera:takePhoto()  启动拍照:takePicture()");
            // Stored before takePicture so that onPictureTaken or onCameraError can find it.
            this.photoCallback = callback;
            this.cameraView.takePicture();
            result = true;
         }
      } else {
         result = false;
         if (callback != null) {
            callback.onError();
         }

         Logger.e("FingerBralaRix_FingerCamera", "ICamera:takePhoto()  相机没有打开，拍照失败");
      }

      return result;
   }

   /**
    * Called for each preview frame only while isActive is true; synchronized so concurrent frame
    * deliveries cannot interleave their updates to lastFrame.
    */
   public final synchronized void processFrame(Frame frame) {
      // Every frame restarts the watchdog, so it only fires after 8 seconds with no frames at all.
      this.startTimeout();
      PreviewFrame current = this.lastFrame;
      // The first frame makes a new PreviewFrame; later frames are copied into that same object. A
      // null first frame leaves lastFrame null.
      if (current == null) {
         this.lastFrame = frame != null ? CameraFrameKt.toPreviewFrame(frame) : null;
      } else if (frame != null) {
         CameraFrameKt.copyToPreviewFrame(frame, current);
      }

      // onReady fires once, on the first frame after start, and the callback is then cleared.
      if (this.openCallback != null && this.lastFrame != null) {
         OpenCallback callback = this.openCallback;
         if (callback != null) {
            callback.onReady();
         }

         this.openCallback = null;
      }

      PreviewFrame latest = this.lastFrame;
      if (latest != null) {
         PreviewListener listener = this.previewListener;
         if (listener != null) {
            listener.onPreviewFrame2(latest);
         }
      }

   }

   public static final class Companion {
      public Companion() {
      }

      @NotNull
      public final String getSizeTag() {
         return FingerCamera.sizeTag;
      }

      public final void setSizeTag(@NotNull String sizeTag) {
         FingerCamera.sizeTag = sizeTag;
      }

      public final void setZsdEnabled(boolean isZsdEnabled) {
         FingerCamera.zsdEnabled = isZsdEnabled;
      }

      public final boolean getZsdEnabled() {
         return FingerCamera.zsdEnabled;
      }

      @NotNull
      public final SizeSelector createSizeFilter(@NotNull String type, int width, int height) {
         return new PreviewSizeFilter(type, width, height);
      }

      // true unless the device model is in the comma-separated sizeTag list
      public final boolean isModelAllowed() {
         // Matching ignores case, and any one match is enough to return false.
         Iterator iterator = StringsKt.split(this.getSizeTag(), new String[]{","}, false, 0).iterator();
         boolean allowed = true;
         while (iterator.hasNext()) {
            if (StringsKt.equals((String) iterator.next(), Build.MODEL, true)) {
               allowed = false;
            }
         }

         return allowed;
      }

      /**
       * Square sizes count as neither orientation, and a tie, including an empty list, counts as
       * portrait. For example 1920x1080, 1080x1920 and 1280x720 give 1 portrait against 2
       * landscape, so the result is false.
       */
      public final boolean isPortraitMajority(List<PreviewSize> sizes) {
         Iterator<PreviewSize> iterator = sizes.iterator();
         int portraitCount = 0;
         int landscapeCount = 0;
         while (iterator.hasNext()) {
            PreviewSize size = iterator.next();
            if (size.getWidth() < size.getHeight()) {
               portraitCount++;
            }

            if (size.getWidth() > size.getHeight()) {
               landscapeCount++;
            }
         }

         return portraitCount >= landscapeCount;
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }

      /**
       * Chooses one preview or picture size from what the camera offers, using the width and
       * height from the config.
       */
      public static final class PreviewSizeFilter implements SizeSelector {
         @NotNull
         public final String tag;
         public final int width;
         public final int height;

         // prefers an exact size match, then a size with the same aspect ratio
         @Override
         @NotNull
         public final List<PreviewSize> select(@NotNull List<PreviewSize> source) {
            SizeLogger sizeLogger = new SizeLogger();
            CollectionsKt.sortWith(source, SizeComparator.INSTANCE);
            int max = Math.max(this.width, this.height);
            int min = Math.min(this.width, this.height);
            if (FingerCamera.Companion.isPortraitMajority(source)) {
               int swap = min;
               min = max;
               max = swap;
            }

            // Compared with the ratios of the offered sizes, so both use the same
            // width-then-height order.
            float targetRatio = PictureSnapshotCallback.of(max, min).getRatio();
            List<PreviewSize> result = new ArrayList<>();
            for (PreviewSize it : source) {
               if (it.getWidth() == max && it.getHeight() == min) {
                  result.add(0, it);
                  sizeLogger.log(it);
                  return result;
               }
            }

            for (PreviewSize it : source) {
               float ratio = PictureSnapshotCallback.of(it.getWidth(), it.getHeight()).getRatio();
               if (ratio >= targetRatio - 0.01F && ratio <= targetRatio + 0.01F) {
                  result.add(0, it);
                  sizeLogger.log(it);
                  return result;
               }
            }

            return source;
         }

         public PreviewSizeFilter(@NotNull String tag, int width, int height) {
            this.tag = tag;
            this.width = width;
            this.height = height;
         }

         /**
          * Only logs the chosen size; its Function1 invoke just forwards to log.
          */
         private final class SizeLogger extends Lambda implements Function1 {
            @Override
            public Object invoke(Object size) {
               this.log((PreviewSize) size);
               return Unit.INSTANCE;
            }

            public final void log(@NotNull PreviewSize size) {
               // The label depends only on width being less than height, so a square size is
               // logged as landscape.
               if (size.getWidth() < size.getHeight()) {
                  Logger.i("PreviewSize_PictureSize_FingerBralaRix_FingerCamera", "竖屏设备_" + PreviewSizeFilter.this.tag + "尺寸:" + size + "  " + (float)size.getWidth() / (float)size.getHeight());
               } else {
                  Logger.i("PreviewSize_PictureSize_FingerBralaRix_FingerCamera", "横屏设备_" + PreviewSizeFilter.this.tag + "尺寸:" + size + "  " + (float)size.getWidth() / (float)size.getHeight());
               }

            }

            public SizeLogger() {
               super(1);
            }
         }

         // sorts sizes by width, largest first
         public static final class SizeComparator implements Comparator<PreviewSize> {
            public static final SizeComparator INSTANCE = new SizeComparator();

            @Override
            public final int compare(PreviewSize o1, PreviewSize o2) {
               int width = o2.getWidth();
               return width - o1.getWidth();
            }

            public SizeComparator() {
            }
         }
      }
   }

   /**
    * Runs once for one captured picture; the photo callback belongs to this task from construction
    * on.
    */
   final class ProcessTask extends Lambda implements Function0 {
      final PictureParams result;
      PhotoCallback photoCallback;

      @Override
      public Object invoke() {
         this.processPicture();
         return Unit.INSTANCE;
      }

      // decodes the JPEG, converts it to I420, rotates and mirrors it, then hands NV21 data to the photo callback
      public final void processPicture() {
         DurationTimer.markStart("nativeProcess");
         DurationTimer.markStart("decode");
         byte[] data = result.getData();
         int length = result.getData().length;
         BitmapFactory.Options opts = new BitmapFactory.Options();
         opts.inPreferredConfig = Bitmap.Config.RGB_565;
         // RGB_565 decoding uses 2 bytes per pixel, which bitmapToRgb565 and rgb565ToI420 then
         // work on.
         Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, length, opts);
         int dataWidth = bitmap.getWidth();
         int dataHeight = bitmap.getHeight();
         Logger.d("nativeProcess", "decode:" + DurationTimer.getElapsed("decode"));
         DurationTimer.markStart("data_convert");
         byte[] rgb565 = YuvConverter.instance.bitmapToRgb565(bitmap);
         byte[] yuvData = YuvConverter.instance.rgb565ToI420(rgb565, dataWidth, dataHeight);
         Logger.d("nativeProcess", "dataConvert:" + DurationTimer.getElapsed("data_convert"));
         DurationTimer.markStart("rotate");
         // Rotation is skipped when the captured rotation is zero degrees.
         if (FingerRotation.toDegrees(result.getRotation()) != 0) {
            yuvData = YuvConverter.instance.rotateI420(yuvData, dataWidth, dataHeight, result.getRotation());
         }

         Logger.d("nativeProcess", "rotate:" + DurationTimer.getElapsed("rotate"));
         DurationTimer.markStart("mirror");
         int rotate = FingerRotation.toDegrees(result.getRotation());
         int realPreviewWidth;
         int realPreviewHeight;
         // For 90 or 270 degrees width and height swap: a 4000x3000 picture rotated 90 comes out
         // 3000 wide and 4000 high.
         if (rotate == 0 || rotate == 180) {
            realPreviewWidth = dataWidth;
            realPreviewHeight = dataHeight;
         } else {
            realPreviewWidth = dataHeight;
            realPreviewHeight = dataWidth;
         }

         // Mirroring uses the size after rotation and is skipped for models listed in sizeTag.
         if (FingerCamera.Companion.isModelAllowed()) {
            yuvData = YuvConverter.instance.mirrorI420Horizontal(yuvData, realPreviewWidth, realPreviewHeight);
         }

         Logger.d("nativeProcess", "mirror:" + DurationTimer.getElapsed("mirror"));
         Logger.d("nativeProcess", "nativeProcess:" + DurationTimer.getElapsed("nativeProcess"));
         // The callback was taken when the picture arrived, so a request made meanwhile cannot
         // receive this photo.
         PhotoCallback callback = this.photoCallback;
         if (callback != null) {
            callback.onSuccess(FingerCamera.this.createFrame(result, YuvConverter.instance.i420ToNv21(yuvData, realPreviewWidth, realPreviewHeight), 17, realPreviewWidth, realPreviewHeight));
         }

         // Clearing the field means a task cannot deliver to the callback a second time.
         this.photoCallback = null;
         FingerCamera.Companion.getZsdEnabled();
      }

      /**
       * Clearing the camera's field means a takePhoto2 call or an onCameraError during processing
       * cannot reach this photo's callback.
       */
      public ProcessTask(PictureParams result) {
         super(0);
         this.result = result;
         this.photoCallback = FingerCamera.this.photoCallback;
         FingerCamera.this.photoCallback = null;
      }
   }
}
