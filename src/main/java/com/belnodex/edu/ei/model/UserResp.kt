/*
 * Response wrapper whose data field is deserialized into a User.
 */
package com.belnodex.edu.ei.model

import com.google.gson.annotations.SerializedName

data class UserResp(
    @SerializedName("data")
    val data: User
)
