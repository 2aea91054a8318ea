/*
 * Subclass of PhotoSearchActivity that adds tracing around lifecycle callbacks and otherwise
 * defers to the superclass. In onCreate and onResume, ActivityAgent.onTrace marks the start with
 * true and the end with false around the super call. Each trace is keyed by this class name and
 * the method name.
 */
package com.fenrozo.business.solution

import android.os.Bundle
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.cyrerio.photosearchbiz.homwork.search.PhotoSearchActivity

class PhotoSearchDelegate : PhotoSearchActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.fenrozo.business.solution.PhotoSearchDelegate", "onCreate", true)
        super.onCreate(savedInstanceState)
        ActivityAgent.onTrace("com.fenrozo.business.solution.PhotoSearchDelegate", "onCreate", false)
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.fenrozo.business.solution.PhotoSearchDelegate", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.fenrozo.business.solution.PhotoSearchDelegate", "onResume", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.fenrozo.business.solution.PhotoSearchDelegate", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }
}
