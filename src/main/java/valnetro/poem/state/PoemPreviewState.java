/*
 * Wraps a poem preview in a state type that implements ImpressionFilter; PreviewLoaded is its only
 * variant and may hold a null preview.
 */
package valnetro.poem.state;

import com.dalrivo.q.speechsdk.model_ai_poem.proto.Model_Ai_Poem$PoemItemPreview;

import app.callback.ImpressionFilter;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class PoemPreviewState implements ImpressionFilter {
    public PoemPreviewState() {


    }

    // Constructor used by the nested subclasses.
    public PoemPreviewState(DefaultConstructorMarker marker) {
        this();
    }

    public static final class PreviewLoaded extends PoemPreviewState {
        @Nullable
        public final Model_Ai_Poem$PoemItemPreview preview;

        /**
         * Null is accepted without a check, so readers of getPreview must handle a loaded state
         * with no preview. Equality is by identity, because equals is not overridden.
         */
        public PreviewLoaded(@Nullable Model_Ai_Poem$PoemItemPreview preview) {
            super((kotlin.jvm.internal.DefaultConstructorMarker) null);
            this.preview = preview;
        }

        @Nullable
        public final Model_Ai_Poem$PoemItemPreview getPreview() {
            return this.preview;
        }
    }


}
