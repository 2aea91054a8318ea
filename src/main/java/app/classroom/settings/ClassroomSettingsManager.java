/*
 * Keeps one process-wide IndividualSettingsManager for the classroom core settings and decides
 * when it may start fetching. initialize creates it once, installs CoreSettingsProvider and starts
 * a poll; scheduleCheck either triggers an async update or reposts InitRetryAction on the main
 * looper, which calls scheduleCheck again. The accessors throw until initialize has run, so
 * initialize must come first.
 */
package app.classroom.settings;

import android.os.Handler;
import android.os.Looper;

import app.util.NetworkUtils;
import app.settings3.IndividualSettingsManager;
import classroom.config.ClassroomConfig;

import com.edu.classroom.base.settings.ClassroomCoreSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class ClassroomSettingsManager {

  public static final ClassroomSettingsManager INSTANCE = new ClassroomSettingsManager();

  /** The name the gecko, courseware and rtc callers read the holder by. */
  public static final ClassroomSettingsManager instance = INSTANCE;

  /**
   * Null until initialize runs; static, so every caller of the singleton shares it.
   */
  public static IndividualSettingsManager individualManager;

  public static final Function0<Unit> retryAction = InitRetryAction.INSTANCE;

  public static final Handler mainHandler = new Handler(Looper.getMainLooper());

  @NotNull
  public final IndividualSettingsManager getIndividualManager() {
    // Reading before initialize fails here with a plain Exception rather than returning null.
    if (individualManager == null) {
      throw ClassroomSettingsManager.<RuntimeException>sneakyThrow(
          new Exception("should call initialize function first"));
    } else {
      return individualManager;
    }
  }

  @NotNull
  public final ClassroomCoreSettings getClassroomCoreSettings() {
    Object settings = this.getIndividualManager().getSettings(ClassroomCoreSettings.class);
    return (ClassroomCoreSettings)settings;
  }

  public final void initialize() {
    // A second call finds the manager already set and does nothing, so the poll is started only
    // once.
    if (individualManager == null) {
      individualManager = IndividualSettingsManager.getInstance("classroom_core_settings");
      IndividualSettingsManager manager = individualManager;
      if (manager != null) {
        manager.setConfigProvider(CoreSettingsProvider.INSTANCE);
      }

      this.scheduleCheck();
    }
  }

  /**
   * Does nothing before initialize.
   */
  public final void markReady() {
    IndividualSettingsManager manager = individualManager;
    if (manager != null) {
      manager.updateAsync(true);
    }
  }

  /**
   * Marks the settings ready once both values are present and the network is up;
   * otherwise checks again after 5 seconds.
   */
  public final void scheduleCheck() {
    // The first check runs on the caller's thread; the retries posted below run on the main
    // thread.
    int cond2 = ((CharSequence)ClassroomConfig.getInstance().getAppInfo().getDeviceIdProvider()
        .invoke()).length() > 0 ? 1 : 0;
    int cond3 = ((CharSequence)ClassroomConfig.getInstance().getAppInfo().getInstallIdProvider()
        .invoke()).length() > 0 ? 1 : 0;
    if (cond2 != 0 && cond3 != 0
        && NetworkUtils.isNetworkAvailable(ClassroomConfig.getInstance().getAppContext())) {
      this.markReady();
    } else {
      Handler handler = mainHandler;
      Function0<Unit> action = retryAction;
      Object wrapped = action;
      if (action != null) {
        // Handler needs a Runnable, so the Kotlin function is wrapped; a new wrapper is made on
        // each retry.
        wrapped = new ActionRunnable(action);
      }

      Runnable runnable = (Runnable)wrapped;
      handler.postDelayed(runnable, 5000L);
    }
  }

  /** Throws a checked exception from a method that does not declare it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
