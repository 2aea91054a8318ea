/*
 * On Android 9 and newer, reaches VMRuntime's getRuntime and setHiddenApiExemptions by calling
 * Class.getDeclaredMethod itself through reflection. It then passes a two-entry prefix array to
 * setHiddenApiExemptions on the runtime object. Any failure is caught and logged, so startup
 * carries on either way.
 */
package app.init;

import android.os.Build;

import com.bytedance.common.utility.Logger;

import java.lang.reflect.Method;

public class HiddenApiExemptor {
    public static String TAG = "InvokeHelp";

    /**
     * On API 28 and above, calls VMRuntime.setHiddenApiExemptions through reflection.
     */
    public static void exemptHiddenApis() {
        // Below API 28 the method returns without doing anything.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                Logger.i(TAG, "InvokeHelp invokeVM");
                Class<?> vmRuntimeClass;
                vmRuntimeClass = Class.forName("dalvik.system.VMRuntime");
                Method getDeclaredMethodMethod = Class.class.getDeclaredMethod("getDeclaredMethod", new Class[]{String.class, Class[].class});
                // The null argument array means no parameter types, which selects the no-argument
                // getRuntime.
                Method getRuntimeMethod = (Method) getDeclaredMethodMethod.invoke(vmRuntimeClass, "getRuntime", null);
                getRuntimeMethod.setAccessible(true);
                Object vmRuntime = getRuntimeMethod.invoke(null);
                String[] arrayOfString = new String[2];
                arrayOfString[0] = "";
                arrayOfString[1] = "[";
                Method setHiddenApiExemptions = (Method) getDeclaredMethodMethod.invoke(vmRuntimeClass, "setHiddenApiExemptions", new Class[]{String[].class});
                setHiddenApiExemptions.invoke(vmRuntime, new Object[]{arrayOfString});
            } catch (Throwable e) {
                Logger.e(TAG, "InvokeHelp invokeVM" + e.toString());
            }
        }
    }
}
