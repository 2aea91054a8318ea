/*
 * Maps each known intent to a dotted "group.action" string, apart from INTENT_UNKNOWN, whose value
 * is "unknown". SpeechCommand carries its intention as a plain String, so the two are linked only
 * by comparing that string with getValue().
 */
package app.speech;

import org.jetbrains.annotations.NotNull;

public enum SpeechIntent {
    INTENT_UNKNOWN("unknown"),
    INTENT_FINGER_READ_CHAR("point_dict.how_read_char"),
    INTENT_FINGER_MEAN_CHAR("point_dict.what_mean_char"),
    INTENT_FINGER_READ_WORD("point_dict.how_read_word"),
    INTENT_FINGER_MEAN_WORD("point_dict.what_mean_word"),
    INTENT_FINGER_TENSE_WORD("point_dict.what_tense_word"),
    INTENT_FINGER_SENTENCE("point_dict.text_read_continuous"),
    INTENT_DICTIONARY_CHINESE_LIST("dictionary.chinese_list"),
    INTENT_DICTIONARY_CHINESE_DETAIL("dictionary.chinese_detail"),
    INTENT_DICTIONARY_ENGLISH_DETAIL("dictionary.english_detail"),
    INTENT_DICTIONARY_ENGLISH_LIST("dictionary.english_list"),
    INTENT_BAIKE_SHOW_CARD("baike.show_card"),
    INTENT_FIND_POEMS("poem.detail"),
    INTENT_POEM_LIST("poem.list"),
    INTENT_SYSTEM_CONTROL_AWAIT("system_control.await"),
    INTENT_CURSOR_CONTROL_GET_NTH("cursor_control.get_nth"),
    INTENT_CHAT("voice_assist.reply");

    /**
     * Each value is unique across the constants.
     */
    @NotNull
    public final String value;

    SpeechIntent(String str) {
        this.value = str;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
