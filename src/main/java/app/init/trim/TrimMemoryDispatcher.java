/*
 * A single registry of MemoryTrimmable listeners. Registration adds non-null listeners and
 * unregistration removes them. dispatchTrimMemory calls trim with the given type on each
 * registered listener, in the container's iteration order.
 */
package app.init.trim;

import com.facebook.common.memory.MemoryTrimType;
import com.facebook.common.memory.MemoryTrimmable;
import com.facebook.common.memory.MemoryTrimmableRegistry;

import common.collection.ObjectContainer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class TrimMemoryDispatcher implements MemoryTrimmableRegistry {

    @NotNull
    public static final TrimMemoryDispatcher INSTANCE = new TrimMemoryDispatcher();
    public static final ObjectContainer<MemoryTrimmable> listeners = new ObjectContainer<MemoryTrimmable>();

    private TrimMemoryDispatcher() {
    }

    public final void dispatchTrimMemory(@NotNull MemoryTrimType trimType) {
        Intrinsics.checkNotNullParameter(trimType, "trimType");
        for (MemoryTrimmable listener : listeners) {
            listener.trim(trimType);
        }
    }

    @Override
    public void registerMemoryTrimmable(@Nullable final MemoryTrimmable listener) {
        // Null listeners are ignored, so this path never adds a null entry.
        if (listener != null) {
            listeners.add(listener);
        }
    }

    @Override
    public void unregisterMemoryTrimmable(@Nullable final MemoryTrimmable listener) {
        // Unlike registration, this method does not filter out null.
        listeners.remove(listener);
    }

}
