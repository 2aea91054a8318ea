/*
 * Adapts a one-argument callback to an RxJava Consumer of Kotlin Result values, as the
 * single-field observers use it.
 */
package app.classroom.fsm.field;

import io.reactivex.functions.Consumer;

/**
 * 从 Result 中取值（失败时为 null）并交给回调
 */
internal class ResultConsumer<T>(private val callback: (T?) -> Unit) : Consumer<Result<T>> {
    override fun accept(result: Result<T>) {
        callback.invoke(
            result.getOrNull()
        )
    }
}
