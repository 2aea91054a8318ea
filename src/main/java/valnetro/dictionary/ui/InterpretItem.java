/*
 * Holds an immutable pair of title and content strings with value semantics. Two items are equal
 * exactly when both strings are equal, and hashCode combines the same two fields, so equal items
 * land in the same hash bucket of a set or map.
 */
package valnetro.dictionary.ui;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InterpretItem {
    @NotNull
    public final String title;
    /**
     * 内容
     */
    @NotNull
    public final String content;

    public InterpretItem(@NotNull String title, @NotNull String content) {
        this.title = title;
        this.content = content;
    }

    @NotNull
    public final String getContent() {
        return content;
    }

    @NotNull
    public final String getTitle() {
        return title;
    }

    /**
     * Identity returns true at once; otherwise the other object must be an InterpretItem with an
     * equal title and an equal content.
     */
    @Override
    public boolean equals(@Nullable Object o) {
        if (this != o) {
            if (o instanceof InterpretItem) {
                InterpretItem other = (InterpretItem) o;
                if (Intrinsics.areEqual(title, other.title)
                        && Intrinsics.areEqual(content, other.content)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Computes 31 × title hash + content hash, using 0 for a null field; e.g. field hashes 2
        // and 5 give 67.
        String title = this.title;
        int result = (title != null ? title.hashCode() : 0) * 31;
        String content = this.content;
        return result + (content != null ? content.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return "InterpretItem(title=" + title + ", content=" + content + ")";
    }
}
