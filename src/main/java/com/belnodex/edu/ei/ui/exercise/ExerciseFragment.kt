package com.belnodex.edu.ei.ui.exercise

import androidx.fragment.app.Fragment
import com.belnodex.edu.ei.R

/**
 * The exercise tab of the main screen.
 */
class ExerciseFragment : Fragment(R.layout.ei_exercise_fragment) {

    companion object {
        fun newInstance() = ExerciseFragment()
    }
}
