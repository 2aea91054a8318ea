/*
 * Keeps the SDK's process-wide state in static fields, namely the application, the active config,
 * the finger detection service, the init flags and the pluggable storage, uploader, event and
 * logger hooks, and runs initialization. init() refuses to run twice, stores config and
 * application, creates the detection service, queues FingerInitTask on the work scheduler and
 * separately starts SdkRegistry authorization. FingerInitTask sets initSuccess when the service
 * reports success; on failure it retries through retryInitFingerService until the retry limit ends
 * with onInitFailed. createProcessor() returns a processor only after initSuccess, with feedback
 * and performance observers attached.
 */
package app.bralarix;

import android.app.Application;
import android.content.Context;

import app.sdk.config.SdkConfig;
import app.sdk.prefs.SdkRegistry;
import app.bralarix.capture.CameraFactory;
import app.bralarix.capture.SimpleCameraFactory;
import feedback.EventSender;
import bralarix.finger.detect.DetectProcessorFactoryImpl;
import bralarix.finger.detect.PelsaNixService;
import bralarix.finger.detect.PelsaNixServiceImpl;
import bralarix.finger.detect.FingerTrackerFactory;
import bralarix.analytics.FeedbackReporter;
import bralarix.analytics.PerformanceMonitor;
import bralarix.sdk.cache.EmptyKeyValueStore;
import bralarix.sdk.cache.Md5Store;
import bralarix.sdk.cache.SharedPrefsStore;
import bralarix.upload.EmptyUploaderFactory;
import bralarix.upload.UploaderFactory;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import io.reactivex.Completable;

public final class BralaRixSdk {
  public static final BralaRixSdk INSTANCE = new BralaRixSdk();
  public static Application application;
  /**
   * Default configuration, in use until init() replaces it.
   */
  public static BralaRixConfig config = new BralaRixConfig.Builder("").build();
  public static EventSender eventSender;
  public static PelsaNixService pelsaNixService;
  public static ProcessorClientInfo infoProvider = new DefaultInfoProvider();
  /**
   * Counts finger init retries; it is reset only when the retry limit is hit, not on success.
   */
  public static volatile int initRetryCount;
  public static volatile boolean initSuccess;
  /**
   * initWorking is true from the start of init() until finger init succeeds or retries run out;
   * together with initSuccess it blocks a second init().
   */
  public static volatile boolean initWorking;
  /**
   * Filled lazily by getStorageProvider once the application is known.
   */
  public static volatile Md5Store storageProvider;
  public static UploaderFactory uploaderProvider = new EmptyUploaderFactory();

  /**
   * These static accessors ignore their BralaRixSdk argument; FingerInitTask uses them to reach
   * the service, config and flags. This one throws Kotlin's UninitializedPropertyAccessException
   * if init() has not yet created the service.
   */
  public static final PelsaNixService getPelsaNixService(BralaRixSdk sdk) {
    PelsaNixService service = pelsaNixService;
    if (service == null) {
      Intrinsics.throwUninitializedPropertyAccessException("pelsaNixService");
      throw null;
    }
    return service;
  }

  public static final BralaRixConfig getConfigFrom(BralaRixSdk sdk) {
    return config;
  }

  public static final void setInitSuccess(BralaRixSdk sdk, boolean value) {
    initSuccess = value;
  }

  public static final void setInitWorking(BralaRixSdk sdk, boolean value) {
    initWorking = value;
  }

  @JvmStatic
  @NotNull
  public static final BralaRixConfig getConfig() {
    return config;
  }

  /**
   * Returns the service's version, or an empty string when init() has not created the service, and
   * logs the result at debug level in both cases.
   */
  @JvmStatic
  @NotNull
  public static final String getFingerVersion() {
    String version;
    PelsaNixService service = pelsaNixService;
    if (service != null) {
      PelsaNixService checkedService = pelsaNixService;
      if (checkedService != null) {
        version = checkedService.version();
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("pelsaNixService");
        throw null;
      }
    } else {
      BralaRixLog.info("BralaRixSDK.BralaRix", "fingerVersion pelsaNixService is not initialized");
      version = "";
    }
    String str = "fingerVersion :" + version;
    BralaRixLog.debug("BralaRixSDK.BralaRix", str);
    return version;
  }

