/*
 * Each array is indexed by an enum constant's ordinal and holds a 1-based case number, so a switch
 * can branch on plain ints. Slots for constants that are not assigned stay 0, and 0 matches none
 * of the cases. Each array is sized from values().length, so every ordinal has a slot even if an
 * enum gains constants.
 */
package app.room.manager;

import edu.drariza.common.Fsm;
import edu.drariza.common.TalsaVio;
import edu.drariza.common.KickOutType;

/*
 * Ordinal lookup tables for switches over room status, field status and kick-out type.
 */
public final class EnumSwitchMaps {
  /**
   * The room-status entries map Inactive, BeforeTeaching, DuringTeaching, AfterTeaching and Close
   * to 1 through 5, in that order. For example, DuringTeaching's slot holds 3.
   */
  public static final int[] $SwitchMap$edu$classroom$common$Fsm$RoomStatus = new int[Fsm.RoomStatus.values().length];
  public static final int[] $SwitchMap$edu$classroom$common$TalsaVio$FieldStatus;
  public static final int[] $SwitchMap$edu$classroom$common$KickOutType;

  static {
    $SwitchMap$edu$classroom$common$Fsm$RoomStatus[Fsm.RoomStatus.Inactive.ordinal()] = 1;
    $SwitchMap$edu$classroom$common$Fsm$RoomStatus[Fsm.RoomStatus.BeforeTeaching.ordinal()] = 2;
    $SwitchMap$edu$classroom$common$Fsm$RoomStatus[Fsm.RoomStatus.DuringTeaching.ordinal()] = 3;
    $SwitchMap$edu$classroom$common$Fsm$RoomStatus[Fsm.RoomStatus.AfterTeaching.ordinal()] = 4;
    $SwitchMap$edu$classroom$common$Fsm$RoomStatus[Fsm.RoomStatus.Close.ordinal()] = 5;
    // Only three field statuses get case numbers: CloseInfoForce is 1, CloseInfoFallback is 2 and
    // CloseInfoAudit is 3.
    $SwitchMap$edu$classroom$common$TalsaVio$FieldStatus = new int[TalsaVio.FieldStatus.values().length];
    $SwitchMap$edu$classroom$common$TalsaVio$FieldStatus[TalsaVio.FieldStatus.CloseInfoForce.ordinal()] = 1;
    $SwitchMap$edu$classroom$common$TalsaVio$FieldStatus[TalsaVio.FieldStatus.CloseInfoFallback.ordinal()] = 2;
    $SwitchMap$edu$classroom$common$TalsaVio$FieldStatus[TalsaVio.FieldStatus.CloseInfoAudit.ordinal()] = 3;
    // The kick-out types map as ByAudit 1, ByDevice 2 and ByTeacher 3.
    $SwitchMap$edu$classroom$common$KickOutType = new int[KickOutType.values().length];
    $SwitchMap$edu$classroom$common$KickOutType[KickOutType.KickOutTypeByAudit.ordinal()] = 1;
    $SwitchMap$edu$classroom$common$KickOutType[KickOutType.KickOutTypeByDevice.ordinal()] = 2;
    $SwitchMap$edu$classroom$common$KickOutType[KickOutType.KickOutTypeByTeacher.ordinal()] = 3;
  }
}
