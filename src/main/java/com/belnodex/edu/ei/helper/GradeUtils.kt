package com.belnodex.edu.ei.helper

object GradeUtils {

    /**
     * The grade (1 to 12, as SelectGradeView gives it) as the statistics events name it.
     */
    fun parseGradeIdToStatParam(gradeType: Int): String = gradeType.toString()
}
