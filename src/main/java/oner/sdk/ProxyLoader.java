/*
 * Keeps one SDK proxy for the whole process. The first load call finds an implementation through
 * ServiceLoader, initializes its engine with the given context, environment and region, and caches
 * it in the static proxy field. Both load methods share that one field, so later calls to either
 * return the cached proxy and use none of their arguments. release destroys the cached proxy and
 * clears the field, so the next load finds and initializes an implementation again.
 */
package oner.sdk;

import android.content.Context;

import com.edu.classroom.compat.IMultiRoomOnerSDKProxy;
import com.edu.classroom.compat.IOnerSDKProxy;

import java.util.ServiceLoader;

import oner.sdk.model.EnvType;
import oner.sdk.model.RegionType;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ProxyLoader {
    public static final ProxyLoader INSTANCE = new ProxyLoader();
    /**
     * Shared by loadProxy, loadMultiRoomProxy and release; null means nothing has been loaded yet
     * or release ran last.
     */
    public static IOnerSDKProxy proxy;

    // Uses the first non-null implementation found through ServiceLoader and initializes it once.
    @NotNull
    public final IOnerSDKProxy loadProxy(@NotNull Context context, @Nullable String extra, @Nullable RtcEventHandler rtcEventHandler, @NotNull EnvType env, @NotNull RegionType apiState) {
        // A null context, env or apiState throws at once, even when a cached proxy would be
        // returned.
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(env, "env");
        Intrinsics.checkParameterIsNotNull(apiState, "apiState");
        // Discovery and initializeEngine run only while nothing is cached.
        if (proxy == null) {
            for (IOnerSDKProxy loaded : ServiceLoader.load(IOnerSDKProxy.class)) {
                if (loaded != null) {
                    proxy = loaded;
                    IOnerSDKProxy current = proxy;
                    if (current != null) {
                        current.initializeEngine(context, extra, rtcEventHandler, env, apiState);
                    }
                    IOnerSDKProxy result = proxy;
                    if (result != null) {
                        return result;
                    }
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
        }
        IOnerSDKProxy existing = proxy;
        if (existing != null) {
            return existing;
        }
        // Reached when discovery found no non-null implementation: throwNpe raises a
        // NullPointerException instead of returning null.
        Intrinsics.throwNpe();
        throw null;
    }

    /**
     * Same flow as loadProxy but discovers IMultiRoomOnerSDKProxy implementations; if loadProxy
     * already cached a proxy, that one is returned as is, and the reverse holds too.
     */
    @NotNull
    public final IOnerSDKProxy loadMultiRoomProxy(@NotNull Context context, @Nullable String extra, @Nullable RtcEventHandler rtcEventHandler, @NotNull EnvType env, @NotNull RegionType apiState) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(env, "env");
        Intrinsics.checkParameterIsNotNull(apiState, "apiState");
        if (proxy == null) {
            for (IMultiRoomOnerSDKProxy loaded : ServiceLoader.load(IMultiRoomOnerSDKProxy.class)) {
                if (loaded != null) {
                    proxy = loaded;
                    IOnerSDKProxy current = proxy;
                    if (current != null) {
                        current.initializeEngine(context, extra, rtcEventHandler, env, apiState);
                    }
                    IOnerSDKProxy result = proxy;
                    if (result != null) {
                        return result;
                    }
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
        }
        IOnerSDKProxy existing = proxy;
        if (existing != null) {
            return existing;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    /**
     * Calls destroy on the cached proxy if there is one, then clears the field; with nothing
     * cached it only sets null again.
     */
    public final void release() {
        IOnerSDKProxy current = proxy;
        if (current != null) {
            current.destroy();
        }
        proxy = null;
    }
}
