package app.toast2

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import k.i.core.ContextHolder

object MainToast {

    private class ShowToastTask(private val hint: String) : Runnable {
        override fun run() {
            MainToast.showToast(hint)
        }
    }

    private var mainHandler: Handler? = null

    fun showToast(hint: String) {
        // Toasts can only be shown from the main thread, so hop over to it when needed
        if (Looper.getMainLooper() != Looper.myLooper()) {
            // The handler is created on the first off-main-thread call and reused for every later
            // one.
            if (mainHandler == null) {
                mainHandler = Handler(Looper.getMainLooper())
            }

            // The posted task calls showToast again on the main looper, so that second call takes
            // the Toast branch.
            mainHandler?.post(ShowToastTask(hint))
        } else {
            Toast.makeText(ContextHolder.instance.context as Context, hint, Toast.LENGTH_SHORT).show()
        }
    }
}
