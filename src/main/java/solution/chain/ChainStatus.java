/*
 * Names the twelve states a ChainInfo carries: start and stop of loading, showing, result outcomes
 * and finish.
 */
package solution.chain;

public enum ChainStatus {
   TAKE_START_LOADING,
   TAKE_STOP_LOADING,
   CROP_START_LOADING,
   CROP_STOP_LOADING,
   SHOW_TAKE,
   SHOW_CROP,
   SHOW_SCAN,
   SINGLE_HAS_RESULT,
   SINGLE_NO_RESULT,
   PAGE_HAS_RESULT,
   PAGE_NO_RESULT,
   FINISH;
}
