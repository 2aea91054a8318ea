/*
 * Wires the finger recognition SDK into the app. initSdk() stores the application and builds a
 * BralaRixConfig from BralaRixBuilder's defaults plus the debug-image flag. It initializes
 * BralaRixSdk with that config and then installs a logger, an event reporter and an uploader
 * factory backed by Logger, AppLogSender and FingerDataUploader. setRecognitionRatios() separately
 * pushes crop ratios and a device tag into camera and controller companions. The nested classes
 * are the adapters handed to the SDK; the init callback only logs.
 */
package finger.bralarix;

import android.app.Application;

import com.bytedance.common.utility.Logger;

import image.yuv.AppContext;
import app.fingertap.camera.FingerCamera;
import app.camera.controller.FingerSentenceController;
import app.camera.controller.FingerWordController;
import finger.taptrack.BralaRixPerformanceTracker;
import app.sdk.config.SdkConfig;
import app.bralarix.BralaRixConfig;
import app.bralarix.BralaRixInitCallback;
import app.bralarix.BralaRixLogger;
import app.bralarix.BralaRixSdk;
import app.bralarix.controller.CropRatio;
import feedback.EventSender;
import bralarix.upload.Uploader;
import bralarix.upload.UploaderFactory;
import common.tracking.AppLogSender;

import org.json.JSONException;
import org.json.JSONObject;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * 指尖识别 Sdk 的初始化流程
 */
public final class FingerSdkInitializer {

  public static final FingerSdkInitializer INSTANCE = new FingerSdkInitializer();

  public final void initSdk(@NotNull Application application, @NotNull SdkConfig qSDKConfig, boolean saveDebugImg) {
    Intrinsics.checkNotNullParameter(application, "application");
    Intrinsics.checkNotNullParameter(qSDKConfig, "qSDKConfig");
    AppContext.instance.setApplication(application);

    BralaRixBuilder bralaRixBuilder = BralaRixBuilder.instance;
    // Resolves and caches the workspace through BralaRixBuilder, so the first application passed
    // here fixes the workspace for every later config.
    BralaRixConfig.Builder builder = bralaRixBuilder.buildConfig(application);
    // Sets saveDebugImg on the config passed to BralaRixSdk.init; RndisManager checks
    // getSaveDebugImg() on BralaRixSdk.getConfig() before dumping debug images.
    builder.setSaveDebugImg(saveDebugImg);
    BralaRixConfig config = builder.build();

    String tag = "PreviewSize_PictureSize_FingerBralaRix_FingerSdkInit";
    Logger.i(tag, "BralaRixConfig  previewSize:(" + config.getPreviewWidth() + ',' + config.getPreviewHeight() + ')');
    Logger.i(tag, "BralaRixConfig  pictureSize:(" + config.getPhotoWidth() + ',' + config.getPhotoHeight() + ')');

    BralaRixSdk.init(application, config, qSDKConfig, new SdkInitCallback());
    // Logger, event sender and uploader provider are installed only after BralaRixSdk.init() has
    // been called.
    BralaRixSdk.INSTANCE.setBralaRixLogger(new SdkLogger());
    BralaRixSdk.INSTANCE.setEventSender(new SdkEventReporter());
    BralaRixSdk.INSTANCE.setUploaderProvider(new UploaderProvider());
  }

