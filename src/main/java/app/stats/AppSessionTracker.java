/*
 * Tracks one app session at a time in static state and stores it as session rows. start runs once
 * per process, guarded by started: it opens a launch session (isLaunch 1) and registers
 * SessionListener, which opens later sessions with isLaunch 0 and closes them on stop. endSession
 * stamps the end time, writes the session through buildSql and clears the slot, so a stop with no
 * open session writes nothing.
 */
package app.stats;

import com.bytedance.teldalix.ApplicationLifecycleWatcher;

import app.dbupgrade.DbVersionHelper;
import app.log.schema.SqlSchema;
import velrinia.sql.SqlDispatcher;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AppSessionTracker {
    public static final AppSessionTracker INSTANCE = new AppSessionTracker();
    @Nullable
    public static Session session;
    /**
     * Guards start, so repeated calls neither open a second launch session nor add a second
     * listener.
     */
    public static boolean started;

    /**
     * Replaces any open session without saving it; the end time stays 0 until endSession sets it.
     */
    public final void startSession(int isLaunch) {
        session = new Session(generateSessionId(), isLaunch, System.currentTimeMillis(), 0);
    }

    public final String generateSessionId() {
        // Ids differ by System.nanoTime, for example app_session_123456789.
        return "app_session_" + System.nanoTime();
    }

    @Nullable
    public final Session getSession() {
        return session;
    }

    public final void start() {
        if (!started) {
            started = true;
            startLaunchSession();
            registerLifecycleListener();
        }
    }

    public final void startLaunchSession() {
        startSession(1);
    }

    public final void registerLifecycleListener() {
        ApplicationLifecycleWatcher.instance.addCallback(new SessionListener());
    }

    public final void endSession() {
        Session session2 = session;
        if (session2 != null) {
            session2.setEndMs(System.currentTimeMillis());
            INSTANCE.saveSession(session2);
        }
        // Cleared even when nothing was open, so the next lifecycle start finds no session and
        // opens a fresh one.
        session = null;
    }

    public final void saveSession(Session session2) {
        SqlDispatcher.executeNoResultSql(session2.buildSql(), DbVersionHelper.getVersionText(), null);
    }

    public static final class Session {
        @NotNull
        public final String sessionId;
        public final int isLaunch;
        public final long startMs;
        public long endMs;

        public Session(@NotNull String session, int isLaunch, long startMs, long endMs) {
            Intrinsics.checkParameterIsNotNull(session, "session");
            this.sessionId = session;
            this.isLaunch = isLaunch;
            this.startMs = startMs;
            this.endMs = endMs;
        }

        public final void setEndMs(long endMs) {
            this.endMs = endMs;
        }

        /** Builds one insert with an enterApp row and a leaveApp row for this session. */
        @NotNull
        public final String buildSql() {
            long end = this.endMs;
            // End minus start in ms, or 0 if endSession never set an end; startMs 5000000 with
            // endMs 5060000 gives 60000.
            int duration = end != 0 ? (int) (end - this.startMs) : 0;
            // Both rows share the save time as timestamp and timestamp_ms; the session's own start
            // appears only in the leaveApp row's enter columns.
            long timestampMs = System.currentTimeMillis();
            long timestamp = timestampMs / 1000;
            StringBuilder sb = new StringBuilder();
            sb.append("INSERT INTO ");
            sb.append(SqlSchema.appSessionTable);
            sb.append(" (timestamp,timestamp_ms,session,eventName,isLaunch,duration,enterTimestamp,enterTimestamp_ms)");
            sb.append(" VALUES (");
            sb.append(timestamp);
            sb.append(", ");
            sb.append(timestampMs);
            sb.append(", '");
            sb.append(this.sessionId);
            sb.append("', 'enterApp', ");
            sb.append(this.isLaunch);
            // The enterApp row carries zeros for duration and both enter times;
            // ActivityLoadCallback skips these rows, so only leaveApp rows feed the summaries.
            sb.append(", 0,0,0), (");
            sb.append(timestamp);
            sb.append(", ");
            sb.append(timestampMs);
            sb.append(", '");
            sb.append(this.sessionId);
            sb.append("', 'leaveApp', ");
            sb.append(this.isLaunch);
            sb.append(", ");
            sb.append(duration);
            sb.append(" , ");
            // Enter time in seconds, then in ms: startMs 5000000 gives 5000 and 5000000.
            sb.append(this.startMs / 1000);
            sb.append(", ");
            sb.append(this.startMs);
            sb.append(")");
            return sb.toString();
        }

        /**
         * Equality covers id, launch flag, start and end; endMs is mutable, so the hash changes
         * when a session is ended.
         */
        @Override
        public boolean equals(@Nullable Object o) {
            if (this != o) {
                if (o instanceof Session) {
                    Session session = (Session) o;
                    if (!Intrinsics.areEqual(this.sessionId, session.sessionId) || this.isLaunch != session.isLaunch || this.startMs != session.startMs || this.endMs != session.endMs) {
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
            String str = this.sessionId;
            int hashCode = (((str != null ? str.hashCode() : 0) * 31) + this.isLaunch) * 31;
            long j = this.startMs;
            long j2 = this.endMs;
            return ((((hashCode + ((int) (j ^ (j >>> 32)))) * 31) + ((int) (j2 ^ (j2 >>> 32)))));
        }

        @Override
        @NotNull
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("AppSessionBean(session=");
            sb.append(this.sessionId);
            sb.append(", isLaunch=");
            sb.append(this.isLaunch);
            sb.append(", startMs=");
            sb.append(this.startMs);
            sb.append(", endMs=");
            sb.append(this.endMs);
            sb.append(")");
            return sb.toString();
        }
    }
}
