package app.card.core.args;

import com.dalrivo.q.speechsdk.model_ai_dict.proto.Model_Ai_Dict$EnglishDetail;
import com.dalrivo.q.speechsdk.model_ai_dict.proto.Model_Ai_Dict$EnglishPhraseDetail;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.Nullable;

/**
 * One entry of an English dictionary card: a word detail or a phrase detail, the other slot null.
 */
public final class EnglishEntry implements Serializable {
    @Nullable
    public final Model_Ai_Dict$EnglishDetail englishDetail;
    @Nullable
    public final Model_Ai_Dict$EnglishPhraseDetail phraseDetail;

    public EnglishEntry(@Nullable Model_Ai_Dict$EnglishDetail englishDetail, @Nullable Model_Ai_Dict$EnglishPhraseDetail phraseDetail) {
        this.englishDetail = englishDetail;
        this.phraseDetail = phraseDetail;
    }

    /** Bit 1 of mask leaves englishDetail null, bit 2 phraseDetail. */
    public EnglishEntry(Model_Ai_Dict$EnglishDetail englishDetail, Model_Ai_Dict$EnglishPhraseDetail phraseDetail, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : englishDetail, (mask & 2) != 0 ? null : phraseDetail);
    }

    @Nullable
    public final Model_Ai_Dict$EnglishDetail getEnglishDetail() {
        return this.englishDetail;
    }

    @Nullable
    public final Model_Ai_Dict$EnglishPhraseDetail getPhraseDetail() {
        return this.phraseDetail;
    }

    public final boolean isWord() {
        return this.englishDetail != null;
    }

    public final boolean isPhrase() {
        return this.phraseDetail != null;
    }

    /** The word, or the phrase; null for an empty entry. */
    @Nullable
    public final String getText() {
        if (this.englishDetail != null) {
            return this.englishDetail.word;
        }
        return this.phraseDetail != null ? this.phraseDetail.phrase : null;
    }

    /** The id of the word or of the phrase; null for an empty entry. */
    @Nullable
    public final Long getId() {
        if (this.englishDetail != null) {
            return this.englishDetail.id;
        }
        return this.phraseDetail != null ? Long.valueOf(this.phraseDetail.id) : null;
    }
}
