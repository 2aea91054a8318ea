/*
 * Mutable record of one execution: start and end timestamps, a message, optional error details and
 * bounds, a retry count, and a status code. Every field is public and also has a plain getter and
 * setter, so callers fill it in step by step after construction. Only the status setter rejects
 * null.
 */
package app.datapackage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class ExecutionResult {
    public long startTime;
    public long endTime;
    @Nullable
    public String message;
    @Nullable
    public ErrorInfo error;
    @Nullable
    public Rect2 bounds;
    public int retryCount;
    @NotNull
    public ErrorCode status;

    @NotNull
    public final ErrorCode getStatus() {
        return this.status;
    }


    /**
     * Throws if data is null, which keeps getStatus's non-null result for callers that go through
     * this setter.
     */
    public final void setStatus(@NotNull ErrorCode data) {
        Intrinsics.checkParameterIsNotNull(data, "<set-?>");
        this.status = data;
    }


    public final long getEndTime() {
        return this.endTime;
    }

    public final void setEndTime(long endTime) {
        this.endTime = endTime;
    }


    public final long getStartTime() {
        return this.startTime;
    }

    public final void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    @Nullable
    public final String getMessage() {
        return this.message;
    }

    public final void setMessage(@Nullable String message) {
        this.message = message;
    }


    @Nullable
    public final ErrorInfo getError() {
        return this.error;
    }

    public final void setError(@Nullable ErrorInfo error) {
        this.error = error;
    }


    @Nullable
    public final Rect2 getBounds() {
        return this.bounds;
    }

    public final void setBounds(@Nullable Rect2 bounds) {
        this.bounds = bounds;
    }


    public final int getRetryCount() {
        return this.retryCount;
    }

    public final void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    /**
     * Starts with status PTYErrorNone (code 0). The times and retryCount start at 0, and the
     * nullable fields stay null until set.
     */
    public ExecutionResult() {
        this.status = ErrorCode.PTYErrorNone;
    }
}
