/*
 * Makes an activity's content draw under a transparent status bar and switches the status bar
 * icons to a dark style, with reflective vendor hooks for MIUI and Meizu windows. applyImmersive
 * and makeStatusBarTransparent set window flags and OR in the layout flags from getImmersiveFlags.
 * adjustStatusBarPadding pads a view by the status bar height and then calls applyStatusBarStyle,
 * which sets the dark-icon flags through setDarkStatusBar before picking a bar color. Each step is
 * gated by API level: nothing touches the bar color below Lollipop, and dark icons are only
 * requested from M on.
 */
package com.fenrozo.common.utility.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import app.core.base.utils.device.PtyPackageJsonBuilder;
import app.trace.SectionTracer;
import app.core.base.utils.window.SystemUiVisibilityHelper;
import app.statusbar.StatusBarUtils;

/**
 * This is the util for making the status bar immersive.
 *
 */
public class ImmersedStatusBarUtils {

    /**
     * On Lollipop and later this delegates to makeStatusBarTransparent; on Jelly Bean through
     * KitKat it only adds the layout-stable flag; below Jelly Bean, or for a null activity, it
     * does nothing.
     */
    public static void applyImmersive(Activity activity) {
        if (activity == null) {
            return;
        }

        if (isLollipopOrLater()) {
            makeStatusBarTransparent(activity);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            SystemUiVisibilityHelper.addFlags(activity, View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    public static void makeStatusBarTransparent(Activity activity) {
        if (activity == null) {
            return;
        }

        final Window window = activity.getWindow();
        if (window != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // let the window draw the system bar backgrounds
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // While FLAG_TRANSLUCENT_STATUS is set, the platform ignores setStatusBarColor, so it
            // must be cleared for the transparent color below to show.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // make status bar transparent
            window.setStatusBarColor(Color.TRANSPARENT);

            // The trace section covers only the decor view lookup, so its cost shows up apart from
            // the flag work.
            SectionTracer.INSTANCE.beginSection("StatusBarGetDecorView");
            final View decorView = window.getDecorView();
            SectionTracer.INSTANCE.endSection();

            // The existing visibility bits are ORed with the new ones rather than replaced, so
            // flags set elsewhere, such as the light status bar flag, survive. On Lollipop and
            // later this adds layout-stable and layout-fullscreen, which lets the content lay out
            // under the bar.
            int systemUiVisibility = decorView.getSystemUiVisibility();
            systemUiVisibility |= getImmersiveFlags(); // make the flag apply
            decorView.setSystemUiVisibility(systemUiVisibility);
        }
    }

    /**
     * Dark icons exist only from M on, so below M this method does nothing. The light-status-bar
     * flag turns the icons dark, and layout-fullscreen keeps the content under the bar. The vendor
     * calls that follow return false and change nothing on devices that are not MIUI or Meizu.
     */
    public static void setDarkStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (activity == null) {
                return;
            }

            Window window = activity.getWindow();
            if (window.getDecorView() == null) return;

            int flag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            SystemUiVisibilityHelper.addFlags(activity, flag);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                setMiuiDarkMode(activity, true);
                setMeizuDarkMode(activity, true);
            }
        }
    }

    /**
     * From M on the bar stays transparent with dark icons. On Lollipop and Lollipop MR1 the icons
     * stay white, so the bar gets a grey instead. Example: 255 * 20 / 100 = 51 in integer math,
     * and darkenColor(WHITE, 51) scales each channel by 0.8, giving 0xFFCCCCCC.
     */
    public static void applyStatusBarStyle(Activity activity) {
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        int color = Color.TRANSPARENT;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // below M the icons cannot turn dark, so use white darkened by 20%
            color = darkenColor(Color.WHITE, 255 * 20 / 100);
        }

