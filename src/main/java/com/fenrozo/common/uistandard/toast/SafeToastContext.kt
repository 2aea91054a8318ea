/*
 * Wraps a toast's context so that errors from adding the toast window are caught.
 * getApplicationContext returns a wrapper whose WINDOW_SERVICE lookup yields a forwarding
 * WindowManager. That manager passes every call through, but its addView hands the toast to
 * toastHelper on BadTokenException and drops any other throwable.
 */
package com.fenrozo.common.uistandard.toast

import android.content.Context
import android.content.ContextWrapper
import android.view.Display
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import app.common.ui.kit.toast.ToastHelper

class SafeToastContext(base: Context, private val toast: Toast) : ContextWrapper(base) {
    /**
     * While this is null, a BadTokenException in addView is dropped with no further action.
     */
    var toastHelper: ToastHelper? = null

    /**
     * Created on the first getApplicationContext call and reused after that.
     */
    private val applicationContextLazy = lazy {
        ApplicationContextWrapper(
            baseContext.applicationContext
        )
    }

    override fun getApplicationContext(): Context = applicationContextLazy.value

    inner class ApplicationContextWrapper(base: Context) : ContextWrapper(base) {
        /**
         * Only WINDOW_SERVICE is intercepted, and each lookup gets a new wrapper. If the service
         * is not a WindowManager, the wrapper holds null and its calls do nothing.
         */
        override fun getSystemService(name: String): Any? {
            return if (Context.WINDOW_SERVICE == name) {
                WindowManagerWrapper(
                    baseContext.getSystemService(name) as? WindowManager
                )
            } else super.getSystemService(name)
        }
    }

    inner class WindowManagerWrapper(val windowManager: WindowManager?) :
        WindowManager {
        override fun getDefaultDisplay(): Display? {
            return windowManager?.defaultDisplay
        }

        override fun removeView(view: View) {
            windowManager?.removeView(view)
        }

        override fun updateViewLayout(view: View, params: ViewGroup.LayoutParams) {
            windowManager?.updateViewLayout(view, params)
        }

        override fun removeViewImmediate(view: View) {
            windowManager?.removeViewImmediate(view)
        }

        override fun addView(view: View, params: ViewGroup.LayoutParams) {
            try {
                windowManager?.addView(view, params)
            } catch (e: WindowManager.BadTokenException) {
                toastHelper?.showToast(toast)
            } catch (throwable: Throwable) {
                // Any other failure while adding the toast window is ignored
            }
        }
    }
}
