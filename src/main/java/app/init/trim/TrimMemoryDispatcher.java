package app.init.trim;

import app.util.listener.ListenerList;
import app.memory.trim.TrimDispatcher;
import app.memory.trim.TrimListener;
import app.memory.trim.TrimType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class TrimMemoryDispatcher implements TrimDispatcher {

    @NotNull
    public static final TrimMemoryDispatcher INSTANCE = new TrimMemoryDispatcher();
    public static final ListenerList<TrimListener> listeners = new ListenerList<TrimListener>();

    private TrimMemoryDispatcher() {
    }

    public final void dispatchTrimMemory(@NotNull TrimType trimType) {
        Intrinsics.checkNotNullParameter(trimType, "trimType");
        for (TrimListener listener : listeners) {
            listener.onTrim(trimType);
        }
    }

    @Override
    public void addListener(@Nullable final TrimListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

}
