// Stand-in for the impression SDK's (com.bytedance.article.common.impression; no registry here serves it) manager
// that reports when a bound view is exposed on screen. No impression server is reached: the stand-in tells the
// bound reporter "exposed" when the view is attached to a window and "not exposed" when it is detached or when the
// followed lifecycle pauses. a(view, reporter) is the shrunk name the app calls (bind).
package com.bytedance.article.common.impression.v2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.Map;
import java.util.WeakHashMap;

import app.impression2.ImpressionReporter;

public class BDImpressionManager implements LifecycleEventObserver {
    private final Map<View, ImpressionReporter> bound = new WeakHashMap<>();

    public BDImpressionManager() {
    }

    public BDImpressionManager(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
    }

    /** Binds the view: the reporter hears each change of its exposure. */
    public void a(final View view, final ImpressionReporter reporter) {
        bound.put(view, reporter);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (bound.get(v) == reporter) {
                    reporter.onReport(true);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (bound.get(v) == reporter) {
                    reporter.onReport(false);
                }
            }
        });
        if (view.isAttachedToWindow()) {
            reporter.onReport(true);
        }
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_PAUSE) {
            for (ImpressionReporter reporter : bound.values()) {
                reporter.onReport(false);
            }
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            bound.clear();
        }
    }
}
