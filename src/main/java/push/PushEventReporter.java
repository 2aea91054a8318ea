/*
 * Forwards push SDK analytics to the app's logging. Old-style events with category, tag, label and
 * two values go to AppLog.onEvent unchanged, and named V3 events with JSON params go to
 * AppLogSender.
 */
package push;

import android.content.Context;

import com.ss.android.common.applog.AppLog;

import common.tracking.AppLogSender;

import push.core.api.EventCallback;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class PushEventReporter implements EventCallback {
    @Override
    public void onEvent(@Nullable Context context, @Nullable String category, @Nullable String tag, @Nullable String label, long value, long extValue, @Nullable JSONObject extJson) {
        AppLog.onEvent(context, category, tag, label, value, extValue, extJson);
    }

    @Override
    public void onEventV3(@Nullable String event, @Nullable JSONObject paramsJson) {
        AppLogSender.sendEvent(event, paramsJson);
    }
}
