/*
 * Observer tied to one Lifecycle: on destroy it removes that lifecycle's PopupManager from
 * PopTaskManager's shared map and then unregisters itself, while its resume handler does nothing.
 */
package com.fenrozo.common.popqueue;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public final class PopTaskManager$addTask$1 implements LifecycleObserver {
    public final Lifecycle $lifecycle;

    public PopTaskManager$addTask$1(Lifecycle lifecycle) {
        this.$lifecycle = lifecycle;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        PopTaskManager.getTasksByLifecycle(PopTaskManager.instance).remove(this.$lifecycle);
        this.$lifecycle.removeObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onResume() {
    }
}
