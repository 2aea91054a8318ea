/*
 * Immutable pair of an optional task token and an asynchronous flag. BridgeImpl blocks for the
 * result only when isAsync is false, and the Kotlin-style default constructor fills in a null
 * token and asynchronous mode.
 */
package k.i.core.task;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class TaskConfig {
    public final boolean isAsync;
    @Nullable
    public final String taskToken;

    public TaskConfig(@Nullable String taskToken, boolean isAsync) {
        this.taskToken = taskToken;
        this.isAsync = isAsync;
    }

    // Bits of mask mark the arguments that take their default (null token, asynchronous)
    public TaskConfig(String taskToken, boolean isAsync, int mask, DefaultConstructorMarker marker) {
        // Bit 1 replaces the token with null, and bit 2 forces isAsync to true.
        this((mask & 1) != 0 ? null : taskToken, (mask & 2) != 0 ? true : isAsync);
    }

    public TaskConfig() {
        // Mask 3 applies both defaults, so the no-argument config is asynchronous even though
        // false is passed.
        this((String) null, false, 3, (DefaultConstructorMarker) null);
    }

    public final @Nullable String getTaskToken() {
        return this.taskToken;
    }

    public final boolean isAsync() {
        return this.isAsync;
    }

    @Override // java.lang.Object
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof TaskConfig) {
                TaskConfig taskConfig = (TaskConfig) other;
                if (Intrinsics.areEqual(this.taskToken, taskConfig.taskToken) && this.isAsync == taskConfig.isAsync) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        String token = this.taskToken;
        int result = (token != null ? token.hashCode() : 0) * 31;
        int asyncBit = this.isAsync ? 1 : 0;
        // Adds 1 when asynchronous and 0 otherwise, so a null token with async set hashes to 1.
        return result + (asyncBit != 0 ? 1 : asyncBit);
    }

    @Override // java.lang.Object
    @NotNull
    public String toString() {
        return "TaskConfig(taskToken=" + this.taskToken + ", isAsync=" + this.isAsync + ")";
    }
}