  public final boolean isInitSuccess() {
    return initSuccess;
  }

  @NotNull
  public final ProcessorClientInfo getInfoProvider() {
    return infoProvider;
  }

  @NotNull
  public final UploaderFactory getUploaderProvider() {
    return uploaderProvider;
  }

  @JvmStatic
  public static final void init(@NotNull Application context, @NotNull BralaRixConfig bralaRixConfig, @NotNull SdkConfig configProvider, @NotNull BralaRixInitCallback bralaRixInitCallback) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(bralaRixConfig, "bralaRixConfig");
    Intrinsics.checkNotNullParameter(configProvider, "configProvider");
    Intrinsics.checkNotNullParameter(bralaRixInitCallback, "bralaRixInitCallback");
    BralaRixSdk bralaRixSdk = INSTANCE;
    // A second call while initializing or after success only logs a warning; its config and
    // callback are ignored.
    if (bralaRixSdk.isInitSuccess() || initWorking) {
      BralaRixLog.warn("BralaRixSDK.BralaRix", "init but init success or isInitWorking:" + initWorking);
      return;
    }
    initWorking = true;
    // config and pelsaNixService must be set before initFingerService, because FingerInitTask
    // reads the config's model assets path and workspace and fetches the service through
    // getPelsaNixService, which throws while it is null.
    config = bralaRixConfig;
    application = context;
    pelsaNixService = new PelsaNixServiceImpl();
    // Queues finger init and returns at once; authorization below proceeds on its own, and its
    // callbacks leave initSuccess and initWorking unchanged.
    bralaRixSdk.initFingerService(context, bralaRixInitCallback);

    // Function object handed to SdkRegistry for a successful auth; it only logs and forwards to
    // onAuthSuccess.
    final class AuthSuccessCallback extends Lambda implements Function0 {
      AuthSuccessCallback() {
        super(0);
      }

      @Override
      public Object invoke() {
        onAuthSucceeded();
        return Unit.INSTANCE;
      }

      public final void onAuthSucceeded() {
        BralaRixLog.info("BralaRixSDK.BralaRix", "QCommonCore init success");
        bralaRixInitCallback.onAuthSuccess();
      }
    }

    final class AuthErrorCallback extends Lambda implements Function1 {
      AuthErrorCallback() {
        super(1);
      }

      @Override
      public Object invoke(Object error) {
        invoke((Throwable) error);
        return Unit.INSTANCE;
      }

      public final void invoke(@Nullable Throwable error) {
        BralaRixLog.error("BralaRixSDK.BralaRix", "QCommonCore init error:" + error);
        bralaRixInitCallback.onInitError(error);
      }
    }

