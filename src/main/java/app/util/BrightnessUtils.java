/*
 * Reads the system screen brightness and its automatic mode from Settings.System, and sets a
 * per-window brightness override on an activity. Reads fall back to 0 or false when the setting
 * cannot be read, and the window setter swallows exceptions, so these failures show up only as
 * default values or an unchanged window.
 */
package app.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

import com.bytedance.common.utility.Logger;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * Intro: 屏幕亮度
 */
public final class BrightnessUtils {

    @NotNull
    public static final app.util.BrightnessUtils instance;

    public final int getSystemBrightness(@NotNull Context context) {

        Intrinsics.checkNotNullParameter(context, "context");
        ContentResolver contentResolver = context.getContentResolver();
        // Stays 0 when the read fails.
        int brightness = 0;

        try {
            brightness = Settings.System.getInt(contentResolver, "screen_brightness");
        } catch (Exception e) {
            ;
        }
        return brightness;

    }

    public final float getBrightnessFraction(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // System brightness is on a 0 to 255 scale; for example, 128 gives about 0.502.
        return (float)this.getSystemBrightness(context) / 255.0F;
    }

    public final boolean isAutoBrightness(@NotNull Context context) {

        boolean isAutoBrightness = false;
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            isAutoBrightness = Settings.System.getInt(context.getContentResolver(), "screen_brightness_mode") == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
            return isAutoBrightness;
        } catch (Settings.SettingNotFoundException e) {
            return isAutoBrightness;
        }
    }

    public final void setWindowBrightness(@NotNull Activity activity, float brightness) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // 超出 [0, 1] 时使用 -1，即跟随系统亮度
        if (brightness < 0 || brightness > 1) {
            // -1 is the value WindowManager treats as no override for this window.
            brightness = -1.0F;
        }
        try {
            Window window = activity.getWindow();
            Intrinsics.checkExpressionValueIsNotNull(window, "activity.window");
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.screenBrightness = brightness;
            Logger.d("BrightnessUtils", "set  lp.screenBrightness == " + attributes.screenBrightness);
            window = activity.getWindow();
            Intrinsics.checkExpressionValueIsNotNull(window, "activity.window");
            // Changing the fetched attributes alone has no effect; setAttributes has to be called
            // to apply them to the window.
            window.setAttributes(attributes);
            return;
        } catch (Exception e){

        }
    }

    static {
        app.util.BrightnessUtils utils = new app.util.BrightnessUtils();
        instance = utils;
    }
}
