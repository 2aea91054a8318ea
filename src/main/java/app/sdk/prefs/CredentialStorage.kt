package app.sdk.prefs

import android.content.Context

/**
 * What the device activation leaves on the device: the auth key and the user id, device id and
 * business type it was made for, kept in the SDK's preferences so that a restart needs no new
 * activation. A value never stored reads as "".
 */
class CredentialStorage(context: Context) : PrefsWrapper(context) {

    var userId: String
        get() = getString(KEY_USER_ID, "") ?: ""
        set(value) = putString(KEY_USER_ID, value)

    var deviceId: String
        get() = getString(KEY_DEVICE_ID, "") ?: ""
        set(value) = putString(KEY_DEVICE_ID, value)

    var businessType: String
        get() = getString(KEY_BUSINESS_TYPE, "") ?: ""
        set(value) = putString(KEY_BUSINESS_TYPE, value)

    val authKey: String
        get() = getString(KEY_AUTH_KEY, "") ?: ""

    fun saveAuthKey(authKey: String) {
        putString(KEY_AUTH_KEY, authKey)
    }

    companion object {
        private const val KEY_USER_ID = "q_sdk_user_id"
        private const val KEY_DEVICE_ID = "q_sdk_device_id"
        private const val KEY_BUSINESS_TYPE = "q_sdk_business_type"
        private const val KEY_AUTH_KEY = "q_sdk_auth_key"
    }
}
