/*
 * Models speech results as list items. An abstract base holds a mutable finished flag. Two
 * subclasses wrap a Chinese or an English BralaRix sentence result together with its message id,
 * sequence id and an index. Each subclass returns its index from getItemType, which the multi-item
 * adapter entity interface reads as the item type. The constructors taking a mask and a
 * DefaultConstructorMarker fill in default arguments: a set mask bit replaces the matching
 * argument with its default.
 */
package speech.model;

import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$BralaRixSentenceCnResult;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$BralaRixSentenceEnResult;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public abstract class SpeechResult implements com.chad.library.adapter.base.entity.MultiItemEntity {
    static {
        new Companion(null);
    }

    /**
     * Mutable after construction through setFinished; both subclasses start with it false.
     */
    public boolean finished;

    public SpeechResult(boolean finished) {
        this.finished = finished;
    }

    public final void setFinished(final boolean value) {
        this.finished = value;
    }

    public final boolean isFinished() {
        return this.finished;
    }

    // Default-argument constructor: bit 0 of the mask selects the default for finished.
    public SpeechResult(final boolean finished, final int mask, final DefaultConstructorMarker marker) {
        // Example: mask 1 gives finished false whatever is passed; mask 0 keeps the passed value.
        this(((mask & 1) != 0) ? false : finished);
    }

    /**
     * Chinese sentence result; content, messageId and sequenceId must be non-null.
     */
    public static final class BralaRixCnResult extends SpeechResult {
        /**
         * Returned by getItemType; defaults to 0 when the masked constructor omits it.
         */
        public final int index;

        @NotNull
        public final PB_QuerySdk$BralaRixSentenceCnResult content;

        @NotNull
        public final String messageId;

        @NotNull
        public final String sequenceId;

        public BralaRixCnResult(@NotNull final PB_QuerySdk$BralaRixSentenceCnResult content, @NotNull final String messageId, @NotNull final String sequenceId, final int index) {
            // Mask 1 makes the base use its default, so every new result starts unfinished; the
            // false passed here is ignored.
            super(false, 1, null);
            Intrinsics.checkNotNullParameter(content, "content");
            Intrinsics.checkNotNullParameter(messageId, "messageId");
            Intrinsics.checkNotNullParameter(sequenceId, "sequenceId");
            this.content = content;
            this.messageId = messageId;
            this.sequenceId = sequenceId;
            this.index = index;
        }

        public @NotNull
        final PB_QuerySdk$BralaRixSentenceCnResult getContent() {
            return this.content;
        }

        public @NotNull
        final String getMessageId() {
            return this.messageId;
        }

        public @NotNull
        final String getSequenceId() {
            return this.sequenceId;
        }

        /**
         * Exposes index through getItemType().
         */
        @Override
        public int getItemType() {
            return this.index;
        }

        public BralaRixCnResult(final PB_QuerySdk$BralaRixSentenceCnResult content, final String messageId, final String sequenceId, final int index, final int mask, final DefaultConstructorMarker marker) {
            // Mask bit 8 marks index as omitted. Example: mask 8 with index 5 gives index 0, and
            // mask 0 keeps 5. Content and ids still pass through the null checks.
            this(content, messageId, sequenceId, ((mask & 8) != 0) ? 0 : index);
        }
    }

    /**
     * English counterpart of BralaRixCnResult, wrapping an English sentence result.
     */
    public static final class BralaRixEnResult extends SpeechResult {
        /**
         * Returned by getItemType; defaults to 1 when omitted, unlike the Chinese result's 0.
         */
        public final int index;

        @NotNull
        public final PB_QuerySdk$BralaRixSentenceEnResult content;

        @NotNull
        public final String messageId;

        @NotNull
        public final String sequenceId;

        public BralaRixEnResult(@NotNull final PB_QuerySdk$BralaRixSentenceEnResult content, @NotNull final String messageId, @NotNull final String sequenceId, final int index) {
            // Same unfinished start as the Chinese result.
            super(false, 1, null);
            Intrinsics.checkNotNullParameter(content, "content");
            Intrinsics.checkNotNullParameter(messageId, "messageId");
            Intrinsics.checkNotNullParameter(sequenceId, "sequenceId");
            this.content = content;
            this.messageId = messageId;
            this.sequenceId = sequenceId;
            this.index = index;
        }

        public @NotNull
        final PB_QuerySdk$BralaRixSentenceEnResult getContent() {
            return this.content;
        }

        public @NotNull
        final String getMessageId() {
            return this.messageId;
        }

        public @NotNull
        final String getSequenceId() {
            return this.sequenceId;
        }

        @Override
        public int getItemType() {
            return this.index;
        }

        public BralaRixEnResult(final PB_QuerySdk$BralaRixSentenceEnResult content, final String messageId, final String sequenceId, final int index, final int mask, final DefaultConstructorMarker marker) {
            // Example: mask 8 with index 5 gives index 1, so a default English item type differs
            // from a default Chinese one.
            this(content, messageId, sequenceId, ((mask & 8) != 0) ? 1 : index);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(final DefaultConstructorMarker marker) {
            this();
        }
    }
}
