/*
 * Holds one Chinese explanation entry, made of an explanation string, its example sentences and an
 * attached DictionaryNlg, copied out of a Model_Ai_Dict$ChineseInterpret message. Every
 * constructor ends in the three-argument constructor, so the fields start from defaults. The
 * message constructor then overwrites the explanation, appends the examples and asks the nlg
 * object to fill itself. equals, hashCode and toString cover all three fields, so two instances
 * are equal exactly when their explanation, example order and nlg match.
 */
package app.dict.mapper;

import com.dalrivo.q.speechsdk.model_ai_dict.proto.Model_Ai_Dict$ChineseInterpret;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DictionaryChineseInterpret {

    @NotNull
    public String explain;

    @NotNull
    public final ArrayList<String> exampleList;

    @NotNull
    public DictionaryNlg nlg;

    public DictionaryChineseInterpret(@NotNull String explain, @NotNull ArrayList<String> exampleList, @NotNull DictionaryNlg nlg) {
        this.explain = explain;
        // The list reference is stored as given, so later changes made by the caller show through
        // getExampleList, equals and hashCode.
        this.exampleList = exampleList;
        this.nlg = nlg;
    }

    @NotNull
    public final String getExplain() {
        return explain;
    }

    @NotNull
    public final ArrayList<String> getExampleList() {
        return exampleList;
    }

    // Each set bit of mask replaces the matching argument with its default value
    public DictionaryChineseInterpret(String explain, ArrayList exampleList, DictionaryNlg nlg, int mask, DefaultConstructorMarker marker) {
        // Example: mask 7 (bits 1, 2 and 4) ignores all three arguments, giving an empty
        // explanation, a new empty list and a fresh DictionaryNlg. Mask 2 keeps the given
        // explanation and nlg but substitutes a new list.
        this((mask & 1) != 0 ? "" : explain, (mask & 2) != 0 ? new ArrayList() : exampleList, (mask & 4) != 0 ? new DictionaryNlg(null, null, null, 7, null) : nlg);
    }

    public DictionaryChineseInterpret(@Nullable Model_Ai_Dict$ChineseInterpret chineseInterpret) {
        // Starting from all defaults lets a null message still yield a usable, empty entry.
        this(null, null, null, 7, null);
        if (chineseInterpret == null) {
            return;
        }
        String explain = chineseInterpret.explain;
        this.explain = explain == null ? "" : explain;
        // Appends to the list the defaulting constructor just created; a null examples list adds
        // nothing.
        this.exampleList.addAll(chineseInterpret.examples == null ? CollectionsKt.emptyList() : chineseInterpret.examples);
        // Passes the nested message on even when it is null; this constructor never replaces the
        // nlg instance, it only fills it.
        this.nlg.fillFrom(chineseInterpret.nlg);
    }

    public DictionaryChineseInterpret() {
        this(null, null, null, 7, null);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof DictionaryChineseInterpret) {
                DictionaryChineseInterpret other = (DictionaryChineseInterpret) obj;
                // Intrinsics.areEqual compares by value, so the example lists match only with
                // equal elements in the same order.
                if (Intrinsics.areEqual(this.explain, other.explain) && Intrinsics.areEqual(this.exampleList, other.exampleList) && Intrinsics.areEqual(this.nlg, other.nlg)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String explain = this.explain;
        int nlgHash = 0;
        // Folds the fields in the order equals checks them: ((explain * 31) + exampleList) * 31 +
        // nlg.
        int result = (explain != null ? explain.hashCode() : 0) * 31;
        ArrayList<String> exampleList = this.exampleList;
        result = (result + (exampleList != null ? exampleList.hashCode() : 0)) * 31;
        DictionaryNlg nlg = this.nlg;
        if (nlg != null) {
            nlgHash = nlg.hashCode();
        }
        return result + nlgHash;
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DictionaryChineseInterpret(explain=");
        sb.append(this.explain);
        sb.append(", exampleList=");
        sb.append(this.exampleList);
        sb.append(", nlg=");
        sb.append(this.nlg);
        sb.append(")");
        return sb.toString();
    }
}
