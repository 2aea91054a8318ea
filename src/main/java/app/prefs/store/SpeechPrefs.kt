package app.prefs.store

/**
 * The voice assistant's times and flags in the "speech" file: when the home page was first entered
 * today, when the voice guide bubble last played, and whether the assistant was used.
 */
object SpeechPrefs : StorePrefs("speech") {

    @JvmField
    val instance: SpeechPrefs = this

    fun getEnterHomePageTime2(): Long = getLong("enter_home_page_time", 0L)

    fun setEnterHomePageTime(time: Long) = putLong("enter_home_page_time", time)

    fun getPlayNotByVoiceTtsTime2(): Long = getLong("play_not_by_voice_tts_time", 0L)

    fun setPlayNotByVoiceTtsTime(time: Long) = putLong("play_not_by_voice_tts_time", time)

    val isFirstEnterToday2: Boolean
        get() = getBoolean("is_first_enter_today", false)

    fun setFirstEnterToday(first: Boolean) = putBoolean("is_first_enter_today", first)

    fun setUseVoiceAssistant(used: Boolean) = putBoolean("use_voice_assistant", used)
}
