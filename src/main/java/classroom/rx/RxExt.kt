package classroom.rx

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Subscribes with [onNext] and adds the subscription to [disposables], so clearing the composite
 * ends it (BoardPresenter clears its composite in release10). Errors are dropped.
 */
fun <T : Any> Observable<T>.subscribe(disposables: CompositeDisposable, onNext: (T) -> Unit): Disposable {
    val disposable = subscribe({ onNext(it) }, { })
    disposables.add(disposable)
    return disposable
}
