/*
 * Exposes classroom.close and classroom.pageLoad to web pages and hands each call to the
 * PageListener held in the public listener field, then answers the page. Each call reads the field
 * once into a local, so a reassignment from elsewhere cannot swap the listener between the null
 * check and the call.
 */
package app.bridge.module;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;

import k.i.x0.b.r.c;
import k.i.x0.b.r.e;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ClassroomBridgeModule {

    static {
        new SyntheticMarker(null);
    }

    public static final class SyntheticMarker {
        public SyntheticMarker() {
        }

        public SyntheticMarker(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Set by the host; while it is null, both calls still reply but notify nobody.
     */
    @Nullable
    public PageListener listener;

    @BridgeMethod(privilege = "public", value = "classroom.close")
    public final void close(@BridgeContext @NotNull e bridgeContext) {
        Intrinsics.checkParameterIsNotNull(bridgeContext, "bridgeContext");
        PageListener current = listener;
        if (current != null) {
            current.close();
        }
        // Replies through bridgeContext.a whether or not a listener ran.
        bridgeContext.a(((c.b)null).a(c.d, (JSONObject)null, (String)null, 3, null));
    }

    @BridgeMethod(privilege = "public", value = "classroom.pageLoad")
    public final void pageLoad(@BridgeContext @NotNull e bridgeContext) {
        Intrinsics.checkParameterIsNotNull(bridgeContext, "bridgeContext");
        PageListener current = listener;
        if (current != null) {
            current.onPageLoad();
        }
        bridgeContext.a(((c.b)null).a(c.d, (JSONObject)null, (String)null, 3, null));
    }
}
