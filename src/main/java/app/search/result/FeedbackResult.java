/*
 * Immutable value pairing a search item with its index and whether it was marked helpful, with
 * field-by-field equality, hashing and string form.
 */
package app.search.result;

import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$ImageSearchItemV2;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FeedbackResult {
    @NotNull
    public final Pb_SEARCH_SDK$ImageSearchItemV2 searchItem;
    public final int itemIndex;
    public final boolean isHelpful;

    public FeedbackResult(@NotNull Pb_SEARCH_SDK$ImageSearchItemV2 searchItem, int itemIndex, boolean isHelpful) {
        this.searchItem = searchItem;
        this.itemIndex = itemIndex;
        this.isHelpful = isHelpful;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // Same object is equal at once; otherwise equality needs another FeedbackResult with an
        // equal item, the same index and the same helpful flag.
        if (this != o) {
            if (o instanceof FeedbackResult) {
                FeedbackResult other = (FeedbackResult) o;
                if (Objects.equals(searchItem, other.searchItem) && itemIndex == other.itemIndex
                        && isHelpful == other.isHelpful) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields as (itemHash*31 + itemIndex)*31 + flag; for example, item hash 2,
        // index 3 and helpful give (62+3)*31+1 = 2016.
        int result = ((searchItem != null ? searchItem.hashCode() : 0) * 31 + Integer.hashCode(itemIndex)) * 31;
        return result + (isHelpful ? 1 : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return "FeedbackResult(searchItem=" + searchItem + ", itemIndex=" + itemIndex + ", isHelpful=" + isHelpful + ")";
    }
}
