/*
 * Maps StepAction ordinals to branch numbers: SHOW to 1, NEXT to 2, CONFIRM to 3 and any other
 * constant to 0.
 */
package app.state;

import app.step.StepAction;

public final class ActionSwitchMap {
   public static final int[] $EnumSwitchMapping$0 = new int[StepAction.values().length];

   static {
      $EnumSwitchMapping$0[StepAction.SHOW.ordinal()] = 1;
      $EnumSwitchMapping$0[StepAction.NEXT.ordinal()] = 2;
      $EnumSwitchMapping$0[StepAction.CONFIRM.ordinal()] = 3;
   }
}
