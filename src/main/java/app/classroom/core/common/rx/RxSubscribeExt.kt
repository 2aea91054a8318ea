package app.classroom.core.common.rx

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Subscribes with the three callbacks and adds the subscription to [disposables], so that clearing them ends it.
 */
fun <T : Any> Maybe<T>.subscribeBy(
    disposables: CompositeDisposable,
    onSuccess: (T) -> Unit = {},
    onError: (Throwable) -> Unit = {},
    onComplete: () -> Unit = {}
): Disposable {
    val disposable = subscribe({ onSuccess(it) }, { onError(it) }, { onComplete() })
    disposables.add(disposable)
    return disposable
}

/**
 * Subscribes with the two callbacks and adds the subscription to [disposables], so that clearing them ends it.
 */
fun Completable.subscribeBy(
    disposables: CompositeDisposable,
    onComplete: () -> Unit = {},
    onError: (Throwable) -> Unit = {}
): Disposable {
    val disposable = subscribe({ onComplete() }, { onError(it) })
    disposables.add(disposable)
    return disposable
}
