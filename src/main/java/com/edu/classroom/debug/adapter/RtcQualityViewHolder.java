/*
 * Binds one RtcQualityItem to a list row. It writes a user-id label and subscribes to the item's
 * LiveData of nested quality maps, rewriting the info text on every change. Before each rebind it
 * detaches the observer from the previously bound item, so a recycled holder stops listening to
 * the old item. View lookups go through a per-holder id-to-view cache.
 */
package com.edu.classroom.debug.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.screenshot.LifecycleUtil;
import app.classroom.format.QualityTextFormatter;
import rtc.quality.RtcQualityItem;
import com.belnodex.edu.ei.R;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.android.extensions.LayoutContainer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RtcQualityViewHolder extends RecyclerView.ViewHolder implements LayoutContainer {

    @NotNull
    public final View containerView;
    /**
     * Filled lazily by findCachedView; a stored null reads the same as a missing entry, so a view
     * that is not found is looked up again on every call.
     */
    public HashMap viewCache;
    public RtcQualityItem item;
    /**
     * Kept so that unobserve can remove exactly the observer registered by the last bind.
     */
    public Observer<Map<String, Map<String, String>>> remoteObserver;

    public RtcQualityViewHolder(@NotNull View view) {
        super(view);
        this.containerView = view;
    }

    public final void bindItem(@NotNull RtcQualityItem rtcQualityItem) {
        Intrinsics.checkParameterIsNotNull(rtcQualityItem, "viewItem");
        // This must run before this.item is replaced, because unobserve removes the observer from
        // this.item's LiveData; otherwise the old item would keep writing into the reused row.
        unobserve(this.item != null ? this.item.getUserId() : null);
        this.item = rtcQualityItem;
        TextView textView = (TextView) findCachedView(R.id.tv_remote_info);
        // The lifecycle owner is resolved from the view. Without one, neither the label nor an
        // observer is set, and the row keeps its earlier texts.
        LifecycleOwner findLifecycleOwnerFromView = textView != null ? LifecycleUtil.findLifecycleOwnerFromView(textView) : null;
        if (findLifecycleOwnerFromView != null) {
            TextView textView2 = (TextView) findCachedView(R.id.tv_remote_name);
            if (textView2 != null) {
                textView2.setText(QualityTextFormatter.formatUidLabel(getContainerView().getContext(), rtcQualityItem.getUserId(), rtcQualityItem.getTeacherId()));
            }
            // A new observer is created on each bind; it formats the whole map, which may be null,
            // into tv_remote_info.
            this.remoteObserver = new Observer<Map<String, Map<String, String>>>() {
                @Override // androidx.lifecycle.Observer
                public final void onChanged(@Nullable Map<String, Map<String, String>> map) {
                    TextView textView3 = (TextView) RtcQualityViewHolder.this.findCachedView(R.id.tv_remote_info);
                    Intrinsics.checkNotNullExpressionValue((Object) textView3, "tv_remote_info");
                    textView3.setText(QualityTextFormatter.formatRoomQuality(RtcQualityViewHolder.this.getContainerView().getContext(), map));
                }
            };
            // Tying the observer to the lifecycle owner means LiveData delivers only while that
            // owner is active and drops the observer when the owner is destroyed.
            rtcQualityItem.getUserQuality().observe(findLifecycleOwnerFromView, this.remoteObserver);
        }
    }

    @Override
    @NotNull
    public View getContainerView() {
        return this.containerView;
    }

    public final void unobserve(String str) {
        // The user id only gates the call; the removal itself always goes through the currently
        // bound item's LiveData.
        if (str == null || this.remoteObserver == null || this.item == null) {
            return;
        }
        LiveData<Map<String, Map<String, String>>> userQuality = this.item.getUserQuality();
        if (userQuality != null) {
            userQuality.removeObserver(this.remoteObserver);
        }
    }

    /**
     * Memoizes findViewById per id, so repeated binds avoid walking the view tree for views
     * already found.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        HashMap hashMap = this.viewCache;
        View view = (View) hashMap.get(Integer.valueOf(i));
        if (view == null) {
            View containerView = getContainerView();
            if (containerView == null) {
                return null;
            }
            View findViewById = containerView.findViewById(i);
            hashMap.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }
}
