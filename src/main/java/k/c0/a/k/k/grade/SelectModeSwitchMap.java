package k.c0.a.k.k.grade;

// Maps SelectMode ordinals to switch branch numbers.
public final class SelectModeSwitchMap {
    /**
     * NO_RESELECT keeps the array default 0, so it maps to no branch.
     */
    public static final int[] WhenMappings = new int[SelectMode.values().length];

    static {
        WhenMappings[SelectMode.RESELECT.ordinal()] = 1;
        WhenMappings[SelectMode.CANCEL_RESELECT.ordinal()] = 2;
    }
}
