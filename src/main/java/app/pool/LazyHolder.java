/*
 * Creates a value on first request from a one-shot creator function and hands back the same
 * instance afterwards. A volatile read plus a lock ensure only one thread runs the creator.
 */
package app.pool;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public class LazyHolder<T, A> {
    public volatile T value;
    public Function1<? super A, ? extends T> creator;

    public LazyHolder(@NotNull Function1<? super A, ? extends T> creator) {
        super();
        Intrinsics.checkNotNullParameter(creator, "creator");
        this.creator = creator;
    }

    public final T getOrCreate(A arg) {
        T cached = this.value;
        if (cached != null) {
            return cached;
        }

        synchronized (this) {
            T result = this.value;
            if (result == null) {
                Function1<? super A, ? extends T> factory = this.creator;
                result = (factory != null) ? factory.invoke(arg) : null;
                this.value = result;
                // The creator is dropped once used, so arguments passed on later calls are
                // ignored; a null result throws on the next line.
                this.creator = null;
                Intrinsics.checkNotNull(result);
            }
            return result;
        }
    }
}
