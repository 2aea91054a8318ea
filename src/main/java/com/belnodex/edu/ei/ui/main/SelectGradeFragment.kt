/*
 * Runs the onboarding grade-picker page that follows the splash screen. Choosing a grade and
 * tapping skip both log an analytics event, set the skip flag in EventHostPrefs and call the
 * navigator's next(). Only the choose path also stores the grade id.
 */
package com.belnodex.edu.ei.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.edu.em.lib.internal.component.event.EventTracker
import com.belnodex.edu.ei.R
import com.belnodex.edu.ei.helper.GradeUtils
import com.belnodex.edu.ei.ui.base.BaseFragment
import com.belnodex.edu.ei.utils.EventHostPrefs
import com.belnodex.edu.ei.views.SelectGradeView

class SelectGradeFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(
            R.layout.fragment_select_grade, container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The selection callback converts the grade id with GradeUtils into the form used for
        // stats, logs it, and writes both prefs before next() runs, so the following page can read
        // them.
        view.findViewById<SelectGradeView>(R.id.gradeView).setOnGradeSelectListener { gradeType ->
            val params = Bundle()
            params.putString("page", "guide_select_grade")
            params.putString("from_page", "splash_screen")
            params.putString("grade", GradeUtils.parseGradeIdToStatParam(gradeType))
            EventTracker.onEvent("new_user_profile", params)

            // Skip sets the same flag, so both paths mark this step as done; only this branch
            // saves the chosen grade.
            EventHostPrefs.putBoolean("ei:key_skip_select_grade", true)
            EventHostPrefs.putInt("ei:key_user_main_grade", gradeType)
            getNavigator().next()
        }
        // Skip logs its own event name and sends no grade param.
        view.findViewById<TextView>(R.id.tvSkip).setOnClickListener {
            val params = Bundle()
            params.putString("page", "guide_select_grade")
            params.putString("from_page", "splash_screen")
            EventTracker.onEvent("new_user_profile_skip", params)
            EventHostPrefs.putBoolean("ei:key_skip_select_grade", true)
            getNavigator().next()
        }
    }

    override fun onBackPressed() {
        // no super call, back is ignored on this page
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
