package app.input.switchmap;

import app.input.result.SelectResult;

/**
 * Maps {@link SelectResult} constants to switch case labels.
 */
public final class ResultSwitchMap {
    public static final int[] $SwitchMap$app$input$result$SelectResult = new int[SelectResult.values().length];

    static {
        $SwitchMap$app$input$result$SelectResult[SelectResult.SUCCESS.ordinal()] = 1;
        $SwitchMap$app$input$result$SelectResult[SelectResult.CHILD_SELECT.ordinal()] = 2;
        $SwitchMap$app$input$result$SelectResult[SelectResult.FAIL.ordinal()] = 3;
    }
}
