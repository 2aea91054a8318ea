/*
 * Immutable value type holding a response, a throwable, or neither. equals, hashCode and toString
 * all use both fields, so two results with equal parts compare as equal.
 */
package app.common4;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RpcResult<T> {
    @Nullable
    public final T response;
    @Nullable
    public final Throwable throwable;

    public RpcResult() {
        this(null, null, 3, null);
    }

    public RpcResult(@Nullable T response, @Nullable Throwable throwable) {
        this.response = response;
        this.throwable = throwable;
    }

    /**
     * Default-argument constructor: bit 1 of mask discards the response and bit 2 discards the
     * throwable. For example, mask 3 yields both fields null, which is what the no-argument
     * constructor uses.
     */
    public /* synthetic */ RpcResult(Object response, Throwable throwable, int mask, DefaultConstructorMarker marker) {
        this((T) ((mask & 1) != 0 ? null : response), (mask & 2) != 0 ? null : throwable);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof RpcResult) {
                RpcResult other = (RpcResult) obj;
                if (Intrinsics.areEqual(this.response, other.response) && Intrinsics.areEqual(this.throwable, other.throwable)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        T response = this.response;
        // The hash is 31 times the response hash plus the throwable hash, with null counted as 0.
        // Two null fields give 0.
        int hashCode = (response != null ? response.hashCode() : 0) * 31;
        Throwable throwable = this.throwable;
        return hashCode + (throwable != null ? throwable.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return "RpcResult(response=" + this.response + ", throwable=" + this.throwable + ")";
    }
}
