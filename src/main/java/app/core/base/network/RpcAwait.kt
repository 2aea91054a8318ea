package app.core.base.network

import io.reactivex.Observable
import kotlinx.coroutines.rx2.awaitFirst

/**
 * The answer of a network call awaited in a coroutine: the response, or null with the error when
 * the call failed.
 */
class RpcResult<T>(val response: T?, val error: Throwable?)

/**
 * Waits in the calling coroutine for the first answer of the request. A failed request does not
 * throw: it comes back as a result without a response.
 */
suspend fun <T : Any> Observable<T>.await(): RpcResult<T> =
    try {
        RpcResult(awaitFirst(), null)
    } catch (e: kotlinx.coroutines.CancellationException) {
        throw e
    } catch (e: Exception) {
        RpcResult(null, e)
    }
