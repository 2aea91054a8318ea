/*
 * Gson model of one finished exercise record, with its tree, point, grade, subject and answer
 * counts. createdTime is filled from the JSON complete_time field, while completeDate keeps the
 * raw string. date() formats createdTime through DateUtils on the first call and caches the
 * result.
 */
package com.belnodex.edu.ei.model

import com.belnodex.edu.ei.util.DateUtils

import com.google.gson.annotations.SerializedName

data class ExerciseRecord(
    @SerializedName("id")
    val id: String,
    @SerializedName("tree_id")
    val treeId: String,
    @SerializedName("record_name")
    val name: String,
    @SerializedName("point_id")
    val pointId: String,
    @SerializedName("grade")
    val grade: Int,
    @SerializedName("subject")
    val subject: Int,
    @SerializedName("item_cnt")
    val itemCount: Int,
    @SerializedName("correct_cnt")
    val correctCount: Int,
    @SerializedName("incorrect_cnt")
    val incorrectCount: Int,
    @SerializedName("uncomplete_cnt")
    val unCompleteCount: Int,
    @SerializedName("complete_date")
    val completeDate: String,
    @SerializedName("complete_time")
    val createdTime: Long,
) : Data() {
    /**
     * Because this is declared in the class body, it is not part of equals, hashCode or copy, so a
     * copied record starts with an empty cache.
     */
    private var date: String? = null

    /**
     * If date is still null, as after deserialization or copy, the first call formats it and later
     * calls return the stored string.
     */
    fun date(): String {
        if (date == null) {
            date = DateUtils.formatDate(createdTime)
        }
        return date!!
    }
}
