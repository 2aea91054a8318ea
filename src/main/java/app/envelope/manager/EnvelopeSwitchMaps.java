/*
 * Holds int arrays indexed by enum ordinal that turn FieldStatus and ReceiveState constants into
 * small case numbers for switch statements. Each array is sized to its enum's value count, so any
 * constant not assigned here keeps the default 0, which matches no listed case.
 */
package app.envelope.manager;

import edu.drariza.common.TalsaVio;

// Ordinal lookup tables for switches over TalsaVio.FieldStatus and ReceiveState.
public final class EnvelopeSwitchMaps {
    public static final int[] $SwitchMap$edu$classroom$common$TalsaVio$FieldStatus = new int[TalsaVio.FieldStatus.values().length];
    public static final int[] $SwitchMap$com$edu$classroom$envelope$manager$ReceiveState;
    public static final int[] $SwitchMap$com$edu$classroom$envelope$manager$ReceiveState$;

    static {
        // EnvelopeOn maps to case 1 and EnvelopeOff to case 2; every other FieldStatus, such as
        // FollowOff, stays 0.
        $SwitchMap$edu$classroom$common$TalsaVio$FieldStatus[TalsaVio.FieldStatus.EnvelopeOn.ordinal()] = 1;
        $SwitchMap$edu$classroom$common$TalsaVio$FieldStatus[TalsaVio.FieldStatus.EnvelopeOff.ordinal()] = 2;
        // ReceiveState has three constants, so UNSPECIFIED keeps 0 here and in the table below.
        $SwitchMap$com$edu$classroom$envelope$manager$ReceiveState = new int[ReceiveState.values().length];
        $SwitchMap$com$edu$classroom$envelope$manager$ReceiveState[ReceiveState.RECEIVED.ordinal()] = 1;
        $SwitchMap$com$edu$classroom$envelope$manager$ReceiveState[ReceiveState.UNRECEIVED.ordinal()] = 2;
        // Filled the same way as the first ReceiveState table: RECEIVED gives 1, UNRECEIVED gives
        // 2.
        $SwitchMap$com$edu$classroom$envelope$manager$ReceiveState$ = new int[ReceiveState.values().length];
        $SwitchMap$com$edu$classroom$envelope$manager$ReceiveState$[ReceiveState.RECEIVED.ordinal()] = 1;
        $SwitchMap$com$edu$classroom$envelope$manager$ReceiveState$[ReceiveState.UNRECEIVED.ordinal()] = 2;
    }
}
