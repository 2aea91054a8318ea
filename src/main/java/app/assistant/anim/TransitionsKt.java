/*
 * Builds the assistant's layout transition: a bounds change and a fade pair run together, all
 * driven by the standard ease-in-out curve.
 */
package app.assistant.anim;

import android.animation.TimeInterpolator;

import androidx.transition.ChangeBounds;
import androidx.transition.Fade;
import androidx.transition.Transition;
import androidx.transition.TransitionSet;

import com.fenrozo.business.voiceassistant.anim.SequentialTransitionSet;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class TransitionsKt {

    /**
     * A += style helper that appends the transition to the receiver set after null checks.
     */
    public static final void plusAssign(@NotNull TransitionSet $this$plusAssign,
                                        @NotNull Transition transition) {
        Intrinsics.checkNotNullParameter($this$plusAssign, "$this$plusAssign");
        Intrinsics.checkNotNullParameter(transition, "transition");
        $this$plusAssign.addTransition(transition);

    }

    @NotNull
    public static final Transition createTransition() {
        TransitionSet transitionSet = new TransitionSet();
        // Together ordering starts ChangeBounds and the fade set at the same time.
        transitionSet.setOrdering(TransitionSet.ORDERING_TOGETHER);
        TimeInterpolator lazyInterpolator = Interpolators
                .lazyInterpolator();
        // The interpolator is set before any children are added; TransitionSet passes it on to
        // each child, including children added later.
        transitionSet.setInterpolator(lazyInterpolator);
        plusAssign(transitionSet, new ChangeBounds());

        SequentialTransitionSet fades = new SequentialTransitionSet();

        // Fade(2) is Fade.OUT and Fade(1) is Fade.IN; they are added in that order, out first.
        fades.addTransition(new Fade(2));
        fades.addTransition(new Fade(1));
        Unit unit = Unit.INSTANCE;
        plusAssign(transitionSet, fades);
        return transitionSet;
    }
}
