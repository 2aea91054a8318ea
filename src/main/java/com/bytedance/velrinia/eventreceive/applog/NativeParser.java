/*
 * Wraps native parsing and business calls behind static methods that check the loaded flag. Until
 * loadLibrary succeeds, each wrapper returns null or false, or does nothing, and it never calls
 * the native code. loadLibrary loads nothing itself: it passes a name to the listener's sendEvent
 * and sets loaded only if that call returns without an Error. Once loaded, each wrapper passes its
 * arguments to the native method unchanged.
 */
package com.bytedance.velrinia.eventreceive.applog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import k.i.core.task.EventListener;
import lib.core.callback.LogCallback;
import lib.core.log.Logger2;

public class NativeParser {

    /**
     * Stays false if sendEvent throws an Error, so the wrappers keep their fallback results.
     */
    public static boolean loaded;

    public static void loadLibrary(EventListener listener, LogCallback logcallback) {

        try {
            listener.sendEvent("VelriNia");
            loaded = true;
        } catch (Error e) {
            Logger2.INSTANCE.logException(e, "", "");
            logcallback.log(e.toString());
        }
    }


    public static native boolean nativeHasStoreEvent(String cofingStr);

    public static native boolean nativeHasRunEvent(String cofingStr);

    @Nullable
    public static native String nativeGetStoreEventColumnAndValue(String config, String event_name);

    @Nullable
    public static native String nativeGetTableCreateSQL(String cofingStr, String event_params);

    public static native String nativeGetTableName(String cofingStr, String event_params);

    public static native void nativeOfflineBusiness(@NonNull String cofingStr, @NonNull String eventStr);

    public static native boolean nativeAddBusiness(String cofingStr, String eventStr, @Nullable String cacheDir, @Nullable String fileDir);

    @Nullable
    public static native String nativeGetRunBusiness(String cofingStr, String version);

    @Nullable
    public static String getStoreEventColumnAndValue(String config, String event_name) {
        if (!loaded) return null;
        return nativeGetStoreEventColumnAndValue(config, event_name);
    }

    @Nullable
    public static String getTableCreateSql(String cofingStr, String event_params) {
        if (!loaded) return null;
        return nativeGetTableCreateSQL(cofingStr, event_params);
    }

    /**
     * Like the annotated wrappers, this returns null while loaded is false.
     */
    public static String getTableName(String cofingStr, String event_params) {
        if (!loaded) return null;
        return nativeGetTableName(cofingStr, event_params);
    }

    public static void offlineBusiness(@NonNull String cofingStr, @NonNull String eventStr) {
        if (!loaded) return;
        nativeOfflineBusiness(cofingStr, eventStr);
    }

    public static boolean addBusiness(String cofingStr, String eventStr, @Nullable String cacheDir, @Nullable String fileDir) {
        // False can mean either that the native code is not loaded or that the native call itself
        // returned false.
        if (!loaded) return false;
        return nativeAddBusiness(cofingStr, eventStr, cacheDir, fileDir);
    }

    @Nullable
    public static String getRunBusiness(String cofingStr, String version) {
        if (!loaded) return null;
        return nativeGetRunBusiness(cofingStr, version);
    }
}
