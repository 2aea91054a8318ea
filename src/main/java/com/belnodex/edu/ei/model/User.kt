/*
 * Profile of a user; the main grade comes from JSON both as an integer and as its description.
 */
package com.belnodex.edu.ei.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class User(
    @SerializedName("main_grade")
    var gradeInt: Int,
    @SerializedName("main_grade_desc")
    var grade: String,
    var userId: String,
    var nickname: String,
    var avatarUrl: String,
    var mobile: String,
)
