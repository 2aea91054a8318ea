/*
 * Gson wrapper that reads the exercise history payload from the JSON data field.
 */
package com.belnodex.edu.ei.model

import com.google.gson.annotations.SerializedName

data class ExerciseHistoryResp(
    @SerializedName("data")
    val data: ExerciseHistoryData
)
