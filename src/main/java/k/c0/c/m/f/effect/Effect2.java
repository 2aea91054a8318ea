/*
 * Models the effects a screen can receive as plain values: one effect carries a LectureResult, and
 * two carry no data and are shared as INSTANCE singletons. Value equality lets consumers compare
 * or deduplicate effects.
 */
package k.c0.c.m.f.effect;

import app.callback.ImpressionCallback;
import k.c0.c.m.f.event.LectureResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class Effect2 implements ImpressionCallback {
    public Effect2() {
    }

    /**
     * The marker argument is ignored; each subclass passes null here and gets the same result as
     * from the no-argument constructor.
     */
    public Effect2(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * 携带订阅结果的效果
     */
    public static final class SubscribeEffect extends Effect2 {
        @NotNull
        public final LectureResult result;

        public SubscribeEffect(@NotNull LectureResult subscribeResult) {
            super(null);
            this.result = subscribeResult;
        }

        @NotNull
        public final LectureResult getResult() {
            return this.result;
        }

        /**
         * Two SubscribeEffects are equal when their results are equal, so two effects wrapping
         * equal results count as one in a set.
         */
        public boolean equals(@Nullable Object o) {
            if (this != o) {
                if (o instanceof Effect2.SubscribeEffect) {
                    Effect2.SubscribeEffect other = (Effect2.SubscribeEffect) o;
                    if (Intrinsics.areEqual(this.result, other.result)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        public int hashCode() {
            LectureResult result = this.result;
            return result != null ? result.hashCode() : 0;
        }

        @NotNull
        public String toString() {
            return "SubscribeEffect(subscribeResult=" + this.result + ")";
        }
    }

    /**
     * NoneEffect and DismissEffect do not override equals, so they compare by identity; use
     * INSTANCE rather than new, since a fresh instance never equals it.
     */
    public static final class NoneEffect extends Effect2 {
        @NotNull
        public static final Effect2.NoneEffect INSTANCE = new Effect2.NoneEffect();

        public NoneEffect() {
            super(null);
        }
    }

    public static final class DismissEffect extends Effect2 {
        @NotNull
        public static final Effect2.DismissEffect INSTANCE = new Effect2.DismissEffect();

        public DismissEffect() {
            super(null);
        }
    }
}
