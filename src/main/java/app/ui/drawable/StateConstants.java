/*
 * Holds a shared one-entry state set for the Android checked state.
 */
package app.ui.drawable;

/**
 * 记录State集合.
 */
public final class StateConstants {

    public static final int[] CHECKED_STATE = {android.R.attr.state_checked};
}