    SdkRegistry.INSTANCE.init(context, configProvider, new AuthSuccessCallback(), new AuthErrorCallback());
  }

  /**
   * Creates and caches a SharedPrefsStore on the first call after init() sets the application.
   * Before that, each call returns a new, uncached EmptyKeyValueStore.
   */
  @NotNull
  public final Md5Store getStorageProvider() {
    Application app = application;
    Md5Store cache = storageProvider;
    if (cache == null && app != null) {
      return storageProvider = new SharedPrefsStore(app);
    } else if (cache == null) {
      return new EmptyKeyValueStore();
    } else {
      return cache;
    }
  }

  public final void initFingerService(Context context, BralaRixInitCallback callback) {
    Completable.fromAction(new FingerInitTask(context, callback)).subscribeOn(BralaRixSchedulers.getWorkScheduler()).subscribe();
  }

  /**
   * The check runs before the increment. After the first failure the count is 0, so a retry runs
   * and it becomes 1; retries run at 0, 1, 2 and 3, and the fifth failure sees 4 > 3. That gives
   * five attempts in all, then the count and initWorking reset so init() may be called again.
   */
  public final void retryInitFingerService(Context context, BralaRixInitCallback callback) {
    if (initRetryCount > 3) {
      BralaRixLog.error("BralaRixSDK.BralaRix", "retryInitFingerService too many times");
      initRetryCount = 0;
      initWorking = false;
      callback.onInitFailed();
      return;
    }
    initFingerService(context, callback);
    initRetryCount++;
  }

  /**
   * The notice is written through the old logger, just before the swap.
   */
  public final void setBralaRixLogger(@NotNull BralaRixLogger bralaRixLogger) {
    Intrinsics.checkNotNullParameter(bralaRixLogger, "bralaRixLogger");
    BralaRixLog.info("BralaRixSDK.BralaRix", "setBralaRixLogger");
    BralaRixLog.INSTANCE.setLogger(bralaRixLogger);
  }

  public final void setUploaderProvider(@NotNull UploaderFactory uploaderFactory) {
    Intrinsics.checkNotNullParameter(uploaderFactory, "uploaderProvider");
    BralaRixLog.info("BralaRixSDK.BralaRix", "setUploaderProvider");
    uploaderProvider = uploaderFactory;
  }

  public final void setEventSender(@NotNull EventSender sender) {
    Intrinsics.checkNotNullParameter(sender, "eventSender");
    BralaRixLog.info("BralaRixSDK.BralaRix", "setupEventSender");
    eventSender = sender;
  }

  @Nullable
  public final EventSender getEventSender() {
    return eventSender;
  }

  /**
   * Returns null, not an exception, while finger init has not succeeded or no application is
   * stored; each processor it returns already has the two observers from addProcessors.
   */
  @JvmStatic
  @Nullable
  public static final BralaRixProcessor createProcessor(@NotNull CameraFactory cameraProvider, @NotNull FingerTrackerFactory pelsaNixProcessorProvider) {
    Intrinsics.checkNotNullParameter(cameraProvider, "cameraProvider");
    Intrinsics.checkNotNullParameter(pelsaNixProcessorProvider, "pelsaNixProcessorProvider");
    Application context = application;
    if (!INSTANCE.isInitSuccess() || context == null) {
      BralaRixLog.info("BralaRixSDK.BralaRix", "createBralaRixProcessor fail");
      return null;
    }
    BralaRixLog.info("BralaRixSDK.BralaRix", "createBralaRixProcessor success");
    PelsaNixService service = pelsaNixService;
    if (service == null) {
      Intrinsics.throwUninitializedPropertyAccessException("pelsaNixService");
      throw null;
    }
    BralaRixProcessor processor = new BralaRixProcessor(service, cameraProvider, pelsaNixProcessorProvider, context);
    INSTANCE.addProcessors(processor);
    return processor;
  }

  /**
   * Bit 1 of mask selects SimpleCameraFactory and bit 2 selects DetectProcessorFactoryImpl in
   * place of the passed arguments; mask 3 uses both defaults, mask 2 keeps the caller's camera
   * factory.
   */
  public static BralaRixProcessor createProcessor$default(CameraFactory cameraFactory, FingerTrackerFactory fingerTrackerFactory, int mask, Object unused) {
    if ((mask & 1) != 0) {
      cameraFactory = new SimpleCameraFactory();
    }
    if ((mask & 2) != 0) {
      fingerTrackerFactory = new DetectProcessorFactoryImpl();
    }
    return createProcessor(cameraFactory, fingerTrackerFactory);
  }

  /**
   * Attaches fresh FeedbackReporter and PerformanceMonitor instances to each processor, so none
   * share observer state.
   */
  public final void addProcessors(BralaRixProcessor $this$addProcessors) {
    $this$addProcessors.addObserver(new FeedbackReporter());
    $this$addProcessors.addObserver(new PerformanceMonitor());
  }
}
