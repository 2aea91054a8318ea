/*
 * Base fragment that builds a new presenter each time its view is created and releases it in
 * onDestroyView. onViewCreated fixes the order: initView, createPresenter, lifecycle registration,
 * beforeAttachPresenter, onArgumentsParsed with the fragment arguments, then initAction. As a
 * result, initAction can rely on a presenter that already has its arguments.
 */
package com.fenrozo.commonbusiness.context.mvp;

import android.os.Bundle;
import android.view.View;

import com.fenrozo.commonbusiness.context.BaseFragment;

import app.router.SmartRouter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AbsMvpFragment<P extends AbsPresenter<?>> extends BaseFragment {
    @Nullable
    public P presenter;

    /**
     * This hook runs after the presenter is created and registered, but before it receives the
     * arguments.
     */
    public void beforeAttachPresenter() {
        // default empty impl.
    }

    @NotNull
    public abstract P createPresenter();

    public abstract void initAction();

    public abstract void initView(@NotNull View view);

    @Nullable
    public final P getPresenter() {
        return this.presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        P current = this.presenter;
        if (current != null) {
            current.releaseResources();
        }

    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        P current = this.presenter;
        if (current != null) {
            current.onSaveState(outState);
        }

    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.initView(view);
        P newPresenter = this.createPresenter();
        this.presenter = newPresenter;
        // Bound to the view's lifecycle, so each presenter gets its ON_DESTROY with its view and
        // is then dropped; on the fragment's own lifecycle old presenters would pile up.
        this.getViewLifecycleOwner().getLifecycle().addObserver(newPresenter);
        this.beforeAttachPresenter();
        newPresenter.onArgumentsParsed(SmartRouter.smartBundle(this.getArguments()));
        this.initAction();
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        // In the fragment lifecycle this runs after onViewCreated, so the presenter made there
        // gets the restored state, or null on first creation.
        super.onViewStateRestored(savedInstanceState);
        P current = this.presenter;
        if (current != null) {
            current.onRestoreState(savedInstanceState);
        }

    }
}
