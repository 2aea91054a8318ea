/*
 * Keeps one app-wide brightness value, pushes it to registered listeners, and tracks whether the
 * system brightness is automatic or manual. After init, a content observer re-reads the mode on
 * each external change of three settings. When the changed setting drives the current mode, it
 * resets the value to -1 for all listeners. Foreground and background events do the same reset,
 * but only in Auto mode. setBrightness sets an explicit value, listeners first, then the activity
 * window. All state is static and shared through the single instance.
 */
package app.brightness;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;

import com.bytedance.common.utility.Logger;
import com.fenrozo.common.utility.context.BaseApplication;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.util.ActivityTracker;
import app.util.ActivityTracker.ForegroundListener;
import app.util.BrightnessUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class BrightnessManager implements ForegroundListener {

  @NotNull
  public static final BrightnessManager instance = new BrightnessManager();

  /**
   * -1 is the starting value and the one every reset applies.
   */
  public static float currentBrightness = -1.0F;

  public static BrightnessMode mode = BrightnessMode.UNKNOWN;

  /**
   * Listeners must not change this list inside onBrightnessChanged, since applyBrightness iterates
   * it and ArrayList's iterator then throws ConcurrentModificationException.
   */
  public static List<BrightnessListener> listeners = new ArrayList<>();

  public static final Uri brightnessModeUri = Settings.System.getUriFor("screen_brightness_mode");
  public static final Uri brightnessUri = Settings.System.getUriFor("screen_brightness");
  public static final Uri autoBrightnessAdjUri = Settings.System.getUriFor("screen_auto_brightness_adj");

  /**
   * Follows the system's brightness mode and values once init has registered it.
   */
  public static final ContentObserver observer;

  static {
    // The observer is created here; init registers it with the content resolver.
    observer = new ContentObserver(new Handler()) {
      @Override
      public void onChange(boolean selfChange) {
        // With a null Uri the mode is still refreshed, but no Uri branch matches, so only the last
        // log runs.
        onChange(selfChange, null);
      }

      @Override
      public void onChange(boolean selfChange, @Nullable Uri uri) {
        if (selfChange) {
          return;
        }
        Logger.d("BrightnessManager", "BrightnessObserver onChange");
        // Mode is refreshed on every external change, whichever setting fired.
        if (BrightnessUtils.instance.isAutoBrightness(BaseApplication.Companion.getChannel())) {
          BrightnessManager.setMode(BrightnessManager.instance, BrightnessMode.Auto);
        } else {
          BrightnessManager.setMode(BrightnessManager.instance, BrightnessMode.Manual);
        }
        // onSystemBrightnessRead keeps nothing, so the system value never reaches
        // currentBrightness.
        BrightnessManager.onSystemBrightnessRead(BrightnessManager.instance,
            BrightnessUtils.instance.getBrightnessFraction(BaseApplication.Companion.getChannel()));
        // A reset happens only when the changed setting drives the current mode: the brightness
        // value in manual mode, or the auto adjustment in auto mode; a mode switch itself just
        // logs.
        if (BrightnessManager.getBrightnessModeUri(BrightnessManager.instance).equals(uri)) {
          Logger.d("BrightnessManager", "\u4eae\u5ea6\u6a21\u5f0f\u6539\u53d8");
        } else if (BrightnessManager.getBrightnessUri(BrightnessManager.instance).equals(uri)
            && !BrightnessUtils.instance.isAutoBrightness(BaseApplication.Companion.getChannel())) {
          Logger.d("BrightnessManager",
              " \u4eae\u5ea6\u6a21\u5f0f\u4e3a\u624b\u52a8\u6a21\u5f0f \u503c\u6539\u53d8");
          BrightnessManager.instance.resetBrightness();
        } else if (BrightnessManager.getAutoBrightnessAdjUri(BrightnessManager.instance).equals(uri)
            && BrightnessUtils.instance.isAutoBrightness(BaseApplication.Companion.getChannel())) {
          Logger.d("BrightnessManager",
              " \u4eae\u5ea6\u6a21\u5f0f\u4e3a\u81ea\u52a8\u6a21\u5f0f \u503c\u6539\u53d8");
          BrightnessManager.instance.resetBrightness();
        } else {
          Logger.d("BrightnessManager", "\u4eae\u5ea6\u8c03\u6574 \u5176\u4ed6");
        }
      }
    };
  }

  /**
   * Start of brightness tracking (InitBrightnessBlock at launch): the observer hears changes of the
   * three brightness settings, and the app's foreground changes reach onForeground/onBackground.
   */
  public static final void init() {
    ContentResolver resolver = BaseApplication.Companion.getInstance().getContentResolver();
    resolver.registerContentObserver(brightnessModeUri, false, observer);
    resolver.registerContentObserver(brightnessUri, false, observer);
    resolver.registerContentObserver(autoBrightnessAdjUri, false, observer);
    // Makes onForeground and onBackground fire; nothing here unregisters these hooks or the
    // observer.
    ActivityTracker.addForegroundListener(instance);
  }

  public final void resetBrightness() {
    applyBrightness(-1.0F);
  }

  public static final Uri getBrightnessModeUri(BrightnessManager $this) {
    return brightnessModeUri;
  }

  public static final Uri getBrightnessUri(BrightnessManager $this) {
    return brightnessUri;
  }

  public static final Uri getAutoBrightnessAdjUri(BrightnessManager $this) {
    return autoBrightnessAdjUri;
  }

  public static final void setMode(BrightnessManager $this, BrightnessMode newMode) {
    mode = newMode;
  }

  /**
   * In Auto mode each visibility change re-applies -1; in Manual or UNKNOWN mode the last value
   * stays.
   */
  @Override
  public void onForeground() {
    if (mode == BrightnessMode.Auto) {
      applyBrightness(-1.0F);
    }
  }

  @Override
  public void onBackground() {
    if (mode == BrightnessMode.Auto) {
      applyBrightness(-1F);
    }

  }

  /**
   * Listeners run synchronously on the calling thread in list order, even when the value is
   * unchanged.
   */
  public final void applyBrightness(float value) {
    this.currentBrightness = value;

    Iterator<BrightnessListener> iterator = listeners.iterator();

    while (iterator.hasNext()) {
      BrightnessListener it = iterator.next();
      it.onBrightnessChanged(value);
    }

  }

  /**
   * Example: setBrightness(act, 0.5f) stores 0.5, calls each listener with 0.5, then sets the
   * window, so listeners reading getBrightness already see 0.5.
   */
  public final void setBrightness( @NotNull Activity activity, float value) {
    Intrinsics.checkNotNullParameter(activity, "activity");

    applyBrightness(value);
    BrightnessUtils.instance.setWindowBrightness(activity, value);
  }


  public final float getBrightness() {
    return this.currentBrightness;
  }

  // Receives the brightness read from the system settings; the value is not kept.
  public static final void onSystemBrightnessRead(BrightnessManager $this, float value) {
  }

}
