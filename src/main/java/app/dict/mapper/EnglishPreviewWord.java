/*
 * Builds a dictionary preview entry either from explicit values or from a protobuf EnglishPreview
 * message. The entry holds an id, the word, property and interpretation text, and a list of
 * per-sense triples. The message constructor first delegates with every default selected, then
 * overwrites each field from the message. Along the way it turns null strings into "" and maps
 * each sense item to an EnglishPropertyAndInterpret, whose label comes from DictionaryLabels.
 * Fields are public and non-final, so equality and hash follow their current values.
 */
package app.dict.mapper;

import com.dalrivo.q.speechsdk.model_ai_dict.proto.Model_Ai_Dict$EnglishPreview;
import com.dalrivo.q.speechsdk.model_ai_dict.proto.Model_Ai_Dict$EnglishPropertyAndInterpret;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 英语单词预览
 *
 */
public final class EnglishPreviewWord {
    /**
     * These fields are non-final because the message constructor assigns them after the delegated
     * constructor has already stored defaults.
     */
    public long id;
    @NotNull
    public String word;
    @NotNull
    public String outProperty;
    @NotNull
    public String outInterpret;
    @NotNull
    public List<EnglishPropertyAndInterpret> propertyInterpret;

    public final long getId() {
        return this.id;
    }

    @NotNull
    public final String getOutInterpret() {
        return this.outInterpret;
    }

    @NotNull
    public final String getOutProperty() {
        return this.outProperty;
    }

    @NotNull
    public final List<EnglishPropertyAndInterpret> getPropertyInterpret() {
        return this.propertyInterpret;
    }

    @NotNull
    public final String getWord() {
        return this.word;
    }

    public EnglishPreviewWord(long id, @NotNull String word, @NotNull String outProperty, @NotNull String outInterpret, @NotNull List<EnglishPropertyAndInterpret> propertyInterpret) {
        Intrinsics.checkNotNullParameter(word, "word");
        Intrinsics.checkNotNullParameter(outProperty, "outProperty");
        Intrinsics.checkNotNullParameter(outInterpret, "outInterpret");
        Intrinsics.checkNotNullParameter(propertyInterpret, "propertyInterpret");
        this.id = id;
        this.word = word;
        this.outProperty = outProperty;
        this.outInterpret = outInterpret;
        this.propertyInterpret = propertyInterpret;
    }

    // Default-arguments constructor: each set bit in mask selects the default for one parameter.
    public EnglishPreviewWord(long id, String word, String outProperty, String outInterpret, List list, int mask, DefaultConstructorMarker marker) {
        // Each bit picks one default: 1 gives id 0, 2 gives word "", 4 gives outProperty "", 8
        // gives outInterpret "" and 16 gives an empty list. Mask 31 (1+2+4+8+16) selects all five,
        // so null arguments are replaced before the main constructor's null checks.
        this((mask & 1) != 0 ? 0L : id, (mask & 2) != 0 ? "" : word, (mask & 4) != 0 ? "" : outProperty, (mask & 8) != 0 ? "" : outInterpret, (mask & 16) != 0 ? CollectionsKt.emptyList() : list);
    }

    public EnglishPreviewWord(@Nullable Model_Ai_Dict$EnglishPreview dict) {
        // Starting from all defaults means a null dict still leaves a complete empty entry, and
        // every field the message supplies is simply overwritten below.
        this(0L, (String) null, (String) null, (String) null, (List) null, 31, (DefaultConstructorMarker) null);
        if (dict == null) {
            return;
        }
        this.id = dict.id;
        String value = dict.word;
        // A null string from the message becomes "", which keeps word, and below outProperty and
        // outInterpret, non-null.
        this.word = value == null ? "" : value;
        value = dict.property;
        this.outProperty = value == null ? "" : value;
        value = dict.interpret;
        this.outInterpret = value == null ? "" : value;
        Iterable source = dict.propertyInterpret;
        List<EnglishPropertyAndInterpret> list;
        if (source != null) {
            // collectionSizeOrDefault returns the source's size when it is a Collection and 10
            // otherwise, which presizes the ArrayList.
            int capacity = CollectionsKt.collectionSizeOrDefault(source, 10);
            list = new ArrayList<>(capacity);
            for (Model_Ai_Dict$EnglishPropertyAndInterpret item : (Iterable<Model_Ai_Dict$EnglishPropertyAndInterpret>) source) {
                // the interpret text is passed as the property value as well
                String interpret = item.interpret;
                // This throws if an item's interpret is null, so a single such item aborts the
                // whole conversion instead of being skipped.
                Intrinsics.checkExpressionValueIsNotNull(interpret, "it.interpret");
                // The item's raw property is used only to look up the label here.
                String label = DictionaryLabels.INSTANCE.partOfSpeechToChinese(item.property);
                String sameInterpret = item.interpret;
                Intrinsics.checkExpressionValueIsNotNull(sameInterpret, "it.interpret");
                list.add(new EnglishPropertyAndInterpret(interpret, label, sameInterpret));
            }
        } else {
            // A missing list in the message yields an empty list rather than null, keeping
            // propertyInterpret non-null.
            list = CollectionsKt.emptyList();
        }

        this.propertyInterpret = list;
    }

    public EnglishPreviewWord() {
        // This takes the same all-defaults path as a null dict: id 0, three empty strings and an
        // empty list.
        this(0L, (String) null, (String) null, (String) null, (List) null, 31, (DefaultConstructorMarker) null);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof EnglishPreviewWord) {
                EnglishPreviewWord preview = (EnglishPreviewWord) other;
                if (this.id == preview.id && Intrinsics.areEqual(this.word, preview.word) && Intrinsics.areEqual(this.outProperty, preview.outProperty) && Intrinsics.areEqual(this.outInterpret, preview.outInterpret) && Intrinsics.areEqual(this.propertyInterpret, preview.propertyInterpret)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Example: a default instance has id 0 and empty strings, each hashing to 0, so every step
        // stays 0 and the result is the empty list's hash, 1.
        int hash = Long.hashCode(this.id);
        int base = hash * 31;
        String text = this.word;
        hash = (base + (text != null ? text.hashCode() : 0)) * 31;
        text = this.outProperty;
        hash = (hash + (text != null ? text.hashCode() : 0)) * 31;
        text = this.outInterpret;
        hash = (hash + (text != null ? text.hashCode() : 0)) * 31;
        List<EnglishPropertyAndInterpret> items = this.propertyInterpret;
        return hash + (items != null ? items.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return "EnglishPreviewWord(id=" + this.id + ", word=" + this.word + ", outProperty=" + this.outProperty + ", outInterpret=" + this.outInterpret + ", propertyInterpret=" + this.propertyInterpret + ")";
    }
}
