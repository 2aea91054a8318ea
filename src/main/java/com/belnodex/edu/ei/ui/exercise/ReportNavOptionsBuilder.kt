package com.belnodex.edu.ei.ui.exercise

import androidx.navigation.NavOptions

import com.belnodex.edu.ei.R

// Pops back to the feedback graph (not inclusive) when opening the question report.
object ReportNavOptionsBuilder: (NavOptions.Builder) -> Unit  {
    override fun invoke(builder: NavOptions.Builder) {
        with(builder) {
            // The feedback graph entry is kept, and every destination above it is removed, this
            // report included.
            setPopUpTo(
                R.id.feedback_nav_graph,
                false
            )
        }
    }
}
