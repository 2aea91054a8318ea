package app.prefs.store

/** The user's grade and role in the "user" file; 0 means not chosen yet. */
object UserPrefs : StorePrefs("user") {

    var grade: Int
        get() = getInt("grade", 0)
        set(value) = putInt("grade", value)

    var role: Int
        get() = getInt("role", 0)
        set(value) = putInt("role", value)
}
