/*
 * Robolectric tests of SelectGradeView, built straight from the application context without an
 * activity. The first test records every grade the listener hears and then checks what stays
 * selected. The second test hides the primary-school section and checks one of its rows and one
 * junior-school button.
 */
package com.belnodex.edu.ei.views

import android.view.View
import com.belnodex.edu.ei.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SelectGradeViewTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun selectingAGradeTellsTheListenerOnceAndKeepsOneSelected() {
        val view = SelectGradeView(context)
        val heard = mutableListOf<Int>()
        view.setOnGradeSelectListener { heard.add(it) }

        // Selecting 7 a second time is not reported again. The click on btnHighSchool3 adds 12 and
        // deselects 7, leaving a single selection.
        view.setGradeSelect(7)
        view.setGradeSelect(7)
        view.findViewById<View>(R.id.btnHighSchool3)!!.performClick()

        assertEquals(listOf(7, 12), heard)
        assertEquals(listOf(12), view.getSelectGrades())
    }

    @Test
    fun hidingPrimaryHidesItsLabelAndRows() {
        val view = SelectGradeView(context)
        view.setPrimarySchoolVisible(false)
        // Hiding primary school hides its whole row container. The junior-school buttons keep
        // their visibility.
        assertEquals(View.GONE, view.findViewById<View>(R.id.llPrimarySchool2)!!.visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.btnJuniorSchool1)!!.visibility)
    }
}
