/*
 * Value object holding two loading time limits, with field-based equals, hashCode and toString;
 * the no-argument constructor fills in 15 and 45.
 */
package player.callback;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LoadingConfig {

    public int initialLoadingMaxTime;
    public int loadingMaxTime;

    public LoadingConfig(int initialLoadingMaxTime,  int loadingMaxTime) {
        this.initialLoadingMaxTime = initialLoadingMaxTime;
        this.loadingMaxTime = loadingMaxTime;
    }

    public final int getInitialLoadingMaxTime()
    {
        return this.initialLoadingMaxTime;
    }
    public final int getLoadingMaxTime()
    {
        return this.loadingMaxTime;
    }

    public LoadingConfig(int initialLoadingMaxTime, int loadingMaxTime, int mask, DefaultConstructorMarker marker) {
        // Each mask bit picks a default: bit 1 gives 15 for the initial limit, bit 2 gives 45 for
        // the other; mask 2 with (20, 0) yields (20, 45).
        this((mask & 1) != 0 ? 15 : initialLoadingMaxTime, (mask & 2) != 0 ? 45 : loadingMaxTime);
    }

    public LoadingConfig() {
        this(0, 0, 3, (DefaultConstructorMarker)null);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // The same instance is equal at once; otherwise only another LoadingConfig with both
        // limits equal matches, and null or other types give false.
        if (this != o) {
            if (o instanceof LoadingConfig) {
                LoadingConfig other = (LoadingConfig)o;
                if (this.initialLoadingMaxTime == other.initialLoadingMaxTime && this.loadingMaxTime == other.loadingMaxTime) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so the default (15, 45) hashes to 15 * 31 +
        // 45 = 510.
        return Integer.hashCode(this.initialLoadingMaxTime) * 31 + Integer.hashCode(this.loadingMaxTime);
    }

    @Override
    @NotNull
    public String toString() {
        return "LoadingConfig(initialLoadingMaxTime=" + this.initialLoadingMaxTime + ", loadingMaxTime=" + this.loadingMaxTime + ')';
    }

}
