/*
 * Holds a display text plus a list of DictionaryWordPosition entries, filled from a
 * ModelAiComm$HighlightTexts message through fillFrom. Owners such as DictionaryChinesePreview
 * create an empty instance and then call fillFrom on it. The text is overwritten, while the word
 * positions are converted one by one and appended. equals and hashCode use both the text and the
 * ordered list.
 */
package app.dict.mapper;

import com.dalrivo.q.speechsdk.model_ai_comm.proto.ModelAiComm$HighlightTexts;
import com.dalrivo.q.speechsdk.model_ai_comm.proto.ModelAiComm$WordPosition;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DictionaryHighlightTexts {

    @NotNull
    public String text;

    /**
     * The field is final, so fillFrom can only add to this list; entries from earlier calls stay
     * in place.
     */
    @NotNull
    public final ArrayList<DictionaryWordPosition> words;

    public DictionaryHighlightTexts(@NotNull String text, @NotNull ArrayList<DictionaryWordPosition> words) {
        this.text = text;
        this.words = words;
    }

    public final void fillFrom(@Nullable ModelAiComm$HighlightTexts highlightTexts) {
        // A null source leaves both fields unchanged.
        if (highlightTexts == null) {
            return;
        }
        String text = highlightTexts.text;
        // A null source text becomes an empty string, so text is never set to null here.
        this.text = text == null ? "" : text;
        ArrayList<DictionaryWordPosition> words = this.words;
        List<ModelAiComm$WordPosition> wordPositions = highlightTexts.words;
        Collection collection;
        if (wordPositions != null) {
            // Pre-sizes the temporary list to the source size, using 10 only for a source that is
            // not a Collection. Each position is converted in source order.
            collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(wordPositions, 10));
            for (ModelAiComm$WordPosition wordPosition : wordPositions) {
                collection.add(new DictionaryWordPosition(wordPosition));
            }
        } else {
            collection = CollectionsKt.emptyList();
        }
        // Appends rather than replaces: calling fillFrom twice with two positions each leaves four
        // entries.
        words.addAll(collection);
    }

    // Each set bit of mask replaces the matching argument with its default value
    public DictionaryHighlightTexts(String text, ArrayList words, int mask, DefaultConstructorMarker marker) {
        // Mask 3 defaults both arguments, which is how the no-argument constructor gets an empty
        // text and a new list.
        this((mask & 1) != 0 ? "" : text, (mask & 2) != 0 ? new ArrayList() : words);
    }

    public DictionaryHighlightTexts() {
        this(null, null, 3, null);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof DictionaryHighlightTexts) {
                DictionaryHighlightTexts other = (DictionaryHighlightTexts) obj;
                if (Intrinsics.areEqual(this.text, other.text) && Intrinsics.areEqual(this.words, other.words)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String text = this.text;
        int wordsHash = 0;
        // Example: text "a" (hash 97) gives 97 * 31 = 3007, and the list hash is then added.
        int result = (text != null ? text.hashCode() : 0) * 31;
        ArrayList<DictionaryWordPosition> words = this.words;
        if (words != null) {
            wordsHash = words.hashCode();
        }
        return result + wordsHash;
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DictionaryHighlightTexts(text=");
        sb.append(this.text);
        sb.append(", words=");
        sb.append(this.words);
        sb.append(")");
        return sb.toString();
    }
}
