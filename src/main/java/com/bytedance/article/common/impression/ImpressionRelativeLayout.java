/*
 * Gives a RelativeLayout impression tracking through a ViewImpressionWatcher that each constructor
 * sets up. The layout's own callbacks for attach, detach, temporary detach, visibility and size
 * pass to the watcher. So do the ImpressionListener calls for tracker change, start, stop and
 * pause. A manager provides the tracker via onTrackerChanged, and the watcher reference is the
 * only state the layout holds.
 */
package com.bytedance.article.common.impression;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import app.impression2.ImpressionListener;
import app.impression2.ImpressionTracker;
import app.impression2.ViewImpressionWatcher;

public class ImpressionRelativeLayout extends RelativeLayout implements ImpressionListener {

    public ViewImpressionWatcher impressionHelper;

    public ImpressionRelativeLayout(Context context) {
        super(context);
        initHelper();
    }

    public ImpressionRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHelper();
    }

    public ImpressionRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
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
     * Final so a subclass cannot change what all three constructors depend on. It runs once super
     * has finished.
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
        // The watcher is created only after the superclass constructor completes, so a visibility
        // change sent from inside that constructor would meet a null field. This is the only
        // callback here that checks for it.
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
