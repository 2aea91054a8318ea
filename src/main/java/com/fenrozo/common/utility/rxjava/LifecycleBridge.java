/*
 * Turns a LifecycleOwner's destruction into an RxJava stream, keeping one bridge per owner when
 * bridges are obtained through Companion.getInstance. A new bridge registers itself as an observer
 * of the owner's lifecycle. When ON_DESTROY arrives, it emits that event to lifecycleSubject,
 * completes the subject, leaves the instances map and unregisters itself. bindToLifecycle hands
 * out a LifecycleTransformer built from the subject filtered down to ON_DESTROY.
 */
package com.fenrozo.common.utility.rxjava;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.rx.LifecycleTransformer;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LifecycleBridge implements LifecycleObserver {
    @NotNull
    public static final LifecycleBridge.Companion Companion = new LifecycleBridge.Companion(null);
    /**
     * Keyed by owner; only release removes an entry, so an owner that is never destroyed stays
     * referenced here.
     */
    public static final HashMap<LifecycleOwner, LifecycleBridge> instances = new HashMap<>();
    /**
     * Starts with no value; onDestroy is the only place that pushes a value, and it pushes
     * ON_DESTROY.
     */
    public final BehaviorSubject<Lifecycle.Event> lifecycleSubject;
    public final LifecycleOwner owner;

    @NotNull
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        return this.wrap(this.filterEvent(this.lifecycleSubject, Lifecycle.Event.ON_DESTROY));
    }

    public final void release() {
        // Completing the subject ends every stream derived from it; subscribers that arrive later
        // receive only the completion.
        this.lifecycleSubject.onComplete();
        instances.remove(this.owner);
        this.owner.getLifecycle().removeObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        // Emitted before release, because a completed subject would drop it.
        this.lifecycleSubject.onNext(Lifecycle.Event.ON_DESTROY);
        this.release();
    }

    public final <T, E> LifecycleTransformer<T> wrap(Observable<E> lifecycle) {
        return new LifecycleTransformer<>(lifecycle);
    }

    public final <E> Observable<E> filterEvent(Observable<E> lifecycle, E event) {
        Observable<E> filtered = lifecycle.filter(new LifecycleBridge$EventMatcher(event));
        return filtered;
    }

    public LifecycleBridge(@NotNull LifecycleOwner owner) {
        this.owner = owner;
        BehaviorSubject<Lifecycle.Event> subject = BehaviorSubject.create();
        this.lifecycleSubject = subject;
        this.owner.getLifecycle().addObserver(this);
    }

    public static final class Companion {
        @NotNull
        public final LifecycleBridge getInstance(@NotNull LifecycleOwner owner) {
            HashMap map = LifecycleBridge.instances;
            Object existing = map.get(owner);
            Object result;
            if (existing == null) {
                LifecycleBridge created = new LifecycleBridge(owner);
                map.put(owner, created);
                result = created;
            } else {
                result = existing;
            }

            return (LifecycleBridge) result;
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
