package app.debug.tool.ui.util;

import android.content.Context;

import app.common2.ChannelUtil;

/**
 * Whether the in-app debug tool (the UE tool that the debug service switches) is on: only on the
 * debug channels ("local_test", "automation"), the same gate that opens the debug page.
 */
public final class DebugToolUtil {
    private DebugToolUtil() {
    }

    public static boolean isEnabled(Context context) {
        return ChannelUtil.INSTANCE.isDebugEnable(context);
    }
}
