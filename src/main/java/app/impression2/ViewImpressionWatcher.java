/*
 * Watches one view and decides when it counts as visible to the user, then drives the attached
 * ImpressionTracker. Scroll events, lifecycle callbacks and tracker changes trigger a new check.
 * To count as visible, the view must be shown and lie inside both the viewport and its root view;
 * when the tracker sets a ratio, enough of the view must also show. A change in wasVisible goes
 * through notifyVisibilityChanged, which holds back becoming visible for the tracker's delay and
 * reports hiding at once. The Runnables are posted to a main-looper handler, so they run on the
 * main thread.
 */
package app.impression2;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;

import com.bytedance.article.common.impression.ImpressionManager;

import app.impression.util.ActivityFinder;

@TargetApi(Build.VERSION_CODES.CUPCAKE)
public class ViewImpressionWatcher {

    public View view;
    public ImpressionTracker impressionTracker;
    public Handler handler;

    /**
     * Whether this view is visible.
     */
    public boolean wasVisible;
    /**
     * View port.
     */
    public int viewportWidth;
    public int viewportHeight;
    /**
     * A root view of a given view.
     */
    public View rootView;

    public boolean listening = false;
    public boolean postponed;
    /**
     * Whether a delayed visibility check is pending.
     */
    public boolean delayScheduled;
    /**
     * Visibility check level on how to check whether a view is visible to user.
     */
    public
    @ImpressionManager.MonitorLevel
    int visibilityMode = 0;
    /**
     * Impression visibility listener of this view.
     */
    public ImpressionVisibilityListener visibilityCallback;

