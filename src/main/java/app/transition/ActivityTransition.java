/*
 * Picks an enter and an exit animation resource for an integer mode and passes them to
 * Activity.overridePendingTransition. One table covers moving forward and another covers going
 * back. A null activity makes either method a no-op. The resource fields are public, static and
 * not final, so assigning one changes every later call.
 */
package app.transition;

import android.app.Activity;

import com.belnodex.edu.ei.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ActivityTransition {
    @NotNull
    public static final ActivityTransition INSTANCE = new ActivityTransition();
    
    public static int SLIDE_IN_LEFT = R.anim.ui_standard_slide_in_left;
    public static int SLIDE_OUT_RIGHT = R.anim.ui_standard_slide_out_right;
    public static int SLIDE_IN_RIGHT = R.anim.ui_standard_slide_in_right;
    public static int SLIDE_OUT_LEFT = R.anim.ui_standard_slide_out_left;
    public static int SLIDE_IN_BOTTOM = R.anim.ui_standard_slide_in_bottom;
    public static int SLIDE_OUT_BOTTOM = R.anim.ui_standard_slide_out_bottom;
    public static int SLIDE_SILENT_BOTTOM = R.anim.ui_standard_slide_silent_bottom;
    public static int SLIDE_NONE = R.anim.ui_standard_slide_none;
    
    
    /**
     * Forward table: -1 uses none/none; 0 and any unlisted mode, including 3, use in left/out
     * right; 1 uses in right/out left; 2 uses silent bottom/out bottom; 4 returns before
     * overriding. overridePendingTransition only affects a transition just started by
     * startActivity or finish, so call this right after one of them.
     */
    public final void applyTransition(@Nullable Activity activity, int transitionMode) {
        if (activity == null) {
            return;
        }
        
        // Zero is only an initial value; every path that reaches the override assigns both.
        int enterAnim = 0;
        int exitAnim = 0;
        switch (transitionMode) {
            case -1:
                enterAnim = SLIDE_NONE;
                exitAnim = SLIDE_NONE;
                break;
            case 0:
                enterAnim = SLIDE_IN_LEFT;
                exitAnim = SLIDE_OUT_RIGHT;
                break;
            case 1:
                enterAnim = SLIDE_IN_RIGHT;
                exitAnim = SLIDE_OUT_LEFT;
                break;
            case 2:
                enterAnim = SLIDE_SILENT_BOTTOM;
                exitAnim = SLIDE_OUT_BOTTOM;
                break;
            case 4:
                // Mode 4 leaves the pending transition untouched
                return;
            default:
                enterAnim = SLIDE_IN_LEFT;
                exitAnim = SLIDE_OUT_RIGHT;
        }
        activity.overridePendingTransition(enterAnim, exitAnim);
    }
    
    /**
     * Reverse table: -1 uses none/none; 0, 1, 4 and unlisted modes use in right/out left; 2 uses
     * in bottom/silent bottom; 3 uses in left/out right. Unlike the forward table, mode 4 still
     * overrides here.
     */
    public final void applyReverseTransition(@Nullable Activity activity, int transitionMode) {
        if (activity == null) {
            return;
        }
        
        int enterAnim = 0;
        int exitAnim = 0;
        switch (transitionMode) {
            case -1:
                enterAnim = SLIDE_NONE;
                exitAnim = SLIDE_NONE;
                break;
            case 0:
                enterAnim = SLIDE_IN_RIGHT;
                exitAnim = SLIDE_OUT_LEFT;
                break;
            case 1:
                enterAnim = SLIDE_IN_RIGHT;
                exitAnim = SLIDE_OUT_LEFT;
                break;
            case 2:
                enterAnim = SLIDE_IN_BOTTOM;
                exitAnim = SLIDE_SILENT_BOTTOM;
                break;
            case 3:
                enterAnim = SLIDE_IN_LEFT;
                exitAnim = SLIDE_OUT_RIGHT;
                break;
            case 4:
                
                // Falls through into default, which assigns the same pair.
                enterAnim = SLIDE_IN_RIGHT;
                exitAnim = SLIDE_OUT_LEFT;
                
            default:
                enterAnim = SLIDE_IN_RIGHT;
                exitAnim = SLIDE_OUT_LEFT;
        }
        activity.overridePendingTransition(enterAnim, exitAnim);
    }
    
    
}
