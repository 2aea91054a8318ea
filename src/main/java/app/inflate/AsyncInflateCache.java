/*
 * Inflates layouts ahead of time on a background executor and hands each finished view to the UI
 * thread once. preloadAsync submits a PreloadTask, which inflates the layout with
 * LegendLayoutInflater and stores the view in viewCache under its layout id. takeInflatedView
 * later removes that view and re-points its contexts at the caller's activity. Both sides touch
 * viewCache only while holding cacheLock, since SparseArray has no locking of its own. A take that
 * runs before its preload has finished gets null.
 */
package app.inflate;

import android.app.Activity;
import android.content.Context;
import android.content.MutableContextWrapper;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.UiThread;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import app.common.AppExecutors;

import com.fenrozo.common.utility.context.BaseApplication;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Intro:     异步inflate
 */
public final class AsyncInflateCache {

    @NotNull
    public static final app.inflate.AsyncInflateCache instance;

    /**
     * Keyed by layout resource id and holds at most one ready view per layout, since appending the
     * same id again replaces the older view.
     */
    public final static SparseArray<View> viewCache;

    public final static ReentrantLock cacheLock;

    /**
     * Returns at once; the view reaches the cache later, when the task runs on the inflate
     * executor.
     */
    public final void preloadAsync(@LayoutRes int layoutRes) {
        AppExecutors.INSTANCE.getInflateExecutor().submit(new app.inflate.AsyncInflateCache.PreloadTask(layoutRes));
    }

    @UiThread
    @Nullable
    public final View takeInflatedView(@NotNull Activity activity, @LayoutRes int layoutRes) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        View view = null;
        ReentrantLock lock = cacheLock;
        lock.lock();

        try {
            // On a miss the id is logged and null is returned.
            if (viewCache.indexOfKey(layoutRes) < 0) {
                Log.d("LegendAsyncInflate", layoutRes + " null");

            } else {
                View inflatedView = viewCache.get(layoutRes);
                // The view was built on a background-thread context, so rebasing ties it to the
                // activity before it is handed out.
                rebase(inflatedView, (Context) activity);

                view = inflatedView;
                // Removing the entry means each preloaded view is handed out once; a second take
                // for the same layout misses until another preload has run.
                viewCache.remove(layoutRes);
            }

        } finally {
            lock.unlock();
        }

        return view;
    }

    /**
     * Only views built through ReflectiveViewFactory carry a MutableContextWrapper; rebasing it
     * onto the activity replaces the application context they were inflated with. Other views keep
     * their context. The view is rebased first, then its children, depth first.
     */
    private static void rebase(View view, Context context) {
        Context c = view.getContext();
        if (c instanceof MutableContextWrapper) {
            ((MutableContextWrapper) c).setBaseContext(context);
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            rebase(group.getChildAt(i), context);
        }
    }

    static {
        AsyncInflateCache inflateCache = new AsyncInflateCache();
        instance = inflateCache;
        viewCache = new SparseArray();
        cacheLock = new ReentrantLock();
    }

    /**
     * 在后台线程inflate布局并放入缓存
     */
    public static final class PreloadTask implements Runnable {

        public final int layoutRes;

        @Override
        public final void run() {
            Lock lock = AsyncInflateCache.cacheLock;
            lock.lock();

            try {
                // Inflation runs while the lock is held, so a take on the UI thread waits for any
                // inflation in progress to finish.
                AsyncInflateCache.viewCache.append(this.layoutRes, app.inflate.LegendLayoutInflater.Companion.inflate(BaseApplication.Companion.getChannel(), this.layoutRes));
            } finally {
                lock.unlock();
            }
        }

        public PreloadTask(int layoutRes) {
            this.layoutRes = layoutRes;
        }
    }
}
