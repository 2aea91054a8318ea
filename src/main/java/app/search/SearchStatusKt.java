/*
 * Tells whether a SearchStatus ends the search chain, using the case numbers in
 * SearchStatusSwitchMap2.
 */
package app.search;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SearchStatusKt {

    public static final boolean isSearchChainFinished(@NotNull SearchStatus $this$isSearchChainFinished) {
        Intrinsics.checkNotNullParameter($this$isSearchChainFinished, "$this$isSearchChainFinished");
        // Cases 1 to 6 cover the three failed statuses, PROCESS_BLURRED, IMAGE_UPDATE_SUCCESS and
        // NOT_KNOW_ERROR. Any other status, such as QUERY_SUCCESS_HAS_RESULT, reads 0 and returns
        // false.
        switch (SearchStatusSwitchMap2.$EnumSwitchMapping$0[$this$isSearchChainFinished.ordinal()]) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                return true;
            default:
                return false;
        }

    }
}
