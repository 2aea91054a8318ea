/*
 * Makes a subclass's onDebouncedClick run at most once per delay window. onClick turns off the
 * enabled flag, posts resetEnabled on the main-thread handler after delayMillis (500 by default),
 * and drops any click that arrives before that runnable sets the flag back to true.
 */
package k.i.f1.a.b.d.l.click;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Ignores further clicks until the delay has passed since the last handled one.
 */
public abstract class DebouncedClickListener implements View.OnClickListener {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public long delayMillis;
    public boolean enabled = true;
    public final Runnable resetEnabled = new Runnable() {
        @Override
        public void run() {
            enabled = true;
        }
    };

    public DebouncedClickListener() {
        this(500);
    }

    public DebouncedClickListener(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    @Override
    public final void onClick(View v) {
        if (enabled) {
            enabled = false;
            // The reset is posted before the subclass callback runs, so the flag reopens after
            // delayMillis even if onDebouncedClick throws.
            mainHandler.postDelayed(resetEnabled, delayMillis);
            onDebouncedClick(v);
        }
    }

    public abstract void onDebouncedClick(View v);
}
