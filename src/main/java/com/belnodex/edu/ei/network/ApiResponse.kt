package com.belnodex.edu.ei.network

import com.google.gson.annotations.SerializedName

/**
 * The envelope of the passport answers: "success" or "error" in message, the payload in data.
 */
data class ApiResponse<T>(
    @SerializedName("message") val message: String?,
    @SerializedName("data") val data: T?,
    @SerializedName("error_code") val errorCode: Int = 0,
    @SerializedName("description") val description: String? = null
) {
    val isSuccess: Boolean
        get() = message == "success"
}
