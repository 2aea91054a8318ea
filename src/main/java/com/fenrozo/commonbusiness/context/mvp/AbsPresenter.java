/*
 * Presenter base that holds its view and two kinds of resources that are released together. The
 * first is a map of tagged objects, whose Closeable values are closed. The second is a lazily
 * created CompositeDisposable for Rx subscriptions registered through disposeOnDetach. The MVP
 * activity and fragment bases call releaseResources from onDestroy and onDestroyView.
 */
package com.fenrozo.commonbusiness.context.mvp;

import android.os.Bundle;

import androidx.lifecycle.LifecycleObserver;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.Closeable;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import lib.framework.ui.mvp.view.MvpView;
import app.common.ViewContextKt;
import app.router.SmartBundle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

public abstract class AbsPresenter<V extends MvpView> implements LifecycleObserver {
    @NotNull
    public final V view;
    /**
     * The map is concurrent, so values can be read and written from several threads.
     * releaseResources also locks on it while closing and clearing.
     */
    public final ConcurrentHashMap<String, Object> taggedObjects;
    @NotNull
    public final Lazy compositeDisposable$delegate;

    public final void closeIfCloseable(Object value) {
        if (value instanceof Closeable) {
            ViewContextKt.runSafely(null, new CloseAction(value));
        }

    }

    @NotNull
    public final V getView() {
        return this.view;
    }

    public void releaseResources() {
        synchronized (this.taggedObjects) {
            Iterator iterator = this.taggedObjects.values().iterator();

            while (iterator.hasNext()) {
                Object value = iterator.next();
                this.closeIfCloseable(value);
            }

            this.taggedObjects.clear();
            Unit unit = Unit.INSTANCE;
        }

        // clear, unlike dispose, leaves the composite usable, so disposables added after a release
        // are still tracked and cleared next time.
        this.getCompositeDisposable().clear();
    }

    public void onRestoreState(@Nullable Bundle saveState) {
        // default nothing to do
    }

    public void onSaveState(@Nullable Bundle outState) {
        // default nothing to do
    }

    public void onArgumentsParsed(@NotNull SmartBundle bundle) {
        // default nothing to do
    }

    @NotNull
    public final Disposable disposeOnDetach(@NotNull Disposable $this$disposeOnDetach) {
        this.getCompositeDisposable().add($this$disposeOnDetach);
        return $this$disposeOnDetach;
    }

    @NotNull
    public final CompositeDisposable getCompositeDisposable() {
        // The lazy delegate builds the composite on first use through CompositeDisposableFactory,
        // so none exists until the first add or release.
        Lazy delegate = this.compositeDisposable$delegate;
        return (CompositeDisposable) delegate.getValue();
    }

    public AbsPresenter(@NotNull V view) {
        super();
        this.view = view;
        this.taggedObjects = new ConcurrentHashMap();
        this.compositeDisposable$delegate = LazyKt.lazy(CompositeDisposableFactory.INSTANCE);
    }
}
