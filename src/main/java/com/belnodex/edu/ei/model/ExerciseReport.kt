/*
 * Gson model of an exercise report, holding the record's id and name plus the per-item results in
 * JSON array order.
 */
package com.belnodex.edu.ei.model

import com.google.gson.annotations.SerializedName

data class ExerciseReport(
    @SerializedName("record_id")
    val recordId: String,
    @SerializedName("record_name")
    val recordName: String,
    @SerializedName("item_reports")
    val reports: ArrayList<ExerciseReportItem>
)
