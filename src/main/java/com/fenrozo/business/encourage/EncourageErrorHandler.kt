package com.fenrozo.business.encourage

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.fenrozo.common.utility.context.BaseApplication
import com.welsato.h.comm_base.proto.`PB_Base$BaseError` as BaseError

/**
 * Shows the server's message of a failed red-packet request as a toast, on the main thread.
 */
object EncourageErrorHandler {

    fun handle(error: BaseError?) {
        val message = error?.eMessage?.takeIf { it.isNotEmpty() } ?: error?.title ?: return
        if (message.isNotEmpty()) {
            EncourageBus.post(ToastEvent(message))
        }
    }

    class ToastEvent(val message: String)
}

/**
 * The encourage module's main-thread bus: a posted Runnable runs there, a ToastEvent shows its text.
 */
object EncourageBus {

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    fun post(event: Any) {
        mainHandler.post {
            when (event) {
                is Runnable -> event.run()
                is EncourageErrorHandler.ToastEvent ->
                    Toast.makeText(BaseApplication.instance, event.message, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
