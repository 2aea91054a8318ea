/*
 * Lets a FrameLayout take part in impression tracking. Each constructor builds a
 * ViewImpressionWatcher for it, and the layout forwards its own lifecycle callbacks to the
 * watcher: temporary detach and reattach, window attach and detach, visibility and size changes.
 * It also forwards the ImpressionListener calls a manager makes. The manager supplies the tracker
 * through onTrackerChanged, and the watcher is the layout's only state.
 */
package com.bytedance.article.common.impression;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.impression2.ImpressionListener;
import app.impression2.ImpressionTracker;
import app.impression2.ViewImpressionWatcher;

public class ImpressionFrameLayout extends FrameLayout implements ImpressionListener {

    public ViewImpressionWatcher impressionHelper;

    public ImpressionFrameLayout(Context context) {
        super(context);
        initHelper();
    }

    public ImpressionFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHelper();
    }

    public ImpressionFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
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
     * Final so a subclass cannot alter what the constructors rely on. Every constructor calls it
     * once super has returned.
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
        // The field is assigned only after the superclass constructor returns, so a visibility
        // callback fired during that constructor would find it null. Of these callbacks, only this
        // one guards against that case.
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
