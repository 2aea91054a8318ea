/*
 * Rebuilds activity summaries from the session rows loaded since the constructor's timestamp.
 * onResult seeds one ActivityRecord and walks the leaveApp rows in enter-time order. Sessions on
 * the same day, or within three minutes of the record's end, are folded in through
 * ActivityStats.addLaunchRecord. A gap that crosses midnight closes the record with saveActivity
 * and opens a new one. At the end, only complete records are saved.
 */
package app.stats;

import com.bytedance.velrinia.bean.ExecuteSQLResult;

import java.util.ArrayList;
import java.util.Collection;

import sdk.callback.SqlResultCallback;
import sdk.event.JsonRecord;

import app.logging.Logger2;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public final class ActivityLoadCallback implements SqlResultCallback {
    public final long timestamp;

    public ActivityLoadCallback(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public final void onResult(@Nullable ExecuteSQLResult executeSQLResult) {
        // A failed or null result, or an empty row set, ends here with nothing written.
        if (executeSQLResult != null && executeSQLResult.isSuccess()) {
            Collection data = executeSQLResult.getData();
            boolean isEmpty = true;
            if (!(data == null || data.isEmpty())) {
                isEmpty = false;
            }
            if (!isEmpty) {
                long currentTimeMillis = System.currentTimeMillis();
                // The seed record starts and ends at the bound. A bound of exactly 23:59:59.999,
                // as saveActivity's endOfDay values are, gets +1 and so moves to the next
                // midnight; in a UTC zone, 86399999 becomes 86400000.
                ActivityStats.ActivityRecord activityRecord = DateUtils.INSTANCE.isEndOfDay(timestamp) ? new ActivityStats.ActivityRecord(currentTimeMillis / 1000, currentTimeMillis, timestamp + 1, timestamp + 1, 0, 0, new ArrayList(), false, 128, null) : new ActivityStats.ActivityRecord(currentTimeMillis / 1000, currentTimeMillis, timestamp, timestamp, 0, 0, new ArrayList(), false, 128, null);
                Iterable<? extends JsonRecord> data2 = executeSQLResult.getData();
                if (data2 != null) {
                    for (JsonRecord jsonRecord : data2) {
                        JSONObject json = jsonRecord.toJson();
                        Intrinsics.checkExpressionValueIsNotNull(json, "session.toJSONObject()");
                        try {
                            // enterApp rows carry zero duration and zero enter times, so only
                            // leaveApp rows are used.
                            if (Intrinsics.areEqual(json.getString("eventName"), "enterApp")) {
                                continue;
                            } else {
                                try {
                                    long enterMs = json.getLong("enterTimestamp_ms");
                                    try {
                                        long duration = json.getLong("duration");
                                        long endMs = enterMs + duration;
                                        // Rows that enter after the current time are skipped;
                                        // currentTimeMillis is refreshed whenever a record is
                                        // saved.
                                        if (enterMs <= currentTimeMillis) {
                                            // Start is still 0 only when the load began at time 0,
                                            // as LastEndCallback does when no summary is saved.
                                            // The record is then anchored at midnight of the first
                                            // session's day.
                                            if (activityRecord.getStartTimestampMs() == 0) {
                                                activityRecord.setStartTimestampMs(DateUtils.INSTANCE.startOfDay(enterMs));
                                                activityRecord.setEndTimestampMs(activityRecord.getStartTimestampMs());
                                            }
                                            // A record that already spans midnight takes no more
                                            // sessions unless the next one begins within three
                                            // minutes of its end. Otherwise it is saved, and the
                                            // new record starts at the old end rather than at
                                            // midnight, with one launch and its own cross-day
                                            // flag.
                                            if (activityRecord.isAlreadyCrossDay()) {
                                                if (DateUtils.INSTANCE.isWithinThreeMinutes(activityRecord.getEndTimestampMs(), enterMs)) {
                                                    ActivityStats.INSTANCE.addLaunchRecord(activityRecord, json);
                                                } else {
                                                    ActivityStats.INSTANCE.saveActivity(activityRecord);
                                                    currentTimeMillis = System.currentTimeMillis();
                                                    ActivityStats.ActivityRecord activityRecord2 = new ActivityStats.ActivityRecord(currentTimeMillis / 1000, currentTimeMillis, activityRecord.getEndTimestampMs(), endMs, (int) duration, 1, CollectionsKt.mutableListOf(new Pair<>(Long.valueOf(enterMs), Long.valueOf(endMs))), !DateUtils.INSTANCE.isSameDay(enterMs, endMs));
                                                    activityRecord = activityRecord2;
                                                }
                                            } else if (!DateUtils.INSTANCE.isSameDay(activityRecord.getEndTimestampMs(), enterMs) && !DateUtils.INSTANCE.isWithinThreeMinutes(activityRecord.getEndTimestampMs(), enterMs)) {
                                                activityRecord.setEndTimestampMs(DateUtils.INSTANCE.endOfDay(activityRecord.getEndTimestampMs()));
                                                ActivityStats.INSTANCE.saveActivity(activityRecord);
                                                currentTimeMillis = System.currentTimeMillis();
                                                ActivityStats.ActivityRecord activityRecord3 = new ActivityStats.ActivityRecord(currentTimeMillis / 1000, currentTimeMillis, DateUtils.INSTANCE.startOfDay(enterMs), endMs, (int) duration, 1, CollectionsKt.mutableListOf(new Pair<>(Long.valueOf(enterMs), Long.valueOf(endMs))), !DateUtils.INSTANCE.isSameDay(enterMs, endMs));
                                                activityRecord = activityRecord3;
                                            } else {
                                                ActivityStats.INSTANCE.addLaunchRecord(activityRecord, json);
                                            }
                                        }
                                    } catch (JSONException e) {
                                        // A missing or malformed field logs and skips just this
                                        // row; the loop goes on.
                                        Logger2.logException$default(Logger2.INSTANCE, e, null, null, 6, null);
                                    }
                                } catch (JSONException e2) {
                                    Logger2.logException$default(Logger2.INSTANCE, e2, null, null, 6, null);
                                }
                            }
                        } catch (JSONException e3) {
                            Logger2.logException$default(Logger2.INSTANCE, e3, null, null, 6, null);
                        }
                    }
                }
                // A record with no launches, no duration and no count was never filled, so it is
                // dropped instead of written.
                if (activityRecord.getOpenAppCount() == 0 && activityRecord.getTotalDuration() == 0 && activityRecord.getLaunchTimes().isEmpty()) {
                    Logger2.INSTANCE.log("UserActivity", "Drop empty record");
                } else if (activityRecord.isAlreadyCrossDay()) {
                    // A cross-day record ending within three minutes of now may still be extended
                    // by the next session, so it is not saved yet.
                    if (!DateUtils.INSTANCE.isWithinThreeMinutes(activityRecord.getEndTimestampMs(), System.currentTimeMillis())) {
                        ActivityStats.INSTANCE.saveActivity(activityRecord);
                    }
                } else if (DateUtils.INSTANCE.isBeforeToday(activityRecord.getEndTimestampMs())) {
                    activityRecord.setEndTimestampMs(DateUtils.INSTANCE.endOfDay(activityRecord.getEndTimestampMs()));
                    ActivityStats.INSTANCE.saveActivity(activityRecord);
                }
            }
        }
    }
}
