/*
 * Gives MainFragment's one action, to the grade selection page, as a NavDirections object with no
 * arguments.
 */
package com.belnodex.edu.ei.ui.main

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.belnodex.edu.ei.R

/**
 * The actions of nav_main that leave MainFragment.
 */
class MainFragmentDirections private constructor() {
    companion object {
        fun actionMainToSelectGrade(): NavDirections = ActionOnlyNavDirections(R.id.action_main_to_select_grade)
    }
}
