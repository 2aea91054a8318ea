/*
 * Lookup table from a LoginStatus ordinal to a case number: SUCCESS gives 1, CHILD_SELECT 2, FAIL
 * 3, and any other constant stays 0.
 */
package app.input.switchmap;

import k.c0.a.k.login.LoginStatus;

/**
 * Maps {@link LoginStatus} constants to switch case labels.
 */
public final class ResultSwitchMap {
    public static final int[] $SwitchMap$app$input$result$SelectResult = new int[LoginStatus.values().length];

    static {
        $SwitchMap$app$input$result$SelectResult[LoginStatus.SUCCESS.ordinal()] = 1;
        $SwitchMap$app$input$result$SelectResult[LoginStatus.CHILD_SELECT.ordinal()] = 2;
        $SwitchMap$app$input$result$SelectResult[LoginStatus.FAIL.ordinal()] = 3;
    }
}
