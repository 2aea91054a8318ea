/*
 * Decides, from the newest saved activity summary, which sessions still need summarizing. A failed
 * or null result does nothing. With no summary, sessions are loaded from time 0. Otherwise the
 * first row's endTimestamp_ms becomes the bound, used only when it is earlier than the end of
 * yesterday.
 */
package app.stats;

import com.bytedance.velrinia.bean.ExecuteSQLResult;

import java.util.Collection;
import java.util.List;

import sdk.callback.SqlResultCallback;
import sdk.event.JsonRecord;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;
import org.json.JSONException;

public final class LastEndCallback implements SqlResultCallback {
    public static final LastEndCallback INSTANCE = new LastEndCallback();

    @Override
    public final void onResult(@Nullable ExecuteSQLResult executeSQLResult) {
        try {
            boolean isEmpty = true;
            if (executeSQLResult == null || !executeSQLResult.isSuccess()) {
                return;
            }
            Collection collection = executeSQLResult.getData();
            if (collection != null && !collection.isEmpty()) {
                isEmpty = false;
            }
            if (isEmpty) {
                ActivityStats.INSTANCE.queryLaunchesSince(0);
                return;
            }
            List data = executeSQLResult.getData();
            if (data != null) {
                // A missing or non-numeric endTimestamp_ms raises JSONException, which leaves
                // through the catch below.
                long endTimestampMs = ((JsonRecord) data.get(0)).toJson().getLong("endTimestamp_ms");
                // A summary saved for yesterday ends at endOfDay, exactly endOfYesterday, so it is
                // not less and no load runs; a summary ending two days ago loads from that end.
                if (endTimestampMs < DateUtils.INSTANCE.endOfYesterday()) {
                    ActivityStats.INSTANCE.queryLaunchesSince(endTimestampMs);
                    return;
                }
                return;
            }
            Intrinsics.throwNpe();
            throw null;
        } catch (JSONException e) {
            // passed on unchanged, without declaring the checked exception
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
