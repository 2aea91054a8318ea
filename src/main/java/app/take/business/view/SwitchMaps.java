/*
 * Holds three lookup tables that turn the ordinal of a SearchType, LoadState or SwipeAction
 * constant into a case number from 1 to 3, so a switch can branch on a plain int. Each array is
 * sized to its enum's values().length and filled in the static block. A constant not listed keeps
 * the default 0, which matches no case.
 */
package app.take.business.view;

import app.search.mode.LoadState;
import app.search.mode.SearchType;
import app.business.ui.swipe.model.SwipeAction;

public final class SwitchMaps {
    public static final int[] $SwitchMap$app$base$core$common$model$SearchType = new int[SearchType.values().length];
    public static final int[] $SwitchMap$app$base$core$common$model$LoadState;
    public static final int[] $SwitchMap$app$business$ui$swipe$model$SwipeAction;

    static {
        // Lookup is table[value.ordinal()], so ITEM_SEARCH, PAGE_SEARCH and PAGE_CORRECT give 1, 2
        // and 3 wherever they sit in the enum.
        $SwitchMap$app$base$core$common$model$SearchType[SearchType.ITEM_SEARCH.ordinal()] = 1;
        $SwitchMap$app$base$core$common$model$SearchType[SearchType.PAGE_SEARCH.ordinal()] = 2;
        $SwitchMap$app$base$core$common$model$SearchType[SearchType.PAGE_CORRECT.ordinal()] = 3;
        $SwitchMap$app$base$core$common$model$LoadState = new int[LoadState.values().length];
        $SwitchMap$app$base$core$common$model$LoadState[LoadState.LOADING.ordinal()] = 1;
        $SwitchMap$app$base$core$common$model$LoadState[LoadState.ERROR.ordinal()] = 2;
        $SwitchMap$app$base$core$common$model$LoadState[LoadState.SUCCESS.ordinal()] = 3;
        $SwitchMap$app$business$ui$swipe$model$SwipeAction = new int[SwipeAction.values().length];
        $SwitchMap$app$business$ui$swipe$model$SwipeAction[SwipeAction.LEFT.ordinal()] = 1;
        $SwitchMap$app$business$ui$swipe$model$SwipeAction[SwipeAction.RIGHT.ordinal()] = 2;
        $SwitchMap$app$business$ui$swipe$model$SwipeAction[SwipeAction.CLOSE.ordinal()] = 3;
    }
}
