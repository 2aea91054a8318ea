/*
 * Page that inflates a recommendation layout, fills its RecyclerView with frequently asked query
 * categories, and reports every touch to an optional AssistantStateListener. Callers show it
 * through showList, which binds the data and then makes the page visible. getCloseImv exposes the
 * close icon so the caller can attach its own handler. Child views are looked up through a lazily
 * created id-to-view cache, so each id that resolves is searched in the hierarchy only once.
 */
package com.fenrozo.business.voiceassistant.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$FrequentlyQueryCategory;
import com.belnodex.edu.ei.R;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import app.voiceassist.ui.AssistantStateListener;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RecommendAsrPage extends FrameLayout {
    @Nullable
    public AssistantStateListener interactListener;
    /**
     * Lazily created map from view id to found view; it stays null until the first cached lookup.
     */
    public HashMap viewCache;

    /**
     * Each call builds a fresh vertical layout manager and adapter, replacing whatever the list
     * showed before. The incoming list is copied into a mutable list for the adapter.
     */
    public final void setQueries(List<PB_QuerySdk$FrequentlyQueryCategory> list) {
        RecyclerView rcv_recommend_query = (RecyclerView)this._$_findCachedViewById(R.id.rcv_recommend_query);
        rcv_recommend_query.setLayoutManager(new LinearLayoutManager(rcv_recommend_query.getContext(), LinearLayoutManager.VERTICAL, false));
        BaseQuickAdapter adapter = new RecommendAsrAdapter();
        adapter.setList(CollectionsKt.toMutableList((Collection)list));
        rcv_recommend_query.setAdapter(adapter);
    }

    public final void showList(@NotNull List<PB_QuerySdk$FrequentlyQueryCategory> list) {
        this.setQueries(list);
        this.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean dispatchTouchEvent(@Nullable MotionEvent ev) {
        // Actions are compared raw, so moves, cancels, secondary-pointer events and a null event
        // all reach the last branch and call onHide.
        Integer a = ev != null ? ev.getAction() : null;

        if (a != null && a == MotionEvent.ACTION_UP) {
            AssistantStateListener listener = this.interactListener;
            if (listener != null) {
                listener.onIdle();
            }
        } else if (a != null && a == MotionEvent.ACTION_DOWN) {
            AssistantStateListener listener = this.interactListener;
            if (listener != null) {
                listener.onShow();
            }
        } else {
            AssistantStateListener listener = this.interactListener;
            if (listener != null) {
                listener.onHide();
            }
        }

        // The listener calls only observe the touch; the event is still dispatched to the children
        // as usual.
        return super.dispatchTouchEvent(ev);
    }

    @NotNull
    public final View getCloseImv() {
        ImageView imv_close = (ImageView)this._$_findCachedViewById(R.id.imv_close);
        return imv_close;
    }

    @Nullable
    public final AssistantStateListener getInteractListener() {
        return this.interactListener;
    }

    public final void setInteractListener(@Nullable AssistantStateListener listener) {
        this.interactListener = listener;
    }

    @JvmOverloads
    public RecommendAsrPage(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.voiceassistant_layout_recommend, this, true);
    }

    /**
     * Bit 2 of mask drops attrs to null and bit 4 drops defStyleAttr to 0; for example, mask 6
     * yields (context, null, 0).
     */
    public RecommendAsrPage(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @JvmOverloads
    public RecommendAsrPage(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    @JvmOverloads
    public RecommendAsrPage(@NotNull Context context) {
        this(context, null, 0, 6, null);
    }

    /**
     * A miss stores whatever findViewById returned, including null. A cached null counts as a
     * miss, so ids that are absent are searched again on every call.
     */
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
