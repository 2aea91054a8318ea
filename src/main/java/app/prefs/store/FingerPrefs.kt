package app.prefs.store

/** Whether the word and sentence guides of finger reading are still to show ("finger" file). */
object FingerPrefs : StorePrefs("finger") {

    @JvmField
    val instance: FingerPrefs = this

    fun isNeedShowWordGuide2(): Boolean = getBoolean("need_show_word_guide", true)

    fun setNeedShowWordGuide(need: Boolean) = putBoolean("need_show_word_guide", need)

    fun isNeedShowSentenceGuide2(): Boolean = getBoolean("need_show_sentence_guide", true)

    fun setNeedShowSentenceGuide(need: Boolean) = putBoolean("need_show_sentence_guide", need)
}
