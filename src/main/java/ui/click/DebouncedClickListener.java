/*
 * Wraps another click listener so that, once a click is passed through, further clicks are dropped
 * until a delay has elapsed. Each instance keeps its own enabled flag. An accepted click clears
 * the flag, schedules resetRunnable on a shared main-thread Handler, and then forwards to the
 * delegate. The Handler is created lazily on first use and shared by all instances through the
 * companion.
 */
package ui.click;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 屏蔽快速多次点击事件处理
 */
public final class DebouncedClickListener implements View.OnClickListener {
    @NotNull
    public final View.OnClickListener delegate;
    public final long delayMillis;
    /**
     * Gate for forwarding clicks: true at construction, cleared on an accepted click, and set back
     * by resetRunnable.
     */
    public boolean enabled;
    public final Runnable resetRunnable;
    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Built on first access under a lock and then reused; it is bound to the main Looper, so the
     * reset always runs on the UI thread.
     */
    public static final Lazy mainHandler = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, MainHandlerFactory.INSTANCE);

    @Override
    public void onClick(@NotNull View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        if (enabled) {
            enabled = false;
            // The reset is scheduled before the delegate runs, so it is queued even if the
            // delegate throws. Example with 500 ms: clicks at 0, 200 and 600 ms forward the first
            // and third, while the one at 200 ms is dropped.
            Companion.getHandler().postDelayed(new Runnable() {
                public final void run() {
                    DebouncedClickListener.this.resetRunnable.run();
                }
            }, delayMillis);
            delegate.onClick(v);
        }
    }

    public DebouncedClickListener(long delayMillis, @NotNull View.OnClickListener realObj) {
        Intrinsics.checkNotNullParameter(realObj, "realObj");
        this.delayMillis = delayMillis;
        delegate = realObj;
        enabled = true;
        this.resetRunnable = new Runnable() {
            public final void run() {
                DebouncedClickListener.this.enabled = true;
            }
        };
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the shared main-thread Handler, creating it on the first call.
         */
        public final Handler getHandler() {
            Lazy lazy = mainHandler;
            DebouncedClickListener.Companion companion = DebouncedClickListener.Companion;
            return (Handler) lazy.getValue();
        }
    }

    public static final class MainHandlerFactory extends Lambda<Handler> implements Function0<Handler> {
        public static final MainHandlerFactory INSTANCE = new MainHandlerFactory();

        @NotNull
        public final Handler invoke() {
            return new Handler(Looper.getMainLooper());
        }

        public MainHandlerFactory() {
            super(0);
        }
    }
}
