/*
 * Relays an owner's destroy event to lifecycleSubject and then detaches itself: it emits
 * ON_DESTROY, completes the subject, drops its entry from the shared bridges map and stops
 * observing the owner.
 */
package com.cyrerio.photosearchbiz.core.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.OnLifecycleEvent
import v.a.e0.a

class LifecycleBridge : LifecycleObserver {

    companion object {
        // Bridges keyed by their lifecycle owner
        @JvmField
        val bridges = HashMap<LifecycleOwner, LifecycleBridge>()
    }

    /**
     * Both lateinit fields must be assigned before ON_DESTROY arrives, or onDestroy throws.
     */
    lateinit var owner: LifecycleOwner
    lateinit var lifecycleSubject: a<Lifecycle.Event>

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        lifecycleSubject.onNext(Lifecycle.Event.ON_DESTROY)
        lifecycleSubject.onComplete()
        bridges.remove(owner)
        (owner.lifecycle as LifecycleRegistry).removeObserver(this)
    }
}
