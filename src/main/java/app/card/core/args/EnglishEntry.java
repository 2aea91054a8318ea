package app.card.core.args;

import com.dalrivo.q.speechsdk.model_ai_dict.proto.Model_Ai_Dict$EnglishDetail;
import com.dalrivo.q.speechsdk.model_ai_dict.proto.Model_Ai_Dict$EnglishPhraseDetail;

import java.io.Serializable;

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

    /** The id of the word or of the phrase; null for an empty entry. */
    @Nullable
    public final Long getId() {
        if (this.englishDetail != null) {
            return this.englishDetail.id;
        }
        return this.phraseDetail != null ? Long.valueOf(this.phraseDetail.id) : null;
    }
}
