/*
 * Error callback that disposes the held RxJava subscription, if any and still active; the error
 * itself is ignored.
 */
package com.fenrozo.common.utility

import io.reactivex.disposables.Disposable

class DisposeIfActive(private val disposable: Disposable?) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        disposable?.takeIf { !it.isDisposed }?.dispose()
    }
}
