package com.belnodex.edu.ei.utils

import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference

/**
 * Keeps the app's main activity (weakly), set when it is created.
 */
object ActivityHelper {

    var mainActivity: WeakReference<FragmentActivity>? = null
        private set

    fun init(activity: FragmentActivity) {
        mainActivity = WeakReference(activity)
    }
}
