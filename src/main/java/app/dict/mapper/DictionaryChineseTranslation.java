/*
 * Pairs a Chinese word group with its English rendering, copied from a
 * Model_Ai_Dict$ChineseTranslation message. Both fields default to empty strings. The message
 * constructor replaces each one with the source value, or with an empty string when that value is
 * null. equals and hashCode cover both fields.
 */
package app.dict.mapper;

import com.dalrivo.q.speechsdk.model_ai_dict.proto.Model_Ai_Dict$ChineseTranslation;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DictionaryChineseTranslation {

    /**
     * Set from the source field groupWords; despite the singular name, this holds that same single
     * string.
     */
    @NotNull
    public String groupWord;

    @NotNull
    public String english;

    public DictionaryChineseTranslation(@NotNull String groupWord, @NotNull String english) {
        this.groupWord = groupWord;
        this.english = english;
    }

    // Each set bit of mask replaces the matching argument with its default value
    public DictionaryChineseTranslation(String groupWord, String english, int mask, DefaultConstructorMarker marker) {
        // Mask 3 defaults both strings; mask 1 defaults only groupWord and keeps the given
        // english.
        this((mask & 1) != 0 ? "" : groupWord, (mask & 2) != 0 ? "" : english);
    }

    public DictionaryChineseTranslation(@Nullable Model_Ai_Dict$ChineseTranslation chineseTranslation) {
        // Starting from two empty strings means a null message yields an empty pair rather than
        // null fields.
        this(null, null, 3, null);
        if (chineseTranslation == null) {
            return;
        }
        String groupWords = chineseTranslation.groupWords;
        this.groupWord = groupWords == null ? "" : groupWords;
        String english = chineseTranslation.english;
        this.english = english == null ? "" : english;
    }

    public DictionaryChineseTranslation() {
        this(null, null, 3, null);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof DictionaryChineseTranslation) {
                DictionaryChineseTranslation other = (DictionaryChineseTranslation) obj;
                // The pair is equal only when both strings match by value.
                if (Intrinsics.areEqual(this.groupWord, other.groupWord) && Intrinsics.areEqual(this.english, other.english)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String groupWord = this.groupWord;
        int englishHash = 0;
        // Example: groupWord "a" (hash 97) and english "b" (hash 98) give 97 * 31 + 98 = 3105.
        int result = (groupWord != null ? groupWord.hashCode() : 0) * 31;
        String english = this.english;
        if (english != null) {
            englishHash = english.hashCode();
        }
        return result + englishHash;
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DictionaryChineseTranslation(groupWord=");
        sb.append(this.groupWord);
        sb.append(", english=");
        sb.append(this.english);
        sb.append(")");
        return sb.toString();
    }
}
