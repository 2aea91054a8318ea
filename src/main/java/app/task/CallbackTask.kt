/*
 * Makes a Single whose work runs in the subclass's execute on the io scheduler, while lifecycle
 * events go to a main-looper Handler. The Handler records the latest state and calls the matching
 * listener method on the main thread. On subscribe, Start is posted before execute runs; then
 * Result or Error is posted, followed by Finish. pause and resume call the subclass hook and then
 * post Pause or Resume. Each new subscription runs execute again.
 */
package app.task

import android.os.Handler
import android.os.Looper
import android.os.Message
import io.reactivex.SingleEmitter
import io.reactivex.SingleObserver
import io.reactivex.SingleOnSubscribe
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single

abstract class CallbackTask<T>(val listener: DownloadCallback2<T>? = null) : Single<T>() {
    companion object {
        protected const val TaskStateStart = 0
        protected const val TaskStateResult = 1
        protected const val TaskStateError = 2
        protected const val TaskStateFinish = 3
        protected const val TaskStatePause = 4
        protected const val TaskStateResume = 5
    }

    var tag: Any? = null
    private var status = TaskStateStart
    val handler: Handler = Handler(Looper.getMainLooper(), Handler.Callback {
        // status always keeps the code of the last handled message; an unknown code sets it to -1
        // and returns false so the Handler's own handleMessage gets the message.
        status = it.what
        when (it.what) {
            TaskStateStart -> {
                listener?.onStart()
                true
            }

            TaskStateResult -> {
                // obj holds the value placed by doOnSuccess in subscribeActual, cast unchecked to
                // T.
                listener?.onSuccess(it.obj as T)
                true
            }

            TaskStateError -> {
                listener?.onError(it.obj as Exception)
                true
            }

            TaskStateFinish -> {
                listener?.onFinish()
                true
            }

            TaskStatePause -> {
                listener?.onPause()
                true
            }

            TaskStateResume -> {
                listener?.onResume()
                true
            }

            else -> {
                status = -1
                false
            }
        }
    })

    override fun subscribeActual(observer: SingleObserver<in T>) {
        Single.create(SingleOnSubscribe<T> {
            handler.sendEmptyMessage(TaskStateStart)
            execute(it)
        }).subscribeOn(Schedulers.io())
            .doOnSuccess(Consumer<T> {
                // Message.obtain takes a message from the shared pool instead of allocating one.
                val msg = Message.obtain()
                msg.obj = it
                msg.what = TaskStateResult
                handler.sendMessage(msg)
            })
            .doOnError(Consumer<Throwable> {
                val msg = Message.obtain()
                msg.obj = it
                msg.what = TaskStateError
                handler.sendMessage(msg)
            })
            .doFinally(Action {
                handler.sendEmptyMessage(TaskStateFinish)
            })
            .subscribe(observer)
    }

    /**
     * Runs on an io thread and must end by signalling the emitter, either directly or later from
     * another thread; a Single ignores any signal after the first.
     */
    abstract fun execute(observableEmitter: SingleEmitter<T>)

    open fun onPause() {
        // Do nothing
    }

    open fun onResume() {
        // Do nothing
    }

    /**
     * The subclass hook runs on the calling thread, while listener.onPause arrives later on the
     * main thread.
     */
    fun pause() {
        onPause()
        handler.sendEmptyMessage(TaskStatePause)
    }

    fun resume() {
        onResume()
        handler.sendEmptyMessage(TaskStateResume)
    }
}
