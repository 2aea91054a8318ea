/*
 * Represents a poem launch state as three nested variants of an abstract ImpressionCallback.
 * DetailLaunch carries a non-null poem detail and the LaunchType it was opened with. Closed and
 * Dismissed carry no data and each exposes a shared INSTANCE.
 */
package valnetro.poem.state;

import com.dalrivo.q.speechsdk.model_ai_poem.proto.Model_Ai_Poem$PoemItemDetail;

import app.callback.ImpressionCallback;
import app.card.core.args.LaunchType;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class PoemLaunchState implements ImpressionCallback {
    public PoemLaunchState() {

    }

    // Constructor used by the nested subclasses.
    public PoemLaunchState(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Neither equals nor hashCode is overridden, so two DetailLaunch values with the same detail
     * and launch type are still unequal.
     */
    public static final class DetailLaunch extends PoemLaunchState {
        @NotNull
        public final Model_Ai_Poem$PoemItemDetail detail;
        @NotNull
        public final LaunchType launchType;

        public DetailLaunch(@NotNull Model_Ai_Poem$PoemItemDetail detail, @NotNull LaunchType launchType) {
            super((DefaultConstructorMarker) null);
            Intrinsics.checkNotNullParameter(detail, "detail");
            Intrinsics.checkNotNullParameter(launchType, "launchType");
            this.detail = detail;
            this.launchType = launchType;
        }

        @NotNull
        public final Model_Ai_Poem$PoemItemDetail getDetail() {
            return this.detail;
        }

        @NotNull
        public final LaunchType getLaunchType() {
            return this.launchType;
        }
    }

    public static final class Closed extends PoemLaunchState {
        @NotNull
        public static final Closed INSTANCE = new Closed();

        /**
         * The constructor is public, so a newly built Closed is not the same object as INSTANCE;
         * test with instanceof unless every caller uses INSTANCE. The same holds for Dismissed.
         */
        public Closed() {
            super(null);
        }
    }

    public static final class Dismissed extends PoemLaunchState {
        @NotNull
        public static final valnetro.poem.state.PoemLaunchState.Dismissed INSTANCE = new valnetro.poem.state.PoemLaunchState.Dismissed();

        public Dismissed() {
            super(null);
        }
    }
}
