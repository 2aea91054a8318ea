/*
 * Shows the current time as "(MM/dd HH:mm:ss)" and refreshes it about once a second while the view
 * is attached to a window. Attaching starts a coroutine loop, detaching cancels it, and mJob holds
 * the loop that is running.
 */
package com.edu.classroom.debug

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class TimeView  @JvmOverloads constructor(context: Context,
                                          attrs: AttributeSet? = null,
                                          defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    var mJob: Job? = null
    val sdf = SimpleDateFormat("MM/dd HH:mm:ss")
    fun getCurrentTime(): String {
        return sdf.format(Date())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Cancels any earlier loop first, so repeated attaches never leave two loops writing the
        // text.
        mJob?.cancel()
        mJob = GlobalScope.launch {
            while (isActive) {
                // The first update comes one second after attaching. The text is set through post,
                // so the change runs on the view's UI thread.
                delay(1000L)
                post { text = "(${getCurrentTime()})" }
            }
        }

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mJob?.cancel()
    }
}
