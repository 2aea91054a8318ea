/*
 * Offers the same classroom.close and classroom.pageLoad calls as ClassroomBridgeModule, but
 * reaches the PageListener through a static WeakReference, so a registered page can be collected
 * while this bridge lives on. When no reference was set or its target is gone, a call only
 * replies.
 */
package app.bridge.module;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;

import java.lang.ref.WeakReference;

import k.i.x0.b.r.c;
import k.i.x0.b.r.e;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class WeakClassroomBridge {

    /**
     * Static and shared by all instances, so the latest assignment decides which listener every
     * call reaches.
     */
    public static WeakReference<PageListener> listenerRef;

    static {
        new WeakClassroomBridge();
    }

    @BridgeMethod(privilege = "public", value = "classroom.close")
    public final void close(@BridgeContext @NotNull e bridgeContext) {
        Intrinsics.checkParameterIsNotNull(bridgeContext, "bridgeContext");
        WeakReference<PageListener> current = listenerRef;
        if (current != null) {
            // Dereferenced once, so the listener cannot vanish between the null check and the
            // call.
            PageListener listener = current.get();
            if (listener != null) {
                listener.close();
            }
        }
        bridgeContext.a(((c.b) null).a(c.d, (JSONObject)null, (String)null, 3, null));
    }

    @BridgeMethod(
        privilege = "public",
        value = "classroom.pageLoad"
    )
    public final void onPageVisible(@BridgeContext @NotNull e bridgeContext) {
        Intrinsics.checkParameterIsNotNull(bridgeContext, "bridgeContext");
        WeakReference<PageListener> current = listenerRef;
        if (current != null) {
            PageListener listener = current.get();
            if (listener != null) {
                listener.onPageLoad();
            }
        }
        bridgeContext.a(((c.b) null).a(c.d, (JSONObject)null, (String)null, 3, null));
    }
}
