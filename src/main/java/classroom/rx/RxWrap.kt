package classroom.rx

import com.edu.classroom.rx.RxUtils
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The classroom's request form: the call runs on the io scheduler and its answer comes back on the main thread.
 */
fun <T> Observable<T>.wrap(): Observable<T> = RxUtils.ioToMain(this)

/**
 * The same for a single answer (the quiz controllers' group status requests).
 */
fun <T> Single<T>.wrap(): Single<T> = RxUtils.ioToMain(this)

/**
 * The same request form under the name the stage and link-mic callers use: io scheduler, answer on the main thread.
 */
fun <T> Observable<T>.schedule(): Observable<T> = RxUtils.ioToMain(this)
