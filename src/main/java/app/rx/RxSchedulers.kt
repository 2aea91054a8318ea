package app.rx

import com.edu.classroom.rx.RxUtils
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Runs the request on the io pool and hands its result to the main thread: the classroom's RxUtils.ioToMain under
 * the name its Kotlin callers import.
 */
fun <T> Single<T>.applySchedulers(): Single<T> = RxUtils.ioToMain(this)

fun <T> Observable<T>.applySchedulers(): Observable<T> = RxUtils.ioToMain(this)

fun Completable.applySchedulers(): Completable = RxUtils.ioToMain(this)

fun <T> Maybe<T>.applySchedulers(): Maybe<T> = RxUtils.ioToMain(this)
