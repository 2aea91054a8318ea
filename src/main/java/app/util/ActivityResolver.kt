package app.util

import android.content.ContextWrapper
import android.view.View
import androidx.activity.ComponentActivity

/**
 * Finds the activity a view is shown in by unwrapping its context; null when the view's context
 * holds no ComponentActivity (an application context, for example).
 */
object ActivityResolver {

    fun getActivity(view: View): ComponentActivity? {
        var context = view.context
        while (context is ContextWrapper) {
            if (context is ComponentActivity) return context
            context = context.baseContext
        }
        return null
    }
}
