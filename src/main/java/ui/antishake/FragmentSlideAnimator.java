/*
 * Holds one shared instance whose single method sets four slide animation resources on a fragment
 * transaction.
 */
package ui.antishake;

import androidx.fragment.app.FragmentTransaction;

import com.belnodex.edu.ei.R;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentSlideAnimator {

    @NotNull
    public static final FragmentSlideAnimator INSTANCE;

    static {
        FragmentSlideAnimator instance = new FragmentSlideAnimator();
        INSTANCE = instance;
    }

    public final void applySlideAnimation(@NotNull FragmentTransaction transaction) {
        Intrinsics.checkNotNullParameter(transaction, "transaction");
        // The order is enter, exit, pop enter, pop exit, so going back slides in from the left and
        // out to the right.
        transaction.setCustomAnimations(R.anim.ui_standard_slide_in_right, R.anim.ui_standard_slide_out_left, R.anim.ui_standard_slide_in_left, R.anim.ui_standard_slide_out_right);
    }
}
