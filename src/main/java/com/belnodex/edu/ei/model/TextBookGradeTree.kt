/*
 * Pairs a grade with its tree ids and looks up the grade's display name in an attached
 * GlobalConfig.
 */
package com.belnodex.edu.ei.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class TextBookGradeTree(
        @SerializedName("grade") val grade: Int,
        @SerializedName("tree_ids") val treeIds: ArrayList<String>) {
    var config: GlobalConfig? = null

    /**
     * Returns an empty string until config is set, or when the grade is missing.
     */
    fun gradeName(): String {
        if (config?.gradeMap()?.containsKey(grade) == true) {
            return config!!.gradeMap()[grade]!!.desc
        }
        return ""
    }

}
