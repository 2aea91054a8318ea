package app.prefs.store

/**
 * The login session in the "login" file: the user id (0 when nobody is logged in) and the
 * session key.
 */
object LoginPrefs : StorePrefs("login") {

    @JvmField
    val instance: LoginPrefs = this

    var userId: Long
        get() = getLong("user_id", 0L)
        set(value) = putLong("user_id", value)

    val userId4: Long
        get() = userId

    var sessionKey: String
        get() = getString("session_key", "")
        set(value) = putString("session_key", value)

    fun isLogin(): Boolean = userId != 0L

    /** Forgets the session: the user id goes back to 0 and the session key to "". */
    fun logout() {
        userId = 0L
        sessionKey = ""
    }
}
