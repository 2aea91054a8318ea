/*
 * Loads the native libraries for each engine at most once per process, keeping one success flag
 * per engine that is set from the result of loadLibraryFromArray. A failed load leaves its flag
 * false, so a later call tries again. The audio path tells the audio engine the outcome. The Agora
 * path also runs the engine's native class init through reflection and marks the library as loaded
 * inside that engine class.
 */
package com.ss.video.rtc.oner.utils;

import com.bytedance.bae.ByteAudioEngine;
import com.ss.video.rtc.oner.report.OnerReport;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class OnerLibraryLoader {
    public static final String TAG = "OnerLibraryLoader";
    public static boolean sByteLibraryLoaded;
    public static boolean sByteAudioLibraryLoaded;
    public static boolean sZegoLibraryLoaded;
    public static boolean sAgoraLibraryLoaded;

    public static void loadByteLibrary() {
        if (sByteLibraryLoaded) return;
        sByteLibraryLoaded = loadLibraryFromArray(new String[]{"bytenn", "evrilix"});
    }

    public static void loadByteAudioLibrary() {
        if (sByteAudioLibraryLoaded) return;
        sByteAudioLibraryLoaded = loadLibraryFromArray(new String[]{"byteaudio"});
        // Passes the result on even when it is false, so the audio engine also learns of a failed
        // load.
        ByteAudioEngine.setLibraryLoaded(sByteAudioLibraryLoaded);
    }

    public static void loadZegoLibrary() {
        if (sZegoLibraryLoaded) return;
        sZegoLibraryLoaded = loadLibraryFromArray(new String[]{"zegoliveroom", "nativecutplane"});
    }

    public static void loadAgoraLibrary() {
        if (sAgoraLibraryLoaded) return;
        sAgoraLibraryLoaded = loadLibraryFromArray(new String[]{"agora"});

        // This block runs whether or not the load above succeeded. Any failure, including a
        // nonzero init result, lands in the catch, which logs and reports with code -1 instead of
        // throwing.
        try {
            Class<?> c = Class.forName("io.agora.rtc.internal.RtcEngineImpl");
            Method methodNativeClassInit = c.getDeclaredMethod("nativeClassInit");
            methodNativeClassInit.setAccessible(true);
            int ret = (int) methodNativeClassInit.invoke(c);
            if (ret != 0) {
                throw new Exception("nativeClassInit ret: " + ret);
            }
            //通过反射将RtcEngineImpl中的sLibLoaded强行设置为true
            Field field = c.getDeclaredField("sLibLoaded");
            field.setAccessible(true);
            field.setBoolean(c, true);
        } catch (Exception e) {
            OnerLogUtil.e(TAG, ("agora nativeClassInit happen exception:" + ExceptionUtils.stackTrace(e)));
            OnerReport.error(-1, ("agora nativeClassInit happen exception: " + ExceptionUtils.stackTrace(e)), "", "", "");
        }
    }

    public static boolean loadLibraryFromArray(String[] libs) {
        boolean loadSuccess = true;
        // Keeps going after a failure so every library in the array is attempted. Catching
        // Throwable also covers link errors, and the result is true only if no load threw.
        for(int i = 0; i < libs.length; i++) {
            try {
                LibraryLoaderHelper.loadLibrary(libs[i]);
            } catch (Throwable e) {
                OnerLogUtil.e(TAG, "Load library failed: " + libs[i], e);
                loadSuccess = false;
            }
        }
        return loadSuccess;
    }
}