        // setDarkStatusBar does nothing below M, so on Lollipop only the color step has an effect.
        setDarkStatusBar(activity);
        setStatusBarColor(activity, color);
    }

    public static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * This replaces all four paddings: top becomes the status bar height and left, right and
     * bottom become 0, dropping any padding set in the layout. Below Lollipop all four are 0,
     * because the content does not draw under the bar there.
     */
    public static void adjustStatusBarPadding(Activity activity, View view) {
        if (view == null || activity == null) {
            return;
        }

        SectionTracer.INSTANCE.beginSection("adjustStatusBar_Padding");
        if (isLollipopOrLater()) {
            view.setPadding(0, StatusBarUtils.INSTANCE.getStatusBarHeight(activity), 0, 0);
        } else {
            view.setPadding(0, 0, 0, 0);
        }
        SectionTracer.INSTANCE.endSection();

        SectionTracer.INSTANCE.beginSection("adjustStatusBar_Core");
        applyStatusBarStyle(activity);
        SectionTracer.INSTANCE.endSection();
    }

    /**
     * These are the bits that makeStatusBarTransparent ORs into the decor view. The method returns
     * 0 below Jelly Bean, which makes that OR a no-op.
     */
    public static int getImmersiveFlags() {
        if (isLollipopOrLater()) {
            return View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            return View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        return 0;
    }

    /**
     * This returns true once Window.setExtraFlags succeeds on a MIUI build. It returns false on
     * other builds, and on any throwable, including a null activity. The mask argument is the
     * dark-mode bit itself, so passing the bit sets it and passing 0 clears it without touching
     * other extra flags.
     */
    public static boolean setMiuiDarkMode(Activity activity, boolean darkmode) {
        try {
            Window window = activity.getWindow();
            if (window != null) {
                Class clazz = window.getClass();
                if (PtyPackageJsonBuilder.isMiui()) {
                    Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                    Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                    // The field is static, so the object passed to getInt is ignored.
                    int darkModeFlag = field.getInt(layoutParams);
                    Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                    extraFlagField.invoke(activity.getWindow(), darkmode ? darkModeFlag : 0, darkModeFlag);
                    // from Android M on, the light status bar flag is needed as well
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        try {
                            if (darkmode) {
                                // Enabling adds both the light-status-bar and layout-fullscreen
                                // flags, but disabling clears only the light-status-bar flag, so
                                // the layout stays fullscreen. A failure here is swallowed and the
                                // method still returns true.
                                SystemUiVisibilityHelper.addFlags(activity, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                            } else {
                                SystemUiVisibilityHelper.clearFlags(activity, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                            }
                        } catch (Throwable e) { }
                    }
                    return true;
                }
            }
        } catch (Throwable e) { } // ignore the exception

        return false;
    }

    /**
     * This reads a static bit and a per-instance flag word from hidden LayoutParams fields, sets
     * or clears the bit, and writes the word back. The result is false for a null activity, a
     * non-Meizu device or any reflection failure.
     */
    public static boolean setMeizuDarkMode(Activity activity, boolean darkmode) {
        boolean result = false;
        if (activity != null && PtyPackageJsonBuilder.isMeizu()) {
            try {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                final Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                final Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (darkmode) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // Changing lp in place does not reach the window; setAttributes is what makes the
                // window apply the new flags.
                activity.getWindow().setAttributes(lp);
                result = true;
            } catch (Throwable e) { }
        }
        return result;
    }

    /**
     * The call is skipped when the color already matches, so repeated style passes cost no window
     * update. Below Lollipop, or without a window, nothing happens.
     */
    public static void setStatusBarColor(Activity activity, int color) {
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            if (window == null) {
                return;
            }
            int currentColor = window.getStatusBarColor();
            if (currentColor == color) {
                return;
            }
            window.setStatusBarColor(color);
        }
    }

    /**
     * Despite its name, alpha is a darkening amount from 0 to 255, not an alpha channel. Each RGB
     * channel is scaled by 1 - alpha/255 and rounded, and the input's alpha is dropped, so the
     * result is always opaque. For example, alpha 0 keeps the RGB unchanged and alpha 255 gives
     * opaque black. Values outside 0 to 255 push channels out of their byte range.
     */
    public static int darkenColor(int color, int alpha) {
        float ratio = 1-alpha / 255.0f;

        int r = (color >> 16) & 0xff;
        int g = (color >> 8) & 0xff;
        int b = color & 0xff;

        r = (int) (r * ratio + 0.5);
        g = (int) (g * ratio + 0.5);
        b = (int) (b * ratio + 0.5);
        return  0xff << 24
                | (r << 16)
                | (g << 8)
                | b;
    }

    /**
     * A plain View subclass whose constructors pass straight through to View and add no behavior.
     */
    public static class ImmerseStatusBarView extends View {

        public ImmerseStatusBarView(Context context) {
            super(context);
        }

        public ImmerseStatusBarView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public ImmerseStatusBarView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
        }
    }
}
