/*
 * Immutable inbox position made of a sequence index and a creation time. It is built from a pushed
 * payload, from stored preferences, or taken as the shared empty value. Ordering uses only the
 * index, while equality and hashing use both fields, so two cursors can compare as 0 yet be
 * unequal. The empty cursor has index -1 and createAt 0, so a first payload with index 0 counts as
 * the next one in sequence for InboxProcessor.
 */
package inbox;

import com.welsato.h.inbox_payload.proto.PB_InboxPayload$InboxPayload;

import app.inbox2.InboxPrefs;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class InboxCursor implements Comparable<InboxCursor> {
    @NotNull
    public static final InboxCursorFactory FACTORY = new InboxCursorFactory(null);
    @NotNull
    public static final InboxCursor EMPTY = new InboxCursor(-1, 0);
    public final long createAt;
    public final long index;

    /**
     * The argument order is index first, then createAt, which is the reverse of the field
     * declarations, so callers must not swap them.
     */
    public InboxCursor(long index, long createAt) {
        this.index = index;
        this.createAt = createAt;
    }

    public final long getCreateAt() {
        return this.createAt;
    }

    public final long getIndex() {
        return this.index;
    }

    @Override
    public int compareTo(@NotNull InboxCursor other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Example: index 5 against 7 gives -1. createAt is ignored here, so (5, 100) and (5, 200)
        // compare as 0 even though equals says they differ.
        return this.index < other.index ? -1 : (this.index == other.index ? 0 : 1);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof InboxCursor) {
                InboxCursor that = (InboxCursor) other;
                if (this.index == that.index && this.createAt == that.createAt) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int indexHash = Long.hashCode(this.index);
        // Combines the two long hashes with the usual 31 multiplier, so cursors that are equal
        // under equals get the same hash.
        return indexHash * 31 + Long.hashCode(this.createAt);
    }

    @Override
    @NotNull
    public String toString() {
        return "InboxCursor(index=" + this.index + ", createAt=" + this.createAt + ")";
    }


    public static final class InboxCursorFactory {
        public InboxCursorFactory() {
        }

        @NotNull
        public final InboxCursor fromPayload(@NotNull PB_InboxPayload$InboxPayload payload) {
            Intrinsics.checkNotNullParameter(payload, "payload");
            return new InboxCursor(payload.index, payload.createAt);
        }

        @NotNull
        public final InboxCursor fromSp(@NotNull InboxPrefs inboxSp) {
            Intrinsics.checkNotNullParameter(inboxSp, "inboxSp");
            // The stored index comes from getInboxCursor and the time from getInboxCreateAt,
            // matching the two setters InboxCursorManager.updateCursor writes.
            return new InboxCursor(inboxSp.getInboxCursor(), inboxSp.getInboxCreateAt());
        }

        @NotNull
        public final InboxCursor getEmptyCursor() {
            return InboxCursor.EMPTY;
        }

        /**
         * Kotlin synthetic constructor: the marker is ignored, and FACTORY is created through it
         * with null.
         */
        public InboxCursorFactory(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
