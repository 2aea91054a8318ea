/*
 * Gson model of a user record holding avatar, name, ids, session key and mobile; every property is
 * var and can change after parsing.
 */
package com.belnodex.edu.ei.model

import com.google.gson.annotations.SerializedName

data class PassportUser(
    @SerializedName("avatar_url") var avatarUrl: String,
    @SerializedName("name") var name: String,
    @SerializedName("sec_user_id") var secUserId: String,
    @SerializedName("session_key") var sessionKey: String,
    @SerializedName("user_id_str") var userId: String,
    @SerializedName("mobile") var mobile: String
)
