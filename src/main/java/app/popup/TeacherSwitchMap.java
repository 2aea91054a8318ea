/*
 * Three ordinal-to-branch tables for TeacherViewModel enums: the actions LEARN, ANSWER and LEAVE
 * map to 1 to 3, the content types VIDEO and WHITE_BOARD to 1 and 2, and the connection states
 * CONNECTED and CONNECTING to 1 and 2.
 */
package app.popup;

import com.fenrozo.business.studyroom.viewmodel.TeacherViewModel;

public final class TeacherSwitchMap {
   public static final int[] $EnumSwitchMapping$0 = new int[TeacherViewModel.TeacherAction.values().length];
   public static final int[] $EnumSwitchMapping$1;
   public static final int[] $EnumSwitchMapping$2;

   static {
      $EnumSwitchMapping$0[TeacherViewModel.TeacherAction.LEARN.ordinal()] = 1;
      $EnumSwitchMapping$0[TeacherViewModel.TeacherAction.ANSWER.ordinal()] = 2;
      $EnumSwitchMapping$0[TeacherViewModel.TeacherAction.LEAVE.ordinal()] = 3;
      // Constants not listed in a table keep the default 0.
      $EnumSwitchMapping$1 = new int[TeacherViewModel.ContentType.values().length];
      $EnumSwitchMapping$1[TeacherViewModel.ContentType.VIDEO.ordinal()] = 1;
      $EnumSwitchMapping$1[TeacherViewModel.ContentType.WHITE_BOARD.ordinal()] = 2;
      $EnumSwitchMapping$2 = new int[TeacherViewModel.ConnectionState.values().length];
      $EnumSwitchMapping$2[TeacherViewModel.ConnectionState.CONNECTED.ordinal()] = 1;
      $EnumSwitchMapping$2[TeacherViewModel.ConnectionState.CONNECTING.ordinal()] = 2;
   }
}
