/*
 * Reports process metrics to native code: CPU time summed from /proc/<pid>/stat, memory as total
 * PSS from ActivityManager, and the kernel clock-tick rate. Each metric method swallows exceptions
 * and returns 0 or a default value, so native callers always get a number. getScClkTck caches its
 * first result in sClkTck and falls back to the reflective fromLibcore lookup on older API levels.
 */
package com.ss.video.rtc.base.utils;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Debug;
import android.system.Os;
import android.system.OsConstants;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.webrtc.CalledByNative;

public class MonitorUtils {

    @CalledByNative
    public static float getAppCPUTime(int pid) {
        // /proc/pid/stat
        BufferedReader reader = null;
        try {
            // The reader is closed right after the single line is read, and close() in finally
            // covers the path that throws.
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(
                    "/proc/" + pid + "/stat")), 1000);
            String line = reader.readLine();
            reader.close();
            // Indices 13 to 16 are utime, stime, cutime and cstime, counted in clock ticks; for
            // example 120 + 30 + 5 + 0 gives 155.
            String[] statArray = line.split(" ");
            // There is no length check here, so a null line or too few fields throws, and the
            // empty catch turns that into 0.
            float utime = Float.parseFloat(statArray[13]);
            float stime = Float.parseFloat(statArray[14]);
            float cutime = Float.parseFloat(statArray[15]);
            float cstime = Float.parseFloat(statArray[16]);
            return utime + stime + cutime + cstime;
        } catch (Exception e) {
        } finally {
            close(reader);
        }
        return 0;
    }

    @CalledByNative
    public static float getCurrentAppCPUTime() {
        // /proc/pid/stat
        BufferedReader reader = null;
        // Starting empty means a null line leaves length 0, so parsing is skipped.
        String[] statArray = new String[0];
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(
                    "/proc/" + android.os.Process.myPid() + "/stat")), 1000);
            String line = reader.readLine();
            reader.close();
            if(line != null){
                statArray = line.split(" ");
            }

            // Fields are parsed only when at least 18 are present; otherwise the method falls
            // through to return 0.
            if(statArray.length > 17){
                float utime = Float.parseFloat(statArray[13]);
                float stime = Float.parseFloat(statArray[14]);
                float cutime = Float.parseFloat(statArray[15]);
                float cstime = Float.parseFloat(statArray[16]);
                return utime + stime + cutime + cstime;
            }
        } catch (Exception e) {
        } finally {
            close(reader);
        }
        return 0;
    }

    @CalledByNative
    public static int getCurrentPidMemorySize() {
        // Returns 0 when no application context has been registered with RtcContextUtils.
        Context context = RtcContextUtils.getApplicationContext();
        if (context == null) {
            return 0;
        }
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am == null) {
                return 0;
            }
            int pid = android.os.Process.myPid();
            // Asks for one pid, so element 0 is that process; getTotalPss is in kilobytes.
            Debug.MemoryInfo[] memoryInfo = am.getProcessMemoryInfo(new int[] {pid});
            return memoryInfo[0].getTotalPss();
        } catch (Exception e) {

        }
        return 0;
    }


    @CalledByNative
    public static int getPidMemorySize(int pid, Context context) {
        if (context == null) {
            return 0;
        }
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am == null) {
                return 0;
            }
            Debug.MemoryInfo[] memoryInfo = am.getProcessMemoryInfo(new int[] {pid});
            return memoryInfo[0].getTotalPss();
        } catch (Exception e) {

        }
        return 0;
    }

    /**
     * A null argument is ignored, and any Throwable from close is printed instead of rethrown.
     */
    public static void close(Closeable c) {
        try {
            if (c != null) {
                c.close();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static final float ERROR_RESULT = (float) 0;
    /**
     * A value of -1 means not yet computed; getScClkTck replaces it with a positive result or with
     * the default.
     */
    public static long sClkTck = -1;

    // use function from Libcore to get _SC_CLK_TCK
    @CalledByNative
    public static long fromLibcore(long defaultValue) {
        try {
            @SuppressLint("PrivateApi")
            Class<?> osConstantsClass = Class.forName("libcore.io.OsConstants");
            @SuppressLint("DiscouragedPrivateApi")
            Field sysconfField = osConstantsClass.getField("_SC_CLK_TCK");
            int sysconfID = sysconfField.getInt(null);

            @SuppressLint("PrivateApi")
            Class<?> libcoreClass = Class.forName("libcore.io.Libcore");
            @SuppressLint("PrivateApi")
            Class<?> osClass = Class.forName("libcore.io.Os");
            Object os = libcoreClass.getField("os").get(null);

            @SuppressLint("DiscouragedPrivateApi")
            Method sysconfMethod = osClass.getMethod("sysconf", int.class);
            long clk_tck = (Long) sysconfMethod.invoke(os, sysconfID);

            return clk_tck;
        } catch (Exception e) {
            // NoSuchFieldException
            // IllegalAccessException
            // IllegalArgumentException
            // NoSuchMethodException
            // InvocationTargetException
        }
        return defaultValue;
    }

    @CalledByNative
    public static long getScClkTck(long defaultValue) {
        // The value is computed only once, and later calls return the cached value, even a default
        // stored after a failed lookup.
        if (sClkTck == -1) {
            long result = (long)defaultValue;

            // API 21 and later call Os.sysconf directly, API 14 to 20 use reflection, and below 14
            // the default is kept.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                result = Os.sysconf(OsConstants._SC_CLK_TCK);
            } else if (Build.VERSION.SDK_INT >= 14) {
                result = fromLibcore(defaultValue);
            }

            // A non-positive result, such as the -1 that sysconf returns on error, falls back to
            // defaultValue; a result of 100 is cached as 100.
            if (result > 0) {
                sClkTck = result;
            } else {
                sClkTck = defaultValue;
            }
        }
        return sClkTck;
    }
}
