/*
 * Gives static access to the process Application and its resources: colours, strings, drawables,
 * and display metrics such as screen size and density. The Application is looked up once through
 * ActivityThread.currentApplication by reflection and then cached. If that lookup fails, resource
 * reads fall back to the system Resources.
 */
package app.onlineclass.studyroom;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.bytedance.common.utility.reflect.Reflect;

import app.context2.AppConfig;
import online.drariza.trace.LoggerFactory;

public class ResUtils {
    /**
     * Filled on the first getApplication call; it stays null if the reflective lookup throws, and
     * later calls try again.
     */
    public static Application application;

    public static int getColor(int colorRes) {
        // Context.getColor needs API 23; older releases use the Resources variant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getApplication().getColor(colorRes);
        }
        return getResources().getColor(colorRes);
    }

    public static Application getApplication() {
        if (application == null) {
            synchronized (ResUtils.class) {
                if (application == null) {
                    try {
                        application = (Application) Reflect.on("android.app.ActivityThread").call("currentApplication").get();
                    } catch (Exception e) {
                        LoggerFactory.getLogger("ResUtils").e(e);
                    }
                }
            }
        }
        return application;
    }

    public static String getString(int resId) {
        return getApplication().getString(resId);
    }

    public static Resources getResources() {
        Context context = getApplication();
        // The system Resources hold no app resources but still give display metrics, so screen
        // size and density keep working.
        if (context == null) {
            return Resources.getSystem();
        }
        return context.getResources();
    }

    public static int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    public static float getDensity() {
        return getResources().getDisplayMetrics().density;
    }

    public static int dpToPx(float dp) {
        // Rounds half up: 10 dp at density 2.75 gives 27.5 + 0.5, which truncates to 28.
        return dp == 0.0f ? 0 : (int) ((dp * getDensity()) + 0.5f);
    }

    public static Drawable getDrawable(int resId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return ContextCompat.getDrawable(AppConfig.INSTANCE.getApplication(), resId);
        }
        return ContextCompat.getDrawable(AppConfig.INSTANCE.getApplication(), resId);
    }
}
