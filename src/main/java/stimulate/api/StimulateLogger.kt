package stimulate.api

import app.log.BaseLogger

internal object StimulateLogger : BaseLogger("stimulate") {

    /**
     * Reports a failed message decode as an error; error may be null.
     */
    fun logDecodeError(error: Throwable?) {
        this.e("msg_decode_error", error)
    }
}
