package app.toast;

// Maps toast gravities to switch case indices.
public final class ToastGravitySwitchMap {
  /**
   * DEFAULT is unlisted and stays 0, apart from the case values 1 and 2.
   */
  public static final int[] $SwitchMap$app$toast$ToastGravity = new int[ToastGravity.values().length];

  static {
    $SwitchMap$app$toast$ToastGravity[ToastGravity.TOP.ordinal()] = 1;
    $SwitchMap$app$toast$ToastGravity[ToastGravity.CENTER.ordinal()] = 2;
  }
}
