/*
 * Gives page script the safe-area insets. getArea is callable from JavaScript. It measures the
 * status bar height in pixels, converts it to dp, and returns it as marginTop in a JSON string
 * whose other margins are 0.
 */
package app.bridge.signin;

import android.webkit.JavascriptInterface;

import app.common.JsonUtils;
import app.statusbar.StatusBarUtils;

import com.bytedance.common.utility.Logger;
import com.fenrozo.common.utility.context.BaseApplication;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SafeAreaBridge {

    @JavascriptInterface
    @NotNull
    public final String getArea() {

        Logger.d("CommonJsAreaData", "text, testArea");

        Map map = new HashMap();

        // Both calls take BaseApplication.Companion.getChannel() as their first argument, and
        // height stays in pixels until pxToDp converts it.
        int height = StatusBarUtils.INSTANCE.getStatusBarHeight(BaseApplication.Companion.getChannel());

        int heightDp = StatusBarUtils.INSTANCE.pxToDp(BaseApplication.Companion.getChannel(), height);

        StringBuilder stringBuilder = new StringBuilder("onGotSafetyArea, height:");

        stringBuilder.append(height);
        stringBuilder.append(", heightDp:");
        stringBuilder.append(heightDp);

        Logger.i("CommonJsAreaData", stringBuilder.toString());

        // Only the top inset is measured; the bottom, left and right are fixed at 0. For example,
        // if pxToDp turns 72 into 24, the JSON holds marginTop 24 and three zeros. Key order
        // follows the HashMap, not the order of insertion.
        map.put("marginTop", heightDp);
        map.put("marginBottom", 0);
        map.put("marginLeft", 0);
        map.put("marginRight", 0);

        String resultStr = JsonUtils.toJson(map);
        Intrinsics.checkExpressionValueIsNotNull(resultStr, "GsonUtils.toJson(resp)");

        return resultStr;
    }

    public static final class ConstructorMarker {
        public ConstructorMarker() {
        }

        public ConstructorMarker(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {
        new ConstructorMarker((DefaultConstructorMarker) null);
    }
}
