/*
 * A FrameLayout that shows one load-status view at a time, such as loading or error, filling its
 * whole area. showLoadStatus makes the layout visible and hides every child. It then takes the
 * view for the status's class from viewCache, creating it through LoadStatus.createView on first
 * use, adds it if it is not already a child, and binds message, type and image placeholder through
 * StatusViewHelper. hide() only makes the layout GONE and leaves its children as they are. On
 * detach the listener is told and the cache is emptied, so a later showLoadStatus creates a fresh
 * view for each class.
 */
package com.cyrerio.uikit.load.core;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;

import app.loadstatus.LoadStatus;
import app.loadstatus.LoadStatusType;
import app.loadstatus.StatusViewHelper;
import app.reload.ReloadListener;
import app.reload.impl.ReloadTarget;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class LoadLayout extends FrameLayout {
    /**
     * Keyed by the runtime class of the status, not by instance.
     */
    public final HashMap<Class<? extends LoadStatus>, View> viewCache = new HashMap<>();
    public LoadLayout.OnDetachedListener detachListener;

    public final void showLoadStatus(@NotNull LoadStatus loadStatus, @NotNull String msg, @NotNull ReloadTarget imageResourcePlaceHolder, @NotNull LoadStatusType loadStatusType, @Nullable ReloadListener listener) {
        this.setVisibility(View.VISIBLE);
        this.hideChildViews();
        View view = this.getOrCreateView(loadStatus, listener);
        // A cached view that is already a child is just made visible again. A new view, or one
        // whose parent is elsewhere or null, goes through addView.
        if (Intrinsics.areEqual(view.getParent(), this)) {
            view.setVisibility(View.VISIBLE);
        } else {
            // MATCH_PARENT in both directions makes the status view cover the whole layout.
            this.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }

        loadStatus.bindStatus(new StatusViewHelper(view, loadStatusType, imageResourcePlaceHolder), msg);
    }

    public final void hide() {
        this.setVisibility(View.GONE);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LoadLayout.OnDetachedListener listener = this.detachListener;
        if (listener != null) {
            listener.onDetached();
        }

        // Cleared after the listener runs, so the listener still sees the cached views.
        this.viewCache.clear();
    }

    public final void setOnDetachedListener(@NotNull LoadLayout.OnDetachedListener listener) {
        this.detachListener = listener;
    }

    public final void hideChildViews() {
        int i = 0;

        for(int childCount = this.getChildCount(); i < childCount; ++i) {
            View child = this.getChildAt(i);
            child.setVisibility(View.GONE);
        }

    }

    // one view per status class, created on first use and cached
    public final View getOrCreateView(LoadStatus loadStatus, ReloadListener listener) {
        // Two LoadStatus instances of the same class share one view. For example, a second call
        // with a different listener reuses the view built with the first call's listener.
        View view = this.viewCache.get(loadStatus.getClass());
        if (view == null) {
            Context context = this.getContext();
            view = loadStatus.createView(context, listener);
            this.viewCache.put(loadStatus.getClass(), view);
        }

        // If createView returned null, the null is cached and this throws NullPointerException.
        // The next call for that class then tries createView again.
        if (view == null) {
            Intrinsics.throwNpe();
        }

        return view;
    }

    public LoadLayout(@NotNull Context context) {
        super(context);
    }

    public interface OnDetachedListener {
        void onDetached();
    }
}
