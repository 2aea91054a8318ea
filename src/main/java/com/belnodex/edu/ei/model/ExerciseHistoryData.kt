/*
 * Gson model holding a list of exercise records and a separate total count taken from JSON.
 */
package com.belnodex.edu.ei.model

import com.google.gson.annotations.SerializedName

data class ExerciseHistoryData(
    @SerializedName("records")
    val records: List<ExerciseRecord>,
    @SerializedName("total")
    val total: Int
)
