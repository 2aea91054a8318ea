/*
 * Maps a Model_Ai$DictionaryList message into a list-level result. The result holds a template, a
 * dictionary type, a query key, a query type and two lists of previews: Chinese words as
 * DictionaryChinesePreview and English words as EnglishPreviewWord. The message constructor starts
 * from all defaults and copies the strings. It then converts every nested preview through that
 * preview type's own message constructor and appends the results in source order. The getters
 * return the list fields themselves, so callers see and can change the same lists that equals and
 * hashCode use. equals and hashCode cover all six fields.
 */
package app.dict.mapper;

import com.dalrivo.q.speechsdk.model_ai.proto.Model_Ai$DictionaryList;
import com.dalrivo.q.speechsdk.model_ai_dict.proto.Model_Ai_Dict$ChinesePreview;
import com.dalrivo.q.speechsdk.model_ai_dict.proto.Model_Ai_Dict$EnglishPreview;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DictionaryList {

    @NotNull
    public String template;

    @NotNull
    public String dictionaryType;

    @NotNull
    public String queryKey;

    /**
     * The field is final and filled only by appending, so it keeps the Chinese previews in source
     * order.
     */
    @NotNull
    public final ArrayList<DictionaryChinesePreview> chinesePreviews;

    /**
     * Filled the same way as chinesePreviews, with each English entry converted through
     * EnglishPreviewWord.
     */
    @NotNull
    public final ArrayList<EnglishPreviewWord> englishPreviews;

    @NotNull
    public String dictionaryQueryType;

    public DictionaryList(@NotNull String template, @NotNull String dictionaryType, @NotNull String queryKey, @NotNull ArrayList<DictionaryChinesePreview> chinesePreviews, @NotNull ArrayList<EnglishPreviewWord> englishPreviews, @NotNull String dictionaryQueryType) {
        this.template = template;
        this.dictionaryType = dictionaryType;
        this.queryKey = queryKey;
        this.chinesePreviews = chinesePreviews;
        this.englishPreviews = englishPreviews;
        this.dictionaryQueryType = dictionaryQueryType;
    }

    @NotNull
    public final ArrayList<DictionaryChinesePreview> getChinesePreviews() {
        return this.chinesePreviews;
    }

    @NotNull
    public final String getDictionaryQueryType() {
        return this.dictionaryQueryType;
    }

    @NotNull
    public final String getDictionaryType() {
        return this.dictionaryType;
    }

    @NotNull
    public final ArrayList<EnglishPreviewWord> getEnglishPreviews() {
        return this.englishPreviews;
    }

    @NotNull
    public final String getQueryKey() {
        return this.queryKey;
    }

    // Each set bit of mask replaces the matching argument with its default value
    public DictionaryList(String template, String dictionaryType, String queryKey, ArrayList chinesePreviews, ArrayList englishPreviews, String dictionaryQueryType, int mask, DefaultConstructorMarker marker) {
        // Bits 1 through 32 follow argument order. For example, 63 = 2^6 - 1 defaults all six
        // fields, and mask 24 replaces only the two lists.
        this((mask & 1) != 0 ? "" : template, (mask & 2) != 0 ? "" : dictionaryType, (mask & 4) != 0 ? "" : queryKey, (mask & 8) != 0 ? new ArrayList() : chinesePreviews, (mask & 16) != 0 ? new ArrayList() : englishPreviews, (mask & 32) != 0 ? "" : dictionaryQueryType);
    }

    public DictionaryList(@Nullable Model_Ai$DictionaryList dictionaryList) {
        // Every field starts at its default, so a null message leaves three empty strings, an
        // empty query type and two empty lists.
        this(null, null, null, null, null, null, 63, null);
        if (dictionaryList == null) {
            return;
        }
        String template = dictionaryList.template;
        // Each of these strings falls back to an empty string when the message value is null.
        this.template = template == null ? "" : template;
        String dictionaryType = dictionaryList.dictionaryType;
        this.dictionaryType = dictionaryType == null ? "" : dictionaryType;
        String queryKey = dictionaryList.queryKey;
        this.queryKey = queryKey == null ? "" : queryKey;
        ArrayList<DictionaryChinesePreview> chinesePreviews = this.chinesePreviews;
        List<Model_Ai_Dict$ChinesePreview> chinesePreviewList = dictionaryList.chinesePreviews;
        Collection chineseCollection;
        if (chinesePreviewList != null) {
            // The buffer is pre-sized to the source count. Each element goes to the
            // DictionaryChinesePreview message constructor, which turns a null element into a
            // default preview whose id is -1.
            chineseCollection = new ArrayList(CollectionsKt.collectionSizeOrDefault(chinesePreviewList, 10));
            for (Model_Ai_Dict$ChinesePreview preview : chinesePreviewList) {
                chineseCollection.add(new DictionaryChinesePreview(preview));
            }
        } else {
            // A missing Chinese list adds nothing, and the English list is still processed.
            chineseCollection = CollectionsKt.emptyList();
        }
        chinesePreviews.addAll(chineseCollection);
        ArrayList<EnglishPreviewWord> englishPreviews = this.englishPreviews;
        List<Model_Ai_Dict$EnglishPreview> englishPreviewList = dictionaryList.englishPreviews;
        Collection englishCollection;
        if (englishPreviewList != null) {
            englishCollection = new ArrayList(CollectionsKt.collectionSizeOrDefault(englishPreviewList, 10));
            // English entries are converted one by one in source order, as the Chinese ones were
            // above.
            for (Model_Ai_Dict$EnglishPreview preview : englishPreviewList) {
                englishCollection.add(new EnglishPreviewWord(preview));
            }
        } else {
            englishCollection = CollectionsKt.emptyList();
        }
        englishPreviews.addAll(englishCollection);
        this.dictionaryQueryType = dictionaryList.dictionaryQueryType;
    }

    public DictionaryList() {
        this(null, null, null, null, null, null, 63, null);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof DictionaryList) {
                DictionaryList other = (DictionaryList) obj;
                // All six fields must match by value; the preview lists must also hold equal
                // entries in the same order.
                if (Intrinsics.areEqual(this.template, other.template) && Intrinsics.areEqual(this.dictionaryType, other.dictionaryType) && Intrinsics.areEqual(this.queryKey, other.queryKey) && Intrinsics.areEqual(this.chinesePreviews, other.chinesePreviews) && Intrinsics.areEqual(this.englishPreviews, other.englishPreviews) && Intrinsics.areEqual(this.dictionaryQueryType, other.dictionaryQueryType)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String template = this.template;
        int queryTypeHash = 0;
        // Folds the six fields with a multiplier of 31, in the order equals compares them.
        int result = (template != null ? template.hashCode() : 0) * 31;
        String dictionaryType = this.dictionaryType;
        result = (result + (dictionaryType != null ? dictionaryType.hashCode() : 0)) * 31;
        String queryKey = this.queryKey;
        result = (result + (queryKey != null ? queryKey.hashCode() : 0)) * 31;
        ArrayList<DictionaryChinesePreview> chinesePreviews = this.chinesePreviews;
        result = (result + (chinesePreviews != null ? chinesePreviews.hashCode() : 0)) * 31;
        ArrayList<EnglishPreviewWord> englishPreviews = this.englishPreviews;
        result = (result + (englishPreviews != null ? englishPreviews.hashCode() : 0)) * 31;
        String dictionaryQueryType = this.dictionaryQueryType;
        if (dictionaryQueryType != null) {
            queryTypeHash = dictionaryQueryType.hashCode();
        }
        return result + queryTypeHash;
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DictionaryList(template=");
        sb.append(this.template);
        sb.append(", dictionaryType=");
        sb.append(this.dictionaryType);
        sb.append(", queryKey=");
        sb.append(this.queryKey);
        sb.append(", chinesePreviews=");
        sb.append(this.chinesePreviews);
        sb.append(", englishPreviews=");
        sb.append(this.englishPreviews);
        sb.append(", dictionaryQueryType=");
        sb.append(this.dictionaryQueryType);
        sb.append(")");
        return sb.toString();
    }
}
