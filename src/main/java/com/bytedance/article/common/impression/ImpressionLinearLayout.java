/*
 * Adds impression tracking to a LinearLayout through a ViewImpressionWatcher that each constructor
 * creates. View events (attach, detach, temporary detach, visibility, resize) and manager calls
 * (tracker change, start, stop, pause) are handed straight to that watcher. A manager first
 * delivers a tracker through onTrackerChanged. The layout itself stores nothing beyond the watcher
 * reference.
 */
package com.bytedance.article.common.impression;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.impression2.ImpressionListener;
import app.impression2.ImpressionTracker;
import app.impression2.ViewImpressionWatcher;

public class ImpressionLinearLayout extends LinearLayout implements ImpressionListener {

    public ViewImpressionWatcher impressionHelper;

    public ImpressionLinearLayout(Context context) {
        super(context);
        initHelper();
    }

    public ImpressionLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHelper();
    }

    /**
     * The three-argument LinearLayout constructor exists only from Honeycomb on. The annotation
     * only silences the lint check and adds no runtime version test.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public ImpressionLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHelper();
    }

    @Override
    public void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();
        impressionHelper.onDestroy();
    }

    @Override
    public void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
        impressionHelper.onRestart();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        impressionHelper.onResume();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        impressionHelper.onStop();
    }

    /**
     * Final so subclasses cannot replace the setup that every constructor runs right after super.
     */
    public final void initHelper() {
        impressionHelper = new ViewImpressionWatcher(this);
    }

    @Override
    public void onTrackerChanged(ImpressionTracker tracker) {
        impressionHelper.setTracker(tracker);
    }

    @Override
    public void onImpressionStart() {
        impressionHelper.postpone();
    }

    @Override
    public void onImpressionStop() {
        impressionHelper.onSessionEnd();
    }

    @Override
    public void onImpressionPause() {
        impressionHelper.onHidden();
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Unlike the other callbacks, this one checks for null, because the superclass constructor
        // can dispatch a visibility change before initHelper has set the field.
        if (impressionHelper != null) {
            impressionHelper.onWindowVisibilityChanged(visibility);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        impressionHelper.onLayoutChanged(w, h, oldw, oldh);
    }
}
