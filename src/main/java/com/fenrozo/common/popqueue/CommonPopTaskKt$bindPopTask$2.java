/*
 * Lifecycle observer that, when the bound dialog fragment is destroyed, logs it, reports the task
 * to the callback with TRUE, then unregisters itself so it fires once; all three fields must be
 * set before that event.
 */
package com.fenrozo.common.popqueue;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.bytedance.common.utility.Logger;

import popup.state.Task2;

import kotlin.jvm.functions.Function2;

public final class CommonPopTaskKt$bindPopTask$2 implements LifecycleObserver {
    public Function2 callback;
    public DialogFragment fragment;
    public Task2 task;

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        Logger.d("CommonPopTask", "DialogFragment.bindPopTask onDestroy");
        this.callback.invoke(this.task, Boolean.TRUE);
        this.fragment.getLifecycle().removeObserver(this);
    }
}
