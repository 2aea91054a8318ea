/*
 * Adapts a two-argument callback to an RxJava Consumer by unpacking each Pair into its two values.
 */
package app.classroom.fsm.field;

import io.reactivex.functions.Consumer;

internal class PairConsumer<T>(private val callback: (T?, T?) -> Unit) : Consumer<Pair<T?, T?>> {
    override fun accept(pair: Pair<T?, T?>) {
        callback.invoke(
            pair.first,
            pair.second
        )
    }
}
