/*
 * Gson model of one item's result in a report. The three checks read the integer status: 1 is
 * wrong, 2 is correct and 3 is partly correct. Any other value, such as 0, makes all three return
 * false.
 */
package com.belnodex.edu.ei.model

import com.google.gson.annotations.SerializedName

data class ExerciseReportItem(
    @SerializedName("item_id")
    val itemId: String,
    @SerializedName("order")
    val order: Int,
    @SerializedName("status")
    val status: Int
){
    fun isCorrect(): Boolean {
        return status == 2
    }

    fun isPartCorrect(): Boolean {
        return status == 3
    }

    fun isWrong(): Boolean {
        return status == 1
    }
}
