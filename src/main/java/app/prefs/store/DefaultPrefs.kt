package app.prefs.store

/**
 * The app's general switches in the "default_sp" file: the MiviBex pen binding, basic feature
 * mode, the preinstall checks of the Honor and Lenovo channels and the notification dialog.
 * Callers read through the names ending in 2 and write through the plain setters.
 */
object DefaultPrefs : StorePrefs("default_sp") {

    @JvmField
    val instance: DefaultPrefs = this

    /** Set once the serial number in the clipboard has been looked at on the home page. */
    var isMiviBexSNFromClipChecked: Boolean
        get() = getBoolean("is_mivibex_sn_from_clip_checked", false)
        set(value) = putBoolean("is_mivibex_sn_from_clip_checked", value)

    fun isMiviBexBound2(): Boolean = getBoolean("is_mivibex_bound", false)

    fun setMiviBexBound(bound: Boolean) = putBoolean("is_mivibex_bound", bound)

    fun isPhotoSearchLimitTaskFinish2(): Boolean = getBoolean("is_photo_search_limit_task_finish", false)

    fun isBasicFeatMode2(): Boolean = getBoolean("is_basic_feat_mode", false)

    fun setBasicFeatMode(basic: Boolean) = putBoolean("is_basic_feat_mode", basic)

    fun getHonorPreinstallValue2(): String = getString("honor_preinstall_value", "")

    fun setHonorPreinstallValue(value: String) = putString("honor_preinstall_value", value)

    fun getHonorPreinstallCheckMsg2(): String = getString("honor_preinstall_check_msg", "")

    fun setHonorPreinstallCheckMsg(msg: String) = putString("honor_preinstall_check_msg", msg)

    fun isLenovoPreinstall2(): Boolean = getBoolean("is_lenovo_preinstall", false)

    fun setLenovoPreinstall(preinstall: Boolean) = putBoolean("is_lenovo_preinstall", preinstall)

    fun getLenovoPreinstallCheckMsg2(): String = getString("lenovo_preinstall_check_msg", "")

    fun setLenovoPreinstallCheckMsg(msg: String) = putString("lenovo_preinstall_check_msg", msg)

    /** The version code for which the notification permission dialog last showed; 0 before any. */
    fun getNotifiDialogPopVersion2(): Int = getInt("notifi_dialog_pop_version", 0)

    fun setNotifiDialogPopVersion(versionCode: Int) = putInt("notifi_dialog_pop_version", versionCode)
}
