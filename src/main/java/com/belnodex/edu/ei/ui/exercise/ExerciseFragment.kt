package com.belnodex.edu.ei.ui.exercise

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.belnodex.edu.ei.R

/**
 * The exercise tab of the main screen: a row to the exercise records.
 */
class ExerciseFragment : Fragment(R.layout.ei_exercise_fragment) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.tvExerciseHistory).setOnClickListener {
            NavHostFragment.findNavController(this).navigate(R.id.exerciseHistoryFragment)
        }
    }

    companion object {
        fun newInstance() = ExerciseFragment()
    }
}
