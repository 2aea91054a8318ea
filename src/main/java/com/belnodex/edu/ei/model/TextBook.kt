/*
 * Describes a textbook's main grade and its zone grade trees, and resolves the grade's display
 * name through a shared GlobalConfig.
 */
package com.belnodex.edu.ei.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class TextBook(
        @SerializedName("main_grade")
        val grade: Int,
        @SerializedName("zone_grade_trees")
        val zoneTree: ArrayList<TextBookZoneGradeTree>) {

    /**
     * Setting this passes the same config to every zone tree, so one assignment configures them
     * all.
     */
    var config: GlobalConfig? = null
        set(value) {
            field = value
            zoneTree.forEach {
                it.config = value
            }
        }

    /**
     * Returns an empty string when config is unset or its grade map lacks the grade.
     */
    fun gradeName(): String {
        if (config?.gradeMap()?.containsKey(grade) == true) {
            return config!!.gradeMap()[grade]!!.desc
        }
        return ""
    }

}
