/*
 * Collects screen helpers for Android code: dp-to-pixel conversion, screen, status-bar and
 * navigation-bar sizes, keep-screen-on window flags, system bar styling and rendering a view into
 * a rounded-corner bitmap. getNavigationBarHeightIfShown joins hasNavigationBar with
 * getNavigationBarHeight. hasNavigationBar reads global settings picked by PrivateChatStatus, or
 * else compares getRealScreenHeight against getScreenHeight plus getStatusBarHeight. Static and
 * instance methods are mixed, and the static ones reach instance methods through the shared
 * instance created in the static block.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ScreenUtils {
    @NotNull
    public static final ScreenUtils instance;

    @JvmStatic
    public static final float dpToPxFloat(@NotNull Context context, float dp) {
        Resources resources = context.getResources();
        // Returns the unrounded value, e.g. 16dp at density 2.75 gives 44.0; use dp2px for a
        // rounded int.
        return dp * resources.getDisplayMetrics().density;
    }

    @JvmStatic
    public static final int getNavigationBarHeight(Context $this$getNavigationBarHeight) {
        int resourceId;
        Resources resources = $this$getNavigationBarHeight.getResources();
        // Looks the platform dimension up by name; getIdentifier returns 0 when no such resource
        // exists, and that case yields a height of 0.
        resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    @JvmStatic
    public static final int getScreenHeight(@NotNull Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // This height is the one subtracted from the real height in hasNavigationBar.
        return displayMetrics != null ? displayMetrics.heightPixels : 0;
    }

    @JvmStatic
    public static final int getScreenWidth(@NotNull Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return displayMetrics != null ? displayMetrics.widthPixels : 0;
    }

    @JvmStatic
    public static final void keepScreenOn(@NotNull Activity activity) {
        // WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public final int dp2px(@NotNull Context context, float dp) {
        Resources resources = context.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 3dp at
        // density 1.5 is 4.5, plus 0.5 gives 5, while 10dp at 2.625 is 26.25, plus 0.5 truncates
        // to 26.
        return (int)((float)0.5 + dp * displayMetrics.density);
    }

    public final int getRealScreenHeight(@NotNull Activity activity) {
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();

        // getRealMetrics fills in the full display size; if it throws, the resources' metrics are
        // used instead, and 1080 only when those are null.
        try {
            WindowManager windowManager = activity.getWindowManager();
            windowManager.getDefaultDisplay().getRealMetrics(realDisplayMetrics);
            return realDisplayMetrics.heightPixels;
        } catch (Exception e) {
            realDisplayMetrics = activity.getResources().getDisplayMetrics();
            return realDisplayMetrics != null ? realDisplayMetrics.heightPixels : 1080;
        }
    }

    /**
     * Three strategies, picked by PrivateChatStatus: a force_fsg_nav_bar setting where 0 (also the
     * default when the key is missing) counts as a bar; a trigger-mode and fixed-mode pair that
     * must both be 0; or a height check. Example of the height check: real 2400, usable 2232 and
     * status bar 63 leave 105, which is above 5, so a bar is reported.
     */
    public final boolean hasNavigationBar(@NotNull Activity activity) {
        if (PrivateChatStatus.usesFsgNavBarSetting()) {
            return Settings.Global.getInt(activity.getContentResolver(), "force_fsg_nav_bar", 0) == 0;
        } else {
            if (PrivateChatStatus.usesNavTriggerModeSetting()) {
                if (Settings.Global.getInt(activity.getContentResolver(), "navigationbar_trigger_mode", 0) == 0 && Settings.Global.getInt(activity.getContentResolver(), "nav_fixed_mode", 0) == 0) {
                    return true;
                }
            } else if (this.getRealScreenHeight(activity) - getScreenHeight((Context) activity) - this.getStatusBarHeight((Context) activity) > (5)) {
                // Space left over beyond the usable height and the status bar is taken by a navigation bar
                return true;
            }

            // Reached when either trigger-mode setting is nonzero, or when the leftover height is
            // 5 px or less.
            return false;
        }
    }

    @JvmStatic
    public static final void clearKeepScreenOn(@NotNull Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @JvmStatic
    public static final int getNavigationBarHeightIfShown(@NotNull Activity activity) {
        // Gives 0 whenever hasNavigationBar says there is no bar, even if the dimension resource
        // exists.
        return instance.hasNavigationBar(activity) ? getNavigationBarHeight((Context) activity) : 0;
    }

    /**
     * Lets content lay out behind the navigation bar, asks for dark status-bar icons and makes the
     * navigation bar fully transparent; setSystemUiVisibility replaces any flags set earlier on
     * the decor view.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    public final void setTransparentNavigationBar(@NotNull Activity activity) {
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        // SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window = activity.getWindow();
        window.setNavigationBarColor(Color.TRANSPARENT);
    }

    public final boolean isTablet(@NotNull Context context) {
        Resources resources = context.getResources();
        // Masks out the size bits of screenLayout; the size constants grow with screen size, so
        // both LARGE and XLARGE count as a tablet.
        return (resources.getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public final int getStatusBarHeight(@Nullable Context context) {
        // A null context gives 0, just as a missing status_bar_height resource does.
        if (context == null) {
            return 0;
        } else {
            final int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
        }
    }

    @JvmStatic
    @NotNull
    public static final Bitmap getRoundedViewBitmap(@NotNull View view, float radius) {
        // An unmeasured view is measured with UNSPECIFIED specs, so it takes its preferred size,
        // and is then laid out at the origin so it can be drawn.
        if (view.getMeasuredWidth() <= 0 || view.getMeasuredHeight() <= 0) {
            view.setDrawingCacheEnabled(true);
            view.measure(android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED), android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }

        final int h = view.getMeasuredHeight();
        final int w = view.getMeasuredWidth();
        // createBitmap throws if width or height is still 0 after measuring.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        RectF rect = new RectF(0F, 0F, (float)w, (float)h);
        // The rounded rectangle drawn first is the mask: the layer saved with the SRC_IN paint
        // keeps only view pixels that fall inside it.
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.saveLayer(rect, paint);
        view.draw(canvas);
        // The view's drawing reaches the bitmap only when this restore merges the layer through
        // the SRC_IN paint.
        canvas.restore();
        return bitmap;
    }

    static {
        ScreenUtils utils = new ScreenUtils();
        instance = utils;
    }
}
