/*
 * Holds one Chinese example sentence, its source text and a DictionaryNlg, copied from a
 * Model_Ai_Dict$ChineseSentence message. Null strings become empty ones and the nlg is filled in
 * place. The class has no equals or hashCode of its own, so two instances compare by identity.
 */
package app.dict.mapper;

import com.dalrivo.q.speechsdk.model_ai_dict.proto.Model_Ai_Dict$ChineseSentence;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DictionaryChineseSentence {

    @NotNull
    public String sentence;

    @NotNull
    public String source;

    @NotNull
    public DictionaryNlg nlg;

    public DictionaryChineseSentence(@NotNull String sentence, @NotNull String source, @NotNull DictionaryNlg nlg) {
        this.sentence = sentence;
        this.source = source;
        this.nlg = nlg;
    }

    @NotNull
    public final String getSentence() {
        return this.sentence;
    }

    // Each set bit of mask replaces the matching argument with its default value
    public DictionaryChineseSentence(String sentence, String source, DictionaryNlg nlg, int mask, DefaultConstructorMarker marker) {
        // Example: mask 3 defaults the sentence and source to empty strings but keeps the given
        // nlg. Mask 7 also builds a fresh DictionaryNlg.
        this((mask & 1) != 0 ? "" : sentence, (mask & 2) != 0 ? "" : source, (mask & 4) != 0 ? new DictionaryNlg(null, null, null, 7, null) : nlg);
    }

    public DictionaryChineseSentence(@Nullable Model_Ai_Dict$ChineseSentence chineseSentence) {
        // Mask 7 defaults all three fields, so a null message yields empty strings and an unfilled
        // nlg.
        this(null, null, null, 7, null);
        if (chineseSentence == null) {
            return;
        }
        String sentence = chineseSentence.sentence;
        this.sentence = sentence == null ? "" : sentence;
        String source = chineseSentence.source;
        this.source = source == null ? "" : source;
        // The nlg object created by the defaulting constructor is kept and filled from the nested
        // message, which may be null.
        this.nlg.fillFrom(chineseSentence.nlg);
    }

    public DictionaryChineseSentence() {
        this(null, null, null, 7, null);
    }
}
