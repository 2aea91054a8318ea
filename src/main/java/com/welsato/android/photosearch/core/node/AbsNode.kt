package com.welsato.android.photosearch.core.node

import io.reactivex.disposables.CompositeDisposable

/**
 * Base of the built-in nodes: a cancelled node is skipped by the chain, and the subscriptions a
 * node collects in compositeDisposable end when the client is destroyed.
 */
abstract class AbsNode : INode {
    @Volatile
    private var cancelled = false

    protected val compositeDisposable = CompositeDisposable()

    fun isCancelled() = cancelled

    fun setCancelled(cancelled: Boolean) {
        this.cancelled = cancelled
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
    }
}
