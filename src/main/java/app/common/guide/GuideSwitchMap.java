/*
 * Holds three lookup tables, filled once when the class loads and indexed by enum ordinal. They
 * map NewUserGuideView Shape and Placement constants to small case numbers that switch statements
 * can branch on.
 */
package app.common.guide;

import com.fenrozo.commonbusiness.context.guide.NewUserGuideView;

public final class GuideSwitchMap {
    /**
     * Sized by the number of Shape values, so every constant has a slot. Only CIRCLE is set, to 1,
     * and every other shape reads 0.
     */
    public static final int[] $SwitchMap$com$legend$commonbusiness$context$guide$NewUserGuideView$Shape = new int[NewUserGuideView.Shape.values().length];
    public static final int[] $SwitchMap$com$legend$commonbusiness$context$guide$NewUserGuideView$Shape$;
    public static final int[] $SwitchMap$com$legend$commonbusiness$context$guide$NewUserGuideView$Placement;

    static {
        $SwitchMap$com$legend$commonbusiness$context$guide$NewUserGuideView$Shape[NewUserGuideView.Shape.CIRCLE.ordinal()] = 1;
        // A second Shape table that numbers RECT as 1 and CIRCLE as 2; any other shape stays 0.
        $SwitchMap$com$legend$commonbusiness$context$guide$NewUserGuideView$Shape$ = new int[NewUserGuideView.Shape.values().length];
        $SwitchMap$com$legend$commonbusiness$context$guide$NewUserGuideView$Shape$[NewUserGuideView.Shape.RECT.ordinal()] = 1;
        $SwitchMap$com$legend$commonbusiness$context$guide$NewUserGuideView$Shape$[NewUserGuideView.Shape.CIRCLE.ordinal()] = 2;
        // Numbers the six listed placements 1 to 6 in the order TOP, BOTTOM, LEFT_TOP, RIGHT_TOP,
        // LEFT_BOTTOM, RIGHT_BOTTOM; any placement not listed maps to 0.
        $SwitchMap$com$legend$commonbusiness$context$guide$NewUserGuideView$Placement = new int[NewUserGuideView.Placement.values().length];
        $SwitchMap$com$legend$commonbusiness$context$guide$NewUserGuideView$Placement[NewUserGuideView.Placement.TOP.ordinal()] = 1;
        $SwitchMap$com$legend$commonbusiness$context$guide$NewUserGuideView$Placement[NewUserGuideView.Placement.BOTTOM.ordinal()] = 2;
        $SwitchMap$com$legend$commonbusiness$context$guide$NewUserGuideView$Placement[NewUserGuideView.Placement.LEFT_TOP.ordinal()] = 3;
        $SwitchMap$com$legend$commonbusiness$context$guide$NewUserGuideView$Placement[NewUserGuideView.Placement.RIGHT_TOP.ordinal()] = 4;
        $SwitchMap$com$legend$commonbusiness$context$guide$NewUserGuideView$Placement[NewUserGuideView.Placement.LEFT_BOTTOM.ordinal()] = 5;
        $SwitchMap$com$legend$commonbusiness$context$guide$NewUserGuideView$Placement[NewUserGuideView.Placement.RIGHT_BOTTOM.ordinal()] = 6;
    }
}
