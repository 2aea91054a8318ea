package studyroom.core.report

import androidx.lifecycle.LifecycleOwner
import com.bytedance.common.utility.Logger

/**
 * Reports the study room's status changes (entering, leaving, errors) of one room page to the
 * room's log, tagged with the page that reports them.
 */
class TuitionCommonReporter(owner: LifecycleOwner) {
    private val tag = "TuitionRoom/" + owner.javaClass.simpleName

    fun reportStatus(status: String) {
        Logger.i(tag, status)
    }

    fun reportError(status: String, error: Throwable?) {
        Logger.e(tag, status, error)
    }
}
