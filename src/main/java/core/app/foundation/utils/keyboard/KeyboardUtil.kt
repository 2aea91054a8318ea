package core.app.foundation.utils.keyboard

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * 软键盘工具
 */
object KeyboardUtil {

    /**
     * Hides the soft keyboard of the activity's focused view (or its window's decor view when
     * nothing has focus).
     */
    fun hideKeyboard(activity: Activity) {
        val view: View = activity.currentFocus ?: activity.window.decorView
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
