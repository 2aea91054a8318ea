/*
 * Logger tagged 'stimulate' that records message decode errors.
 */
package stimulate.api

import app.logging2.Logger2 as BaseLogger

internal object StimulateLogger : BaseLogger("stimulate") {

    fun logDecodeError(error: Throwable?) {
        this.e("msg_decode_error", error)
    }
}
