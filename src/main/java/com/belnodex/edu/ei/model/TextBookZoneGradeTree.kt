/*
 * Holds one zone's grade trees parsed from JSON. Assigning config pushes the same config into
 * every grade tree, and zoneName() looks up this zone's description through it.
 */
package com.belnodex.edu.ei.model

import com.google.gson.annotations.SerializedName

data class TextBookZoneGradeTree(
        @SerializedName("zone")
        val zone: Int,
        @SerializedName("grade_trees")
        val gradeTree: ArrayList<TextBookGradeTree>
) {
    fun zoneName(): String {
        config?.also {
            if (it.zoneMap().containsKey(zone)) return it.zoneMap()[zone]!!.desc
        }
        // Returns empty when config is unset or has no entry for this zone.
        return ""
    }

    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var config: GlobalConfig? = null
        set(value) {
            field = value
            gradeTree.forEach {
                it.config = value
            }
        }
}
