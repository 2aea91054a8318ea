/*
 * Turns stored app-session rows into per-day activity summaries. queryLastEndTime fetches the
 * newest summary for LastEndCallback, which calls queryLaunchesSince with that summary's end, or
 * with 0. ActivityLoadCallback then walks the sessions in time order, folds each into an
 * ActivityRecord through addLaunchRecord, and writes finished records with saveActivity.
 * ActivityRecord is the mutable accumulator shared by these steps: bounds, summed duration, launch
 * count, merged launch intervals and a flag set once the record spans midnight. start must run so
 * that lifecycle starts trigger the lookup.
 */
package app.stats;

import com.bytedance.teldalix.ApplicationLifecycleWatcher;

import java.util.Arrays;
import java.util.List;

import app.dbupgrade.DbVersionHelper;
import app.log.schema.SqlSchema;
import app.logging.Logger2;
import velrinia.sql.SqlDispatcher;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public final class ActivityStats {
    public static final ActivityStats INSTANCE = new ActivityStats();
    /**
     * Selects the newest summary row by id; LastEndCallback reads only its endTimestamp_ms.
     */
    public static final String lastSessionSql;
    /**
     * Format string with one %s slot for a millisecond bound; ascending enter-time order lets
     * ActivityLoadCallback process sessions chronologically.
     */
    public static final String launchesSinceSql;

    static {
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT * FROM ");
        sb.append(SqlSchema.userActivityTable);
        sb.append(" ORDER BY id DESC LIMIT 1");
        lastSessionSql = sb.toString();
        StringBuilder sb2 = new StringBuilder();
        sb2.append("SELECT * FROM ");
        sb2.append(SqlSchema.appSessionTable);
        sb2.append(" WHERE enterTimestamp_ms >= %s ORDER BY enterTimestamp_ms ");
        launchesSinceSql = sb2.toString();
    }

    /**
     * Only registers the lifecycle listener; the first lookup happens on the next lifecycle start.
     */
    public final void start() {
        registerListener();
    }

    /**
     * Asynchronous: the result arrives in LastEndCallback, which decides whether any sessions need
     * summarizing.
     */
    public final void queryLastEndTime() {
        SqlDispatcher.executeSql(lastSessionSql, DbVersionHelper.getVersionText(), LastEndCallback.INSTANCE);
    }

    public final void registerListener() {
        ApplicationLifecycleWatcher.instance.addCallback(new ActivityListener());
    }

    /**
     * A bound at or after the current time is rejected, and no query is issued. The bound is
     * inclusive, so a session entering exactly at startMs is loaded again. startMs also seeds
     * ActivityLoadCallback's first record.
     */
    public final void queryLaunchesSince(long startMs) {
        if (startMs >= System.currentTimeMillis()) {
            return;
        }
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        String str = launchesSinceSql;
        // A Long formatted with %s gives plain decimal digits, such as 86400000, placed unquoted
        // into the WHERE clause.
        String format2 = String.format(str, Arrays.copyOf(new Object[]{Long.valueOf(startMs)}, 1));
        Intrinsics.checkExpressionValueIsNotNull(format2, "java.lang.String.format(format, *args)");
        SqlDispatcher.executeSql(format2, DbVersionHelper.getVersionText(), new ActivityLoadCallback(startMs));
    }

    /**
     * Folds one leaveApp session (enterTimestamp_ms, duration in ms) into the record. A session
     * starting within three minutes of the record's end, before or after it, counts as a
     * continuation: the gap is added to the duration, the launch count stays, and the last
     * interval is stretched. Otherwise it is a new launch with its own interval. For example, with
     * end 10:00:00, enter 10:02:00 and duration 60000, the total grows by 120000 + 60000 = 180000
     * and the last interval now ends at 10:03:00.
     */
    public final void addLaunchRecord(ActivityRecord activityRecord, JSONObject appSession) {
        long enterMs;
        try {
            enterMs = appSession.getLong("enterTimestamp_ms");
        } catch (JSONException e) {
            Logger2.logException$default(Logger2.INSTANCE, e, null, null, 6, null);
            return;
        }
        try {
            int duration = appSession.getInt("duration");
            long endMs = enterMs + ((long) duration);
            boolean isWithinThreeMinutes = DateUtils.INSTANCE.isWithinThreeMinutes(activityRecord.getEndTimestampMs(), enterMs);
            if (isWithinThreeMinutes) {
                // The gap is enterMs minus the old end. When the session began up to three minutes
                // before that end, the gap is negative and the overlap is subtracted. Its
                // magnitude is at most 180000, so the int cast keeps it exact.
                activityRecord.setTotalDuration(activityRecord.getTotalDuration() + (((int) (enterMs - activityRecord.getEndTimestampMs())) + duration));
            } else {
                activityRecord.setTotalDuration(activityRecord.getTotalDuration() + duration);
                activityRecord.setOpenAppCount(activityRecord.getOpenAppCount() + 1);
            }
            // An empty list has no previous interval to extend, so even a merged session starts a
            // fresh pair.
            if (activityRecord.getLaunchTimes().isEmpty()) {
                activityRecord.getLaunchTimes().add(new Pair<>(Long.valueOf(enterMs), Long.valueOf(endMs)));
            } else if (isWithinThreeMinutes) {
                // merge into the previous launch: keep its start, extend its end
                Pair<Long, Long> pair = activityRecord.getLaunchTimes().remove(CollectionsKt.getLastIndex(activityRecord.getLaunchTimes()));
                activityRecord.getLaunchTimes().add(new Pair<>(pair.getFirst(), Long.valueOf(endMs)));
            } else {
                activityRecord.getLaunchTimes().add(new Pair<>(Long.valueOf(enterMs), Long.valueOf(endMs)));
            }
            // Moved only after the merge test above, which has to compare against the previous
            // end.
            activityRecord.setEndTimestampMs(endMs);
            // Here the flag only goes from false to true: once the record's start and end fall on
            // different calendar days, it stays set.
            if (!activityRecord.isAlreadyCrossDay()) {
                boolean z = true;
                if (DateUtils.INSTANCE.isSameDay(activityRecord.getStartTimestampMs(), activityRecord.getEndTimestampMs())) {
                    z = false;
                }
                activityRecord.setAlreadyCrossDay(z);
            }
        } catch (JSONException e2) {
            Logger2.logException$default(Logger2.INSTANCE, e2, null, null, 6, null);
        }
    }

    /**
     * Writes one summary row. Each launch interval adds 1 to every hour slot it touches, measured
     * from midnight of the first interval's day, inclusive at both ends and wrapped with % 24. For
     * example, 09:30 to 11:10 bumps hours 9, 10 and 11, while 23:50 to 00:20 the next day gives
     * hours 23 and 24, which wraps to slot 0. An interval whose end hour is below its start hour
     * adds nothing. The insert runs with no result callback.
     */
    public final void saveActivity(ActivityRecord activityRecord) {
        int[] hourCounts = new int[24];
        if (!activityRecord.getLaunchTimes().isEmpty()) {
            long startOfDay = DateUtils.INSTANCE.startOfDay(((Number) CollectionsKt.first(activityRecord.getLaunchTimes()).getFirst()).longValue());
            for (Pair<Long, Long> pair : activityRecord.getLaunchTimes()) {
                int startHour = (int) ((((Number) pair.getFirst()).longValue() - startOfDay) / 3600000);
                int endHour = (int) ((((Number) pair.getSecond()).longValue() - startOfDay) / 3600000);
                if (startHour <= endHour) {
                    while (true) {
                        hourCounts[startHour % 24] = hourCounts[startHour % 24] + 1;
                        if (startHour != endHour) {
                            startHour++;
                        } else {
                            break;
                        }
                    }
                }
            }
        }
        // Row creation time in ms and in whole seconds, for the timestamp_ms and timestamp
        // columns.
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() / 1000;
        StringBuilder sb = new StringBuilder();
        sb.append("INSERT INTO ");
        sb.append(SqlSchema.userActivityTable);
        sb.append("(");
        sb.append("timestamp");
        sb.append(",");
        sb.append("timestamp_ms");
        sb.append(",");
        sb.append("startTimestamp_ms");
        sb.append(",");
        sb.append("endTimestamp_ms");
        sb.append(",");
        sb.append("totalDuration");
        sb.append(",");
        sb.append("openAppCount");
        sb.append(",");
        sb.append("launchHour0");
        sb.append(",");
        sb.append("launchHour1");
        sb.append(",");
        sb.append("launchHour2");
        sb.append(",");
        sb.append("launchHour3");
        sb.append(",");
        sb.append("launchHour4");
        sb.append(",");
        sb.append("launchHour5");
        sb.append(",");
        sb.append("launchHour6");
        sb.append(",");
        sb.append("launchHour7");
        sb.append(",");
        sb.append("launchHour8");
        sb.append(",");
        sb.append("launchHour9");
        sb.append(",");
        sb.append("launchHour10");
        sb.append(",");
        sb.append("launchHour11");
        sb.append(",");
        sb.append("launchHour12");
        sb.append(",");
        sb.append("launchHour13");
        sb.append(",");
        sb.append("launchHour14");
        sb.append(",");
        sb.append("launchHour15");
        sb.append(",");
        sb.append("launchHour16");
        sb.append(",");
        sb.append("launchHour17");
        sb.append(",");
        sb.append("launchHour18");
        sb.append(",");
        sb.append("launchHour19");
        sb.append(",");
        sb.append("launchHour20");
        sb.append(",");
        sb.append("launchHour21");
        sb.append(",");
        sb.append("launchHour22");
        sb.append(",");
        sb.append("launchHour23");
        sb.append(")");
        sb.append(" VALUES ");
        sb.append("(");
        sb.append(currentTimeMillis2);
        sb.append(",");
        sb.append(currentTimeMillis);
        sb.append(",");
        sb.append(activityRecord.getStartTimestampMs());
        sb.append(",");
        sb.append(activityRecord.getEndTimestampMs());
        sb.append(",");
        sb.append(activityRecord.getTotalDuration());
        sb.append(",");
        sb.append(activityRecord.getOpenAppCount());
        sb.append(",");
        // The 24 counts fill launchHour0 to launchHour23 in order; the comma guard leaves no comma
        // after the final value.
        int length = hourCounts.length;
        for (int i = 0; i < length; i++) {
            sb.append(hourCounts[i]);
            if (i < hourCounts.length - 1) {
                sb.append(",");
            }
        }
        sb.append(")");
        String sb2 = sb.toString();
        SqlDispatcher.executeNoResultSql(sb2, DbVersionHelper.getVersionText(), null);
    }

    /**
     * Mutable accumulator for one activity summary. timestamp and timestampMs are its creation
     * time in seconds and ms, and start and end bound the covered span in ms. totalDuration is in
     * ms, and launchTimes holds (start, end) ms pairs in the order added. The list reference is
     * final, but addLaunchRecord edits its contents in place.
     */
    public static final class ActivityRecord {
        @NotNull
        public final List<Pair<Long, Long>> launchTimes;
        public final long timestamp;
        public final long timestampMs;
        public long startTimestampMs;
        public long endTimestampMs;
        public int totalDuration;
        public int openAppCount;
        public boolean alreadyCrossDay;

        public ActivityRecord(long timestamp, long timestampMs, long startTimestampMs, long endTimestampMs, int totalDuration,
                              int openAppCount, @NotNull List<Pair<Long, Long>> launchTimes, boolean alreadyCrossDay) {
            Intrinsics.checkParameterIsNotNull(launchTimes, "launchTimes");
            this.timestamp = timestamp;
            this.timestampMs = timestampMs;
            this.startTimestampMs = startTimestampMs;
            this.endTimestampMs = endTimestampMs;
            this.totalDuration = totalDuration;
            this.openAppCount = openAppCount;
            this.launchTimes = launchTimes;
            this.alreadyCrossDay = alreadyCrossDay;
        }

        public final void setEndTimestampMs(long endTimestampMs) {
            this.endTimestampMs = endTimestampMs;
        }

        public final void setStartTimestampMs(long startTimestampMs) {
            this.startTimestampMs = startTimestampMs;
        }

        @NotNull
        public final List<Pair<Long, Long>> getLaunchTimes() {
            return this.launchTimes;
        }

        public final int getOpenAppCount() {
            return this.openAppCount;
        }

        public final long getStartTimestampMs() {
            return this.startTimestampMs;
        }

        public final int getTotalDuration() {
            return this.totalDuration;
        }

        /**
         * Bit 128 of mask substitutes false for alreadyCrossDay whatever was passed, and the
         * marker argument is ignored. ActivityLoadCallback uses this form with mask 128 for its
         * seed record.
         */
        public ActivityRecord(long timestamp, long timestampMs, long startTimestampMs, long endTimestampMs, int totalDuration, int openAppCount, List launchTimes, boolean alreadyCrossDay, int mask,
                              DefaultConstructorMarker defaultConstructorMarker) {
            this(timestamp, timestampMs, startTimestampMs, endTimestampMs, totalDuration, openAppCount, launchTimes, (mask & 128) != 0 ? false : alreadyCrossDay);
        }

        public final void setOpenAppCount(int openAppCount) {
            this.openAppCount = openAppCount;
        }

        public final long getEndTimestampMs() {
            return this.endTimestampMs;
        }

        public final boolean isAlreadyCrossDay() {
            return this.alreadyCrossDay;
        }

        public final void setTotalDuration(int totalDuration) {
            this.totalDuration = totalDuration;
        }

        public final void setAlreadyCrossDay(boolean alreadyCrossDay) {
            this.alreadyCrossDay = alreadyCrossDay;
        }

        /**
         * Equality and the hash cover all eight fields, mutable ones included, so both change as
         * the record is updated.
         */
        @Override
        public boolean equals(@Nullable Object o) {
            if (this != o) {
                if (o instanceof ActivityRecord) {
                    ActivityRecord activityRecord = (ActivityRecord) o;
                    if (!(this.timestamp == activityRecord.timestamp && this.timestampMs == activityRecord.timestampMs && this.startTimestampMs == activityRecord.startTimestampMs && this.endTimestampMs == activityRecord.endTimestampMs && this.totalDuration == activityRecord.totalDuration && this.openAppCount == activityRecord.openAppCount && Intrinsics.areEqual(this.launchTimes, activityRecord.launchTimes) && this.alreadyCrossDay == activityRecord.alreadyCrossDay)) {
                        return false;
                    }
                } else {
                    return false;
                }
            }
            return true;
        }

        @Override
        public int hashCode() {
            long j = this.timestamp;
            long j2 = this.timestampMs;
            long j3 = this.startTimestampMs;
            long j4 = this.endTimestampMs;
            int hashCode = ((((((((((((int) (j ^ (j >>> 32))) * 31) + ((int) (j2 ^ (j2 >>> 32)))) * 31) + ((int) (j3 ^ (j3 >>> 32)))) * 31) + ((int) (j4 ^ (j4 >>> 32)))) * 31) + this.totalDuration) * 31) + this.openAppCount) * 31;
            List<Pair<Long, Long>> list = this.launchTimes;
            int hashCode2 = (hashCode + (list != null ? list.hashCode() : 0)) * 31;
            boolean z = this.alreadyCrossDay;
            if (z) {
                z = true;
            }
            return hashCode2 + (z ? 1 : 0);
        }

        /**
         * The labels read ActivityBean and timestampMS rather than the class and field names.
         */
        @Override
        @NotNull
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("ActivityBean(timestamp=");
            sb.append(this.timestamp);
            sb.append(", timestampMS=");
            sb.append(this.timestampMs);
            sb.append(", startTimestampMS=");
            sb.append(this.startTimestampMs);
            sb.append(", endTimestampMS=");
            sb.append(this.endTimestampMs);
            sb.append(", totalDuration=");
            sb.append(this.totalDuration);
            sb.append(", openAppCount=");
            sb.append(this.openAppCount);
            sb.append(", launchTimes=");
            sb.append(this.launchTimes);
            sb.append(", alreadyCrossDay=");
            sb.append(this.alreadyCrossDay);
            sb.append(")");
            return sb.toString();
        }
    }
}
