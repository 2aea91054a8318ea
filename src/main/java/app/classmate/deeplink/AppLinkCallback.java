/*
 * Handles app links for the deep-link SDK. It declares one accepted host and hands any non-empty
 * link to SchemeRouter, which opens it in SchemeActivity as a new task.
 */
package app.classmate.deeplink;

import com.bytedance.common.utility.Logger;
import com.bytedance.ug.sdk.deeplink.CallBackForAppLink;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AppLinkCallback implements CallBackForAppLink {

    static {
        new AppLinkDefaults(null);
    }

    public static final class AppLinkDefaults {
        public AppLinkDefaults() {
        }

        public AppLinkDefaults(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @NotNull
    @Override
    public List<String> getHostList() {
        return CollectionsKt.listOf("links.example");
    }

    @Override
    public boolean dealWithSchema(@Nullable String url) {
        Logger.i("CallBackForAppLinkImpl", "dealWithSchema, " + url);
        // A null or empty URL returns false without routing. Any other URL is logged, routed and
        // reported as handled.
        boolean isEmpty = url == null || url.length() == 0;
        if (isEmpty) {
            return false;
        }
        SchemeRouter.openScheme(url);
        return true;
    }
}
