/*
 * Maps TipPopup orientation ordinals to branch numbers: TOP to 1, BOTTOM to 2 and any other
 * orientation to 0.
 */
package app.popup;

public final class PositionSwitchMap {
   public static final int[] $EnumSwitchMapping$0 = new int[TipPopup.Orientation.values().length];

   static {
      $EnumSwitchMapping$0[TipPopup.Orientation.TOP.ordinal()] = 1;
      $EnumSwitchMapping$0[TipPopup.Orientation.BOTTOM.ordinal()] = 2;
   }
}
