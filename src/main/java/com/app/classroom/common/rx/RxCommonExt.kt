package com.app.classroom.common.rx

import com.edu.classroom.rx.RxUtils
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * The classroom's request form: the call runs on the io scheduler and its answer comes back on the main thread.
 */
fun <T> Single<T>.ioToMain(): Single<T> = RxUtils.ioToMain(this)

/**
 * Subscribes with the two callbacks and adds the subscription to [disposables], so that clearing them ends it.
 */
fun <T : Any> Single<T>.subscribeAndAdd(
    disposables: CompositeDisposable,
    onSuccess: (T) -> Unit,
    onError: (Throwable) -> Unit
): Disposable {
    val disposable = subscribe({ onSuccess(it) }, { onError(it) })
    disposables.add(disposable)
    return disposable
}
