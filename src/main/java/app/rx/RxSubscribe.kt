package app.rx

import com.edu.classroom.rx.RxUtils
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

/**
 * Subscribes and keeps the subscription in the given container, so that clearing the container
 * ends it: the classroom's RxUtils.subscribeInto in the extension form its Kotlin callers write.
 */
fun <T> Observable<T>.subscribeIn(disposables: CompositeDisposable, onNext: (T) -> Unit) =
    RxUtils.subscribeInto(this, disposables, onNext)

fun <T> Observable<T>.subscribeIn(disposables: CompositeDisposable, onNext: (T) -> Unit, onError: (Throwable) -> Unit) =
    RxUtils.subscribeInto(this, disposables, onNext, onError)

fun <T> Single<T>.subscribeIn(disposables: CompositeDisposable, onSuccess: (T) -> Unit, onError: (Throwable) -> Unit) =
    RxUtils.subscribeInto(this, disposables, onSuccess, onError)
