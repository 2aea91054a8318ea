/*
 * Immutable record of one search hit: the task id, an optional item, the search mode that produced
 * it, and two indexes, with value-based equals, hashCode and toString. QuestionCardView exposes
 * instances of it through getFeedbackResult.
 */
package app.search.result;

import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$ImageSearchItemV2;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.search.mode.SearchMode;

public final class SearchResult {
    @NotNull
    public final String taskId;
    /**
     * Null is allowed here; equals compares it with Objects.equals, and hashCode counts it as 0.
     */
    @Nullable
    public final Pb_SEARCH_SDK$ImageSearchItemV2 itemResult;
    @NotNull
    public final SearchMode fromSource;
    /**
     * Separate from innerIndex; both take part in equality, so two results that differ in only one
     * index are unequal.
     */
    public final int itemIndex;
    // 搜到的结果卡片序列
    public final int innerIndex;

    public SearchResult(@NotNull String taskId, @Nullable Pb_SEARCH_SDK$ImageSearchItemV2 itemResult,
            @NotNull SearchMode fromSource, int itemIndex, int innerIndex) {
        this.taskId = taskId;
        this.itemResult = itemResult;
        this.fromSource = fromSource;
        this.itemIndex = itemIndex;
        this.innerIndex = innerIndex;
    }

    public final int getInnerIndex() {
        return innerIndex;
    }

    public final int getItemIndex() {
        return itemIndex;
    }

    @Nullable
    public final Pb_SEARCH_SDK$ImageSearchItemV2 getItemResult() {
        return itemResult;
    }

    @NotNull
    public final String getTaskId() {
        return taskId;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // The same object is equal at once; otherwise all five fields must match, and two null
        // items count as equal without throwing.
        if (this != o) {
            if (o instanceof SearchResult) {
                SearchResult other = (SearchResult) o;
                if (Objects.equals(taskId, other.taskId) && Objects.equals(itemResult, other.itemResult)
                        && Objects.equals(fromSource, other.fromSource) && itemIndex == other.itemIndex
                        && innerIndex == other.innerIndex) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier chain over the fields in declaration order, with nulls counting
        // as 0 and overflow wrapping; for example, hashes 1, 0, 2 with indexes 3 and 4 give
        // 925540.
        int result = (taskId != null ? taskId.hashCode() : 0) * 31;
        result = (result + (itemResult != null ? itemResult.hashCode() : 0)) * 31;
        return ((result + (fromSource != null ? fromSource.hashCode() : 0)) * 31 + Integer.hashCode(itemIndex)) * 31
                + Integer.hashCode(innerIndex);
    }

    @Override
    @NotNull
    public String toString() {
        // Embeds itemResult's own toString, so the output's length follows the item's content, and
        // prints null when there is no item.
        return "SearchResult(taskId=" + taskId + ", itemResult=" + itemResult + ", fromSource=" + fromSource
                + ", itemIndex=" + itemIndex + ", innerIndex=" + innerIndex + ")";
    }
}
