/*
 * Lookup table that turns an AvailabilityState ordinal into a case number: AVAILABLE gives 1, LOST
 * gives 2, and any other constant stays 0.
 */
package app.init;

import app.classroom.status.AvailabilityState;

/**
 * Maps {@link AvailabilityState} constants to switch case labels.
 */
public final class StateSwitchMap {
    public static final int[] $SwitchMap$app$state$AvailabilityState = new int[AvailabilityState.values().length];

    static {
        $SwitchMap$app$state$AvailabilityState[AvailabilityState.AVAILABLE.ordinal()] = 1;
        $SwitchMap$app$state$AvailabilityState[AvailabilityState.LOST.ordinal()] = 2;
    }
}
