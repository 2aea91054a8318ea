/*
 * Contract for subscribing, under an identity, to one named state field or to four fields
 * together; each call returns a Disposable that ends that subscription.
 */
package app.classroom.fsm.field;

import io.reactivex.disposables.Disposable;

/**
 * 按字段订阅状态数据
 */
interface FieldObservable {
    fun <A> observeField(
        identity: String,
        field: String,
        subscriber: (A) -> Unit
    ): Disposable

    fun <A, B, C, D> observeFields(
        identity: String,
        field1: String,
        field2: String,
        field3: String,
        field4: String,
        subscriber: (A, B, C, D) -> Unit
    ): Disposable
}
