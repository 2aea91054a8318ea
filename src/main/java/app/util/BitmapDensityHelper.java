/*
 * Overrides the default density Bitmap uses by writing its private static sDefaultDensity field
 * through reflection, logging and swallowing any failure.
 */
package app.util;

import android.graphics.Bitmap;

import com.bytedance.common.utility.Logger;

import java.lang.reflect.Field;

public class BitmapDensityHelper {
    public static String tag = "BitmapDensityHelp";

    public static void setBitmapDensity(int density) {
        try {
            Logger.i(tag, "BitmapDensityHelp modifyBitmapDensity ");
            Field field = Bitmap.class.getDeclaredField("sDefaultDensity");
            field.setAccessible(true);
            // The field is static, so no instance is passed.
            field.setInt(null, density);

        } catch (Exception e) {
            Logger.e(tag, "BitmapDensityHelp modifyBitmapDensity " + e.toString());
        }
    }
}
