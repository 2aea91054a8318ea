/*
 * Passes Android lifecycle events from an owner to a list of feed components, and tears down the
 * page's view wiring when the owner is destroyed. On start, resume, pause and stop, the same event
 * goes to every BaseItem in components, in list order. On destroy, each component gets onDestroy
 * first. Then release() resets and empties the list, calls pageLoader.attach(), empties the
 * adapter, detaches and resets the scroll listener, and unregisters this observer. The fields are
 * public and set from outside. components, pageLoader and lifecycleOwner are used without null
 * checks, so they must be assigned before any event arrives or release() runs.
 */
package com.fenrozo.commonbusiness.feed.component;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.base.FragmentHost;
import app.feed.component.BaseItem;

import com.fenrozo.commonbusiness.feed.allfeed.AllFeedBaseAdapter;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PageEngine<T> implements LifecycleObserver {
    public AllFeedBaseAdapter adapter;
    public List<BaseItem> components;
    public LifecycleOwner lifecycleOwner;
    public FragmentHost pageLoader;
    public RecyclerView recyclerView;
    public RVScrollInOutListener scrollListener;

    static {
        new Companion(null);
    }

    /**
     * Components see onDestroy before release() resets them, so each destroy handler still runs
     * against an item that has not been reset.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private final void onLifecycleDestroy() {
        for (BaseItem baseItem : this.components) {
            baseItem.onDestroy();
        }
        release();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private final void onLifecyclePause() {
        for (BaseItem baseItem : this.components) {
            baseItem.onPause();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private final void onLifecycleResume() {
        for (BaseItem baseItem : this.components) {
            baseItem.onResume();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private final void onLifecycleStart() {
        for (BaseItem baseItem : this.components) {
            baseItem.onStart();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private final void onLifecycleStop() {
        for (BaseItem baseItem : this.components) {
            baseItem.onStop();
        }
    }

    /**
     * Declares no members; the static block builds one instance and discards it.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public final void clearComponents() {
        for (BaseItem baseItem : this.components) {
            baseItem.reset();
        }
        // The list is cleared only after every item is reset, so each item that was registered
        // gets reset() once.
        this.components.clear();
    }

    public final void release() {
        clearComponents();
        this.pageLoader.attach();
        AllFeedBaseAdapter allFeedBaseAdapter = this.adapter;
        if (allFeedBaseAdapter != null) {
            // Handing the adapter null drops its items before the adapter reference itself is
            // dropped.
            allFeedBaseAdapter.updateItems(null);
        }
        this.adapter = null;
        RVScrollInOutListener listener = this.scrollListener;
        if (listener != null) {
            RecyclerView recyclerView = this.recyclerView;
            if (recyclerView != null) {
                // The listener comes off the view before its state is cleared, so a later scroll
                // cannot refill the cleared holder map.
                recyclerView.removeOnScrollListener(listener);
            }
            listener.reset();
        }
        this.scrollListener = null;
        this.recyclerView = null;
        // Unregistering comes last, so no further lifecycle callback reaches the engine after
        // release(), whether release() ran from onDestroy or was called directly.
        this.lifecycleOwner.getLifecycle().removeObserver(this);
    }
}
