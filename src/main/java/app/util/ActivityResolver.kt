package app.util

import android.view.View
import androidx.activity.ComponentActivity
import app.impression.util.ActivityFinder

/**
 * Finds the activity a view is shown in (ActivityFinder unwraps its context); null when the view's
 * context holds no ComponentActivity (an application context, for example).
 */
object ActivityResolver {

    fun getActivity(view: View): ComponentActivity? = ActivityFinder.findActivity(view) as? ComponentActivity
}
