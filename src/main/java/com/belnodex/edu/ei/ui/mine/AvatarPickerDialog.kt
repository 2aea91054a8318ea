package com.belnodex.edu.ei.ui.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.belnodex.edu.ei.views.SelectGradeView

/**
 * The profile's grade picker: the grade buttons of SelectGradeView in a dialog; choosing one
 * closes it and hands on the grade (1 to 12).
 */
class AvatarPickerDialog : DialogFragment() {

    private var onGradeSelected: ((Int) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val gradeView = SelectGradeView(requireContext())
        gradeView.setPrimarySchoolVisible(requireArguments().getBoolean(ARG_SHOW_PRIMARY, true))
        // The current grade is marked before the listener is set, so it is not handed on again.
        gradeView.setGradeSelect(requireArguments().getInt(ARG_GRADE))
        gradeView.setOnGradeSelectListener { grade ->
            dismiss()
            onGradeSelected?.invoke(grade)
        }
        return gradeView
    }

    companion object {
        private const val ARG_GRADE = "grade"
        private const val ARG_SHOW_PRIMARY = "show_primary"
        const val TAG = "AvatarPickerDialog"

        fun show(fragmentManager: FragmentManager, onGradeSelected: (Int) -> Unit, grade: Int, showPrimarySchool: Boolean): AvatarPickerDialog =
            AvatarPickerDialog().apply {
                arguments = Bundle().apply {
                    putInt(ARG_GRADE, grade)
                    putBoolean(ARG_SHOW_PRIMARY, showPrimarySchool)
                }
                this.onGradeSelected = onGradeSelected
                show(fragmentManager, TAG)
            }
    }
}
