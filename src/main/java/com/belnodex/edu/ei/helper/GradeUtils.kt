package com.belnodex.edu.ei.helper

import com.belnodex.edu.ei.R

object GradeUtils {

    /**
     * The grade (1 to 12, as SelectGradeView gives it) as the statistics events name it.
     */
    fun parseGradeIdToStatParam(gradeType: Int): String = gradeType.toString()

    /**
     * The name of a grade (1 to 12) as a string resource; any other value reads as not set.
     */
    fun gradeName(grade: Int): Int = when (grade) {
        1 -> R.string.ei_grade_primarySchool1
        2 -> R.string.ei_grade_primarySchool2
        3 -> R.string.ei_grade_primarySchool3
        4 -> R.string.ei_grade_primarySchool4
        5 -> R.string.ei_grade_primarySchool5
        6 -> R.string.ei_grade_primarySchool6
        7 -> R.string.ei_grade_juniorSchool1
        8 -> R.string.ei_grade_juniorSchool2
        9 -> R.string.ei_grade_juniorSchool3
        10 -> R.string.ei_grade_highSchool1
        11 -> R.string.ei_grade_highSchool2
        12 -> R.string.ei_grade_highSchool3
        else -> R.string.ei_grade_unset
    }
}
