/*
 * Holds one task's millisecond stage times plus its raw child span array. TaskTimer's record
 * methods fill it, and TaskTimer.report reads it once. Every time starts at 0, and report treats 0
 * as unset only for the init pair; any other zero field is passed into its span as it is.
 */
package app.monitor;

import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;

public final class TaskTimestamps {
    public long cleanEnd;
    public long cleanStart;
    public long configEnd;
    public long configStart;
    /**
     * Nested span objects with a name, a start and an end in seconds, and an optional child array.
     * It stays null when recordChildSpans was never called or was given null.
     */
    @Nullable
    public JSONArray childSpans;
    public long initEnd;
    /**
     * Both initStart and initEnd must be nonzero for the Init span to be recorded.
     */
    public long initStart;
    public long packageQueryEnd;
    public long packageQueryStart;
    public long runEnd;
    /**
     * runStart both closes Wait and opens Run in the trace.
     */
    public long runStart;
    /**
     * Set in startTimestamps together with the package query pair.
     */
    public long waitStart;

    public final long getCleanEnd() {
        return this.cleanEnd;
    }

    public final long getCleanStart() {
        return this.cleanStart;
    }

    public final long getConfigEnd() {
        return this.configEnd;
    }

    public final long getConfigStart() {
        return this.configStart;
    }

    public final long getInitEnd() {
        return this.initEnd;
    }

    public final long getInitStart() {
        return this.initStart;
    }

    public final void setPackageQueryEnd(long packageQueryEnd) {
        this.packageQueryEnd = packageQueryEnd;
    }

    public final void setPackageQueryStart(long packageQueryStart) {
        this.packageQueryStart = packageQueryStart;
    }

    public final void setRunStart(long runStart) {
        this.runStart = runStart;
    }

    public final void setWaitStart(long waitStart) {
        this.waitStart = waitStart;
    }

    public final void setCleanEnd(long cleanEnd) {
        this.cleanEnd = cleanEnd;
    }

    public final void setCleanStart(long cleanStart) {
        this.cleanStart = cleanStart;
    }

    public final void setConfigEnd(long configEnd) {
        this.configEnd = configEnd;
    }

    public final void setConfigStart(long configStart) {
        this.configStart = configStart;
    }

    public final void setInitEnd(long initEnd) {
        this.initEnd = initEnd;
    }

    public final void setInitStart(long initStart) {
        this.initStart = initStart;
    }

    @Nullable
    public final JSONArray getChildSpans() {
        return this.childSpans;
    }

    public final long getPackageQueryEnd() {
        return this.packageQueryEnd;
    }

    public final void setRunEnd(long runEnd) {
        this.runEnd = runEnd;
    }

    public final long getPackageQueryStart() {
        return this.packageQueryStart;
    }

    public final long getRunEnd() {
        return this.runEnd;
    }

    public final long getRunStart() {
        return this.runStart;
    }

    public final void setChildSpans(@Nullable JSONArray childSpans) {
        this.childSpans = childSpans;
    }

    public final long getWaitStart() {
        return this.waitStart;
    }
}
