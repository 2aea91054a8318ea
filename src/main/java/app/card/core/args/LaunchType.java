package app.card.core.args;

import java.io.Serializable;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Where a dictionary card was opened from: a voice word query (keyed by the speech message id), a
 * point-and-read lookup, or not known. The reporters tell "audio" and "point" lookups apart by it.
 */
public abstract class LaunchType implements Serializable {

    public static final class Unknown extends LaunchType {
        @NotNull
        public static final Unknown INSTANCE = new Unknown();

        private Unknown() {
        }
    }

    public static final class WordQuery extends LaunchType {
        @Nullable
        public final String messageId;

        public WordQuery(@Nullable String messageId) {
            this.messageId = messageId;
        }

        @Nullable
        public final String getMessageId() {
            return this.messageId;
        }
    }

    public static final class Point extends LaunchType {
        @Nullable
        public final String source;
        @Nullable
        public final String messageId;
        public final int sequenceId;
        @Nullable
        public final Object dictType;

        public Point(@Nullable String source, @Nullable String messageId, int sequenceId, @Nullable Object dictType) {
            this.source = source;
            this.messageId = messageId;
            this.sequenceId = sequenceId;
            this.dictType = dictType;
        }

        /** The finger lookups keep the sequence id as the text of an int ("" before the first one, then 0). */
        public Point(@Nullable String source, @Nullable String messageId, @Nullable String sequenceId, @Nullable Object dictType) {
            this(source, messageId, toSequenceId(sequenceId), dictType);
        }

        private static int toSequenceId(@Nullable String sequenceId) {
            Integer id = sequenceId == null ? null : StringsKt.toIntOrNull(sequenceId);
            return id == null ? 0 : id;
        }

        @Nullable
        public final String getSource() {
            return this.source;
        }

        @Nullable
        public final String getMessageId() {
            return this.messageId;
        }

        public final int getSequenceId() {
            return this.sequenceId;
        }

        @Nullable
        public final Object getDictType() {
            return this.dictType;
        }
    }
}
