/*
 * Builds two lookup tables, indexed by SearchStatus ordinal, in one static initializer, and gives
 * each listed status a small case number. The first table covers eight statuses (1 to 8) and the
 * second covers nine (1 to 9). Any status left unlisted keeps the array default of 0.
 */
package solution.chain;

import app.search.SearchStatus;

// Switch tables that map SearchStatus ordinals to case indexes.
public final class ProcessStatusMapper {
   public static final int[] $SwitchMap$app$search$image$model$SearchStatus = new int[SearchStatus.values().length];
   /**
    * Declared without an initializer and assigned only inside the static block, partway through
    * it, after the first table is filled.
    */
   public static final int[] $SwitchMap$app$search$image$model$SearchStatus$;

   static {
      // Case numbers follow listing order and differ between the tables. For example, QUERY_FAILED
      // reads 8 here but 5 in the second table.
      $SwitchMap$app$search$image$model$SearchStatus[SearchStatus.NOT_KNOW_ERROR.ordinal()] = 1;
      $SwitchMap$app$search$image$model$SearchStatus[SearchStatus.PROCESS_DATA_FAILED.ordinal()] = 2;
      $SwitchMap$app$search$image$model$SearchStatus[SearchStatus.PROCESS_BLURRED.ordinal()] = 3;
      $SwitchMap$app$search$image$model$SearchStatus[SearchStatus.SINGLE_PROCESS_ALG_END.ordinal()] = 4;
      $SwitchMap$app$search$image$model$SearchStatus[SearchStatus.QUERY_START.ordinal()] = 5;
      $SwitchMap$app$search$image$model$SearchStatus[SearchStatus.QUERY_SUCCESS_HAS_RESULT.ordinal()] = 6;
      $SwitchMap$app$search$image$model$SearchStatus[SearchStatus.QUERY_SUCCESS_NO_RESULT.ordinal()] = 7;
      $SwitchMap$app$search$image$model$SearchStatus[SearchStatus.QUERY_FAILED.ordinal()] = 8;
      $SwitchMap$app$search$image$model$SearchStatus$ = new int[SearchStatus.values().length];
      // PROCESS_START and both IMAGE_UPDATE statuses appear only in this table, so the first table
      // returns 0 for them.
      $SwitchMap$app$search$image$model$SearchStatus$[SearchStatus.PROCESS_START.ordinal()] = 1;
      $SwitchMap$app$search$image$model$SearchStatus$[SearchStatus.NOT_KNOW_ERROR.ordinal()] = 2;
      $SwitchMap$app$search$image$model$SearchStatus$[SearchStatus.PROCESS_DATA_FAILED.ordinal()] = 3;
      $SwitchMap$app$search$image$model$SearchStatus$[SearchStatus.PROCESS_BLURRED.ordinal()] = 4;
      $SwitchMap$app$search$image$model$SearchStatus$[SearchStatus.QUERY_FAILED.ordinal()] = 5;
      $SwitchMap$app$search$image$model$SearchStatus$[SearchStatus.IMAGE_UPDATE_FAILED.ordinal()] = 6;
      $SwitchMap$app$search$image$model$SearchStatus$[SearchStatus.QUERY_SUCCESS_NO_RESULT.ordinal()] = 7;
      $SwitchMap$app$search$image$model$SearchStatus$[SearchStatus.QUERY_SUCCESS_HAS_RESULT.ordinal()] = 8;
      $SwitchMap$app$search$image$model$SearchStatus$[SearchStatus.IMAGE_UPDATE_SUCCESS.ordinal()] = 9;
   }
}
