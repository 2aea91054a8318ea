/*
 * Holds a lookup table from a RefreshState ordinal to a case number: four states get 1 to 4.
 */
package app.refresh;

import com.scwang.smart.refresh.layout.constant.RefreshState;

// Maps refresh states to switch case indices.
public final class RefreshStateSwitchMap {
  /**
   * The table is sized by the enum's value count, so every ordinal is a valid index. States not
   * set below keep 0.
   */
  public static final int[] $SwitchMap$com$scwang$smart$refresh$layout$constant$RefreshState =
      new int[RefreshState.values().length];

  static {
    $SwitchMap$com$scwang$smart$refresh$layout$constant$RefreshState[RefreshState.PullDownToRefresh.ordinal()] = 1;
    $SwitchMap$com$scwang$smart$refresh$layout$constant$RefreshState[RefreshState.ReleaseToRefresh.ordinal()] = 2;
    $SwitchMap$com$scwang$smart$refresh$layout$constant$RefreshState[RefreshState.Refreshing.ordinal()] = 3;
    $SwitchMap$com$scwang$smart$refresh$layout$constant$RefreshState[RefreshState.RefreshFinish.ordinal()] = 4;
  }
}
