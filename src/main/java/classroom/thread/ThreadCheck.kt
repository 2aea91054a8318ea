package classroom.thread

import android.os.Looper
import com.edu.classroom.channel.core.AppLogger

/**
 * The classroom's managers change their state on the main thread only; a call from another thread is reported
 * (with where it came from) and goes on.
 */
fun checkThread() {
    if (Looper.myLooper() != Looper.getMainLooper()) {
        AppLogger.e("not on the main thread: ${Thread.currentThread().name}", IllegalStateException("checkThread"))
    }
}
