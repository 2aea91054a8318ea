/*
 * Suspending function that takes a FlowCollector of T, so its caller suspends until it returns.
 */
package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun <T> collectWithContextUndispatchedBody(collector: FlowCollector<T>) {
    TODO()
}