    /**
     * The viewport is measured here and again on each layout change; the scroll listener is not
     * registered until onResume, onRestart or a visible window.
     */
    public ViewImpressionWatcher(@NonNull View view) {
        this.view = view;
        this.handler = new Handler(Looper.getMainLooper());
        this.updateViewport();
        this.listening = false;
        this.visibilityMode = 0;
        this.scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
            public void onScrollChanged() {
                ViewImpressionWatcher.this.checkVisibility();
            }
        };
        this.visibilityCheck = new Runnable() {
            public void run() {
                ViewImpressionWatcher.this.onBecomeVisible();
            }
        };
        // Clears the pending flag first so that scheduleVisibilityCheck is allowed to act on this
        // pass.
        this.delayedCheck = new Runnable() {
            public void run() {
                ViewImpressionWatcher.this.delayScheduled = false;
                ViewImpressionWatcher.this.scheduleVisibilityCheck();
            }
        };
        // Drives recording: becoming visible starts or resumes timing, becoming hidden stores the
        // elapsed stretch, and nothing happens unless the tracker records.
        this.visibilityCallback = new ImpressionVisibilityListener() {
            public void onVisibilityChanged(boolean visible) {
                if(ViewImpressionWatcher.this.impressionTracker != null && ViewImpressionWatcher.this.impressionTracker.isRecording()) {
                    if(visible) {
                        ViewImpressionWatcher.this.impressionTracker.startOrResume();
                    } else {
                        ViewImpressionWatcher.this.impressionTracker.recordDuration();
                    }

                }
            }
        };
    }

    public void onLayoutChanged(int l, int t, int r, int b) {
        this.updateViewport();
    }

    /**
     * Runs only while the view is attached and shown; otherwise it falls through to
     * scheduleVisibilityCheck, which may mark the view hidden.
     */
    public void checkVisibility() {
        if(this.view.getVisibility() == View.VISIBLE && this.view.getParent() != null && this.view.isShown()) {
            // A paused or disabled tracker freezes wasVisible, so no change is reported until the
            // tracker can be used again.
            if(!this.isTrackerEnabled()) {
                return;
            }

            boolean visible = false;
            Rect rect = new Rect();

            boolean noError;
            try {
                // A false result means no part of the view is visible on screen; an exception is
                // treated the same way, leaving visible false.
                noError = this.view.getGlobalVisibleRect(rect);
            } catch (Exception e) {
                e.printStackTrace();
                noError = false;
            }
            if(noError) {
                int top = rect.top;
                int bottom = rect.bottom;
                int left = rect.left;
                int right = rect.right;
                // Drop the cached root view so it is looked up again.
                this.rootView = null;

                // Every edge must overlap both the viewport and the root view; e.g. with a
                // viewport height of 1920, a visible rect with top 1950 is rejected.
                visible = bottom > 0 &&
                        bottom > this.getRootView().getTop() &&
                        top < this.viewportHeight &&
                        top < this.getRootView().getBottom() &&
                        right > 0 &&
                        right > this.getRootView().getLeft() &&
                        left < this.viewportWidth &&
                        left <= this.getRootView().getRight();

                if(visible) {
                    // Uses the smaller of the width and height fractions, which must be strictly
                    // greater than the ratio; e.g. a 1080x400 view showing 1080x200 gives min(1.0,
                    // 0.5) = 0.5, which fails a ratio of 0.5.
                    float visibleRatio = impressionTracker != null ? impressionTracker.visibleRatio : 0;
                    if(visibleRatio > 0) {
                        float width = rect.width();
                        float height = rect.height();
                        float widthOfView = view.getWidth();
                        float heightOflView = view.getHeight();
                        visible = Math.min(width / widthOfView, height / heightOflView) > visibleRatio;
                    }
                }
            }

            //If visibility changed.
            if(this.wasVisible != visible) {
                // Only transitions are reported, so repeated scroll events while the view stays
                // visible cause no callbacks.
                this.wasVisible = visible;
                this.notifyVisibilityChanged(visible);
            }
            return;
        }
        this.scheduleVisibilityCheck();
    }

    /**
     * Cached until checkVisibility clears it, so one check looks up the root only once although it
     * uses it four times.
     */
    public final View getRootView() {
        if(this.rootView == null) {
            this.rootView = this.view.getRootView();
        }
        return this.rootView;
    }

    /**
     * Runs after the tracker's delay, or at once when the delay is 0. Because notified is set
     * right after the first report, the reporter gets true only once per tracker. Once the tracker
     * is disabled, isTrackerEnabled blocks all later checks.
     */
    public void onBecomeVisible() {
        if(this.impressionTracker != null) {
            //Notify change.
            if(this.impressionTracker.visibilityListener != null) {
                this.impressionTracker.visibilityListener.onVisibilityChanged(true);
            }
            //If reporter is not null, then report.
            if(this.impressionTracker.reporter != null) {
                this.impressionTracker.reporter.onReport(!this.impressionTracker.notified);
                this.impressionTracker.notified = true;
            }
            //Notify begin and stop callback.
            if(this.visibilityCallback != null) {
                this.visibilityCallback.onVisibilityChanged(true);
            }
            //Disable when not recording and no reporter or listener is set.
            if(!this.impressionTracker.isRecording() && this.impressionTracker.reporter == null && this.impressionTracker.visibilityListener == null) {
                this.impressionTracker.setEnabled(false);
                this.wasVisible = false;
            }
        }
    }

    /**
     * With no tracker the watcher counts as enabled, so it still keeps wasVisible up to date.
     */
    public final boolean isTrackerEnabled() {
        return this.impressionTracker != null ? this.impressionTracker.canRecord() : true;
    }

    /**
     * Reattaches scroll events and rechecks from a clean scheduling state; onRestart does the
     * same.
     */
    public void onResume() {
        this.registerScrollListener();
        this.resetAndCheck();
    }

    /**
     * Makes the next scheduleVisibilityCheck wait 300 ms instead of marking the view hidden at
     * once.
     */
    public void postpone() {
        this.postponed = true;
    }

    /**
     * Stops scroll events, then marks a visible view hidden unless a postpone or a pending retry
     * delays that.
     */
    public void onStop() {
        this.unregisterScrollListener();
        this.scheduleVisibilityCheck();
    }

    public void onRestart() {
        this.registerScrollListener();
        this.resetAndCheck();
    }

    public void onDestroy() {
        unregisterScrollListener();
        scheduleVisibilityCheck();
    }

    /**
     * The hidden notice must go out before the pause, because notifyVisibilityChanged returns
     * early for a paused tracker; only monitor levels 0 and 2 send it.
     */
    public void onSessionEnd() {
        if((this.visibilityMode == 0 || this.visibilityMode == 2) && this.wasVisible) {
            this.notifyVisibilityChanged(false);
            this.wasVisible = false;
        }

        if(this.impressionTracker != null) {
            this.impressionTracker.setPaused(true);
        }

    }

    /**
     * Cancels any pending retry and rechecks only when the view is not already visible, so a
     * visible view is not announced again.
     */
    public final void resetAndCheck() {
        this.handler.removeCallbacks(delayedCheck);
        this.delayScheduled = false;
        this.postponed = false;
        if(!this.wasVisible) {
            this.checkVisibility();
        }
    }

    /**
     * With a postpone pending, this posts one retry after 300 ms; otherwise a visible view is
     * reported hidden. While a retry is pending, further calls do nothing. The retry itself does
     * not measure again: unless resetAndCheck cancels it first, it reports a visible view hidden.
     */
    public void scheduleVisibilityCheck() {
        if(!this.delayScheduled) {
            this.handler.removeCallbacks(this.delayedCheck);
            if(this.postponed) {
                this.handler.postDelayed(this.delayedCheck, 300L);
                this.postponed = false;
                this.delayScheduled = true;
            } else {
                if(this.wasVisible) {
                    this.wasVisible = false;
                    this.notifyVisibilityChanged(false);
                }

            }
        }
    }

    /**
     * Uses the size of the activity's content view when one is found, and the full display size
     * otherwise.
     */
    public final void updateViewport() {
        Activity activity = ActivityFinder.findActivity(this.view);
        View contentView = null != activity ? activity.findViewById(android.R.id.content) : null;
        if(null != contentView) {
            this.viewportWidth = contentView.getWidth();
            this.viewportHeight = contentView.getHeight();
        } else {
            this.viewportWidth = this.view.getResources().getDisplayMetrics().widthPixels;
            this.viewportHeight = this.view.getResources().getDisplayMetrics().heightPixels;
        }
    }

    public ViewTreeObserver.OnScrollChangedListener scrollListener;

    public final void unregisterScrollListener() {
        if(this.listening) {
            this.listening = false;
            this.view.getViewTreeObserver().removeOnScrollChangedListener(this.scrollListener);
        }
    }

    /**
     * Unpauses the tracker and, in monitor levels 0 and 2, rechecks at once; this undoes the pause
     * set by onSessionEnd.
     */
    public void onHidden() {
        if(this.impressionTracker != null) {
            this.impressionTracker.setPaused(false);
        }

        if(this.visibilityMode == 0 || this.visibilityMode == 2) {
            this.checkVisibility();
        }

    }

    /**
     * The listening flag keeps adding and removing paired, so the listener is never registered
     * twice.
     */
    public final void registerScrollListener() {
        if(!this.listening) {
            this.listening = true;
            this.view.getViewTreeObserver().addOnScrollChangedListener(this.scrollListener);
        }
    }

    /**
     * Only monitor level 0 checks or hides the view on window visibility; at every level the
     * scroll listener is still registered or removed.
     */
    public void onWindowVisibilityChanged(int visibility) {
        if(visibility == View.VISIBLE && this.view.isShown()) {
            this.registerScrollListener();
            if(this.visibilityMode == 0 && !this.wasVisible) {
                this.checkVisibility();
            }
        } else {
            this.unregisterScrollListener();
            if(this.visibilityMode == 0 && this.wasVisible) {
                this.wasVisible = false;
                this.notifyVisibilityChanged(false);
            }
        }
    }

    /**
     * Does nothing for a paused or disabled tracker. Any pending confirmation is cancelled first,
     * so if the view is hidden before the delay ends, onBecomeVisible never runs; e.g. with a
     * delay of 1000, hiding after 600 ms gives only the hidden callbacks.
     */
    public final void notifyVisibilityChanged(boolean visible) {
        if(!this.isTrackerEnabled()) {
            return;
        }

        this.handler.removeCallbacks(this.visibilityCheck);
        if(this.impressionTracker != null && visible) {
            long delayMillis = this.impressionTracker.delayMillis;
            if(delayMillis == 0L) {
                this.onBecomeVisible();
            } else {
                this.handler.postDelayed(this.visibilityCheck, delayMillis);
            }
        } else {
            if(this.impressionTracker != null && this.impressionTracker.visibilityListener != null) {
                this.impressionTracker.visibilityListener.onVisibilityChanged(visible);
            }

            if(this.visibilityCallback != null) {
                this.visibilityCallback.onVisibilityChanged(visible);
            }
        }
    }

    /**
     * visibilityCheck confirms visibility after the tracker's delay; delayedCheck is the 300 ms
     * retry set up by postpone.
     */
    public Runnable visibilityCheck;
    public Runnable delayedCheck;

    /**
     * When the tracker changes, the old one is told the view is hidden so its current stretch is
     * recorded, then the new monitor level is taken. Both a new and the same tracker lead to a
     * recheck.
     */
    public void setTracker(ImpressionTracker tracker) {
        if(this.impressionTracker != tracker) {
            if(this.wasVisible) {
                if(this.impressionTracker != null && this.impressionTracker.visibilityListener != null) {
                    this.impressionTracker.visibilityListener.onVisibilityChanged(false);
                }

                this.visibilityCallback.onVisibilityChanged(false);
                this.wasVisible = false;
            }

            this.impressionTracker = tracker;
            this.visibilityMode = tracker != null ? tracker.monitorLevel : 0;
        }

        this.checkVisibility();
    }
}
