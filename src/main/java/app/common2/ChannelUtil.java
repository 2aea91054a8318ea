/*
 * Reads build properties by key: the release-build string, the channel string, and two flags
 * derived from the channel. Each flag is computed on its first call and cached in volatile static
 * fields for the life of the process, so later calls ignore their context argument.
 */
package app.common2;

import android.content.Context;

import com.bytedance.common.utility.Logger;

import app.util.AppProperties;

public final class ChannelUtil {

    public static volatile boolean sPerformanceChecked = false;

    public static volatile boolean sDebugChecked = false;
    public static volatile boolean sDebugEnabled = false;
    public static volatile boolean sPerformanceEnabled = false;

    public static final ChannelUtil INSTANCE = new ChannelUtil();

    public final String getReleaseBuild(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        // Falls back to an empty string when the key is absent. A null from the lookup throws here
        // instead of reaching callers.
        String value = AppProperties.getInstance(context).getString("release_build", "");
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(value, "PropertiesUtils.inst(con\u2026ls.KEY_RELEASE_BUILD, \"\")");
        return value;
    }

    public final String getChannel(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        String channel = AppProperties.getInstance(context).getString("meta_umeng_channel", "");
        Logger.d("ChannelUtil", "getChannel channel: " + channel);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(channel, "channel");
        return channel;
    }

    public final boolean isDebugEnable(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");

        if (!sDebugChecked) {
            Object channel = AppProperties.getInstance(context).getObject("meta_umeng_channel");
            // Debug is on only when the channel equals local_test or automation; a missing channel
            // compares as unequal and gives false. The value is written before the checked flag,
            // so a thread that sees the flag set also sees the value.
            sDebugEnabled = kotlin.jvm.internal.Intrinsics.areEqual("local_test", channel) || kotlin.jvm.internal.Intrinsics.areEqual("automation", channel);
            sDebugChecked = true;
        }
        Logger.d("ChannelUtil", "isDebugEnable: " + sDebugEnabled);
        return sDebugEnabled;
    }

    public final boolean isPerformanceEnable(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        if (!sPerformanceChecked) {
            // Performance is on only for the channel performance. Two threads may both compute it,
            // but both write the same value.
            sPerformanceEnabled = kotlin.jvm.internal.Intrinsics.areEqual("performance", AppProperties.getInstance(context).getObject("meta_umeng_channel"));
            sPerformanceChecked = true;
        }
        return sPerformanceEnabled;
    }
}
