/*
 * Builds a preview record for one Chinese dictionary word from a Model_Ai_Dict$ChinesePreview
 * message. It holds an id, the word, pinyin syllables, grouped words, a stroke count, special
 * pinyin, a multitone flag, highlighted display words and display interpretations. The message
 * constructor first runs the defaulting constructor with every bit set. It then copies the
 * scalars, turns null strings into empty ones, splits the pinyin string into a list and appends to
 * the lists that already exist. The highlighted words are filled in place through
 * DictionaryHighlightTexts.fillFrom rather than replaced, and equals, hashCode and toString span
 * all nine fields.
 */
package app.dict.mapper;

import com.dalrivo.q.speechsdk.model_ai_dict.proto.Model_Ai_Dict$ChinesePreview;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DictionaryChinesePreview {

    /**
     * Defaults to -1 through the masked constructor, so an instance built with no arguments or
     * from a null message carries -1. The message path copies the source id as it is.
     */
    public long id;

    @NotNull
    public String word;

    /**
     * Holds one element per space-separated piece of the source pinyin string. Unlike groupWords
     * this field is not final, so it can be pointed at another list.
     */
    @NotNull
    public ArrayList<String> pinyin;

    @NotNull
    public final ArrayList<String> groupWords;

    public int stroke;

    @NotNull
    public String pinyinSpecial;

    public boolean multitone;

    @NotNull
    public DictionaryHighlightTexts showWords;

    @NotNull
    public String showInterprets;

    public DictionaryChinesePreview(long id, @NotNull String word, @NotNull ArrayList<String> pinyin, @NotNull ArrayList<String> groupWords, int stroke, @NotNull String pinyinSpecial, boolean multitone, @NotNull DictionaryHighlightTexts showWords, @NotNull String showInterprets) {
        this.id = id;
        this.word = word;
        this.pinyin = pinyin;
        this.groupWords = groupWords;
        this.stroke = stroke;
        this.pinyinSpecial = pinyinSpecial;
        this.multitone = multitone;
        this.showWords = showWords;
        this.showInterprets = showInterprets;
    }

    public final long getId() {
        return this.id;
    }

    @NotNull
    public final String getWord() {
        return this.word;
    }

    @NotNull
    public final ArrayList<String> getPinyin() {
        return this.pinyin;
    }

    @NotNull
    public final ArrayList<String> getGroupWords() {
        return this.groupWords;
    }

    // Each set bit of mask replaces the matching argument with its default value
    public DictionaryChinesePreview(long id, String word, ArrayList pinyin, ArrayList groupWords, int stroke, String pinyinSpecial, boolean multitone, DictionaryHighlightTexts showWords, String showInterprets, int mask, DefaultConstructorMarker marker) {
        // Bit values follow argument order: 1 id, 2 word, 4 pinyin, 8 groupWords, 16 stroke, 32
        // pinyinSpecial, 64 multitone, 128 showWords, 256 showInterprets. Example: mask 6 defaults
        // only word and pinyin.
        this((mask & 1) != 0 ? -1 : id, (mask & 2) != 0 ? "" : word, (mask & 4) != 0 ? new ArrayList() : pinyin, (mask & 8) != 0 ? new ArrayList() : groupWords, (mask & 16) != 0 ? 0 : stroke, (mask & 32) != 0 ? "" : pinyinSpecial, (mask & 64) != 0 ? false : multitone, (mask & 128) != 0 ? new DictionaryHighlightTexts(null, null, 3, null) : showWords, (mask & 256) != 0 ? "" : showInterprets);
    }

    public DictionaryChinesePreview(@Nullable Model_Ai_Dict$ChinesePreview chinesePreview) {
        // 511 is 2^9 - 1, so all nine arguments are replaced by defaults, and the 0 passed for id
        // becomes -1.
        this(0, null, null, null, 0, null, false, null, null, 511, null);
        if (chinesePreview == null) {
            return;
        }
        this.id = chinesePreview.id;
        String word = chinesePreview.word;
        this.word = word == null ? "" : word;
        ArrayList<String> pinyinList = this.pinyin;
        String pinyin = chinesePreview.pinyin;
        // Syllables are separated by single spaces
        List parts = pinyin != null ? StringsKt.split((CharSequence) pinyin, new String[]{" "}, false, 0) : null;
        // A null source string leaves the pinyin list empty instead of failing.
        if (parts == null) {
            parts = CollectionsKt.emptyList();
        }
        // addAll appends, so the list holds only these syllables because the defaulting
        // constructor created it empty just before.
        pinyinList.addAll(parts);
        // A null groupWords list in the message adds nothing; otherwise the entries are appended
        // in source order.
        this.groupWords.addAll(chinesePreview.groupWords == null ? CollectionsKt.emptyList() : chinesePreview.groupWords);
        this.stroke = chinesePreview.stroke;
        String pinyinSpecial = chinesePreview.pinyinSpecial;
        this.pinyinSpecial = pinyinSpecial == null ? "" : pinyinSpecial;
        this.multitone = chinesePreview.multitone;
        // Fills the existing showWords object; a null source leaves its empty defaults in place.
        this.showWords.fillFrom(chinesePreview.showWords);
        String showInterprets = chinesePreview.showInterprets;
        this.showInterprets = showInterprets == null ? "" : showInterprets;
    }

    public DictionaryChinesePreview() {
        this(0, null, null, null, 0, null, false, null, null, 511, null);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof DictionaryChinesePreview) {
                DictionaryChinesePreview other = (DictionaryChinesePreview) obj;
                // Primitive fields compare with ==; the others use value equality, where lists
                // match only with the same elements in the same order.
                if (this.id == other.id && Intrinsics.areEqual(this.word, other.word) && Intrinsics.areEqual(this.pinyin, other.pinyin) && Intrinsics.areEqual(this.groupWords, other.groupWords) && this.stroke == other.stroke && Intrinsics.areEqual(this.pinyinSpecial, other.pinyinSpecial) && this.multitone == other.multitone && Intrinsics.areEqual(this.showWords, other.showWords) && Intrinsics.areEqual(this.showInterprets, other.showInterprets)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order equals compares them, as result = result * 31 + next
        // field hash. The boolean counts as 1 or 0.
        int result = Long.hashCode(this.id) * 31;
        String word = this.word;
        int showInterpretsHash = 0;
        result = (result + (word != null ? word.hashCode() : 0)) * 31;
        ArrayList<String> pinyin = this.pinyin;
        result = (result + (pinyin != null ? pinyin.hashCode() : 0)) * 31;
        ArrayList<String> groupWords = this.groupWords;
        result = (((result + (groupWords != null ? groupWords.hashCode() : 0)) * 31) + Integer.hashCode(this.stroke)) * 31;
        String pinyinSpecial = this.pinyinSpecial;
        result = (result + (pinyinSpecial != null ? pinyinSpecial.hashCode() : 0)) * 31;
        result = (result + (this.multitone ? 1 : 0)) * 31;
        DictionaryHighlightTexts showWords = this.showWords;
        result = (result + (showWords != null ? showWords.hashCode() : 0)) * 31;
        String showInterprets = this.showInterprets;
        if (showInterprets != null) {
            showInterpretsHash = showInterprets.hashCode();
        }
        return result + showInterpretsHash;
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DictionaryChinesePreview(id=");
        sb.append(this.id);
        sb.append(", word=");
        sb.append(this.word);
        sb.append(", pinyin=");
        sb.append(this.pinyin);
        sb.append(", groupWords=");
        sb.append(this.groupWords);
        sb.append(", stroke=");
        sb.append(this.stroke);
        sb.append(", pinyinSpecial=");
        sb.append(this.pinyinSpecial);
        sb.append(", multitone=");
        sb.append(this.multitone);
        sb.append(", showWords=");
        sb.append(this.showWords);
        sb.append(", showInterprets=");
        sb.append(this.showInterprets);
        sb.append(")");
        return sb.toString();
    }
}