  public final void setRecognitionRatios(
      @NotNull String notMirrorDevices,
      @NotNull Pair<Float, Float> horizontalWordRatio,
      @NotNull Pair<Float, Float> verticalWordRatio,
      @NotNull Pair<Float, Float> horizontalSentenceRatio,
      @NotNull Pair<Float, Float> verticalSentenceRatio
  ) {
    Intrinsics.checkNotNullParameter(notMirrorDevices, "notMirrorDevices");
    Intrinsics.checkNotNullParameter(horizontalWordRatio, "horizontalWordRatio");
    Intrinsics.checkNotNullParameter(verticalWordRatio, "verticalWordRatio");
    Intrinsics.checkNotNullParameter(horizontalSentenceRatio, "horizontalSentenceRatio");
    Intrinsics.checkNotNullParameter(verticalSentenceRatio, "verticalSentenceRatio");

    // The device string goes to FingerCamera as its size tag exactly as given; nothing here parses
    // it.
    FingerCamera.Companion.setSizeTag(notMirrorDevices);

    // Each pair becomes a CropRatio of its first and second values, horizontal pairs setting the
    // landscape ratio and vertical pairs the portrait ratio; for example horizontalWordRatio (0.8,
    // 0.5) becomes FingerWordController's landscape CropRatio(0.8, 0.5).
    FingerWordController.Companion.setLandscapeCropRatio(new CropRatio(horizontalWordRatio.getFirst(), horizontalWordRatio.getSecond()));
    FingerWordController.Companion.setPortraitCropRatio(new CropRatio(verticalWordRatio.getFirst(), verticalWordRatio.getSecond()));

    // Sentence ratios follow the same mapping on FingerSentenceController; all four are set
    // through the companions, so the last call's values replace earlier ones.
    FingerSentenceController.Companion.setLandscapeCropRatio(new CropRatio(horizontalSentenceRatio.getFirst(), horizontalSentenceRatio.getSecond()));
    FingerSentenceController.Companion.setPortraitCropRatio(new CropRatio(verticalSentenceRatio.getFirst(), verticalSentenceRatio.getSecond()));
  }

  /**
   * Each outcome is only logged at debug level; none changes any state or retries initialization.
   */
  private static final class SdkInitCallback implements BralaRixInitCallback {

    @Override
    public void onInitError(@Nullable Throwable th) {
      Logger.d("FingerBralaRix_FingerSdkInit", "onAuthFail");
    }

    @Override
    public void onInitFailed() {
      Logger.d("FingerBralaRix_FingerSdkInit", "onFingerInitFailed");
    }

    @Override
    public void onAuthSuccess() {
      Logger.d("FingerBralaRix_FingerSdkInit", "onAuthSuccess");
    }

    @Override
    public void onInitSuccess() {
      Logger.d("FingerBralaRix_FingerSdkInit", "onFingerInitSuccess");
    }
  }

  /**
   * Forwards each level to the matching Logger method; logException logs the exception's message
   * together with the exception itself.
   */
  private static final class SdkLogger implements BralaRixLogger {

    @Override
    public void logException(@NotNull String tag, @NotNull Exception exception) {
      Intrinsics.checkNotNullParameter(tag, "tag");
      Intrinsics.checkNotNullParameter(exception, "exception");
      Logger.e(tag, exception.getMessage(), exception);
    }

    @Override
    public void d(@NotNull String tag, @NotNull String message) {
      Intrinsics.checkNotNullParameter(tag, "tag");
      Intrinsics.checkNotNullParameter(message, "message");
      Logger.d(tag, message);
    }

    @Override
    public void e(@NotNull String tag, @NotNull String message) {
      Intrinsics.checkNotNullParameter(tag, "tag");
      Intrinsics.checkNotNullParameter(message, "message");
      Logger.e(tag, message);
    }

    @Override
    public void i(@NotNull String tag, @NotNull String message) {
      Intrinsics.checkNotNullParameter(tag, "tag");
      Intrinsics.checkNotNullParameter(message, "message");
      Logger.i(tag, message);
    }

    @Override
    public void w(@NotNull String tag, @NotNull String message) {
      Intrinsics.checkNotNullParameter(tag, "tag");
      Intrinsics.checkNotNullParameter(message, "message");
      Logger.w(tag, message);
    }
  }

  private static final class SdkEventReporter implements EventSender {

    @Override
    public void sendEvent(@NotNull String eventName, @NotNull JSONObject param) throws JSONException {
      Intrinsics.checkNotNullParameter(eventName, "eventName");
      Intrinsics.checkNotNullParameter(param, "param");
      // The same param object goes through addSpecialParam first and then to AppLogSender and the
      // performance tracker, in that order.
      EventSender.EventSenderUtil.addSpecialParam(this, eventName, param);
      AppLogSender.sendEvent(eventName, param);
      BralaRixPerformanceTracker.INSTANCE.recordEvent(eventName, param);
    }
  }

  private static final class UploaderProvider implements UploaderFactory {

    @Override
    @NotNull
    public Uploader createUploader() {
      // A new uploader per call, so each has its own pending-upload map and its cancel() only
      // reaches uploads started through that instance.
      return new FingerDataUploader();
    }
  }
}
