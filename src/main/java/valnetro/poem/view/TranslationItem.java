/*
 * Pairs a non-null translation title and content as a value type with field-wise equality.
 * PoemViewFactory numbers one row per item and hides the content view when the content is blank.
 */
package valnetro.poem.view;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class TranslationItem {
    @NotNull
    public final String title;
    @NotNull
    public final String content;

    public TranslationItem(@NotNull String title, @NotNull String content) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(content, "content");
        this.title = title;
        this.content = content;
    }

    @NotNull
    public final String getContent() {
        return this.content;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Equal when it is the same object, or another TranslationItem whose title and content
        // both match as strings.
        if (this != other) {
            if (other instanceof TranslationItem) {
                TranslationItem item = (TranslationItem)other;
                if (Intrinsics.areEqual(this.title, item.title) && Intrinsics.areEqual(this.content, item.content)) {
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
        String title = this.title;
        int contentHash = 0;
        // Combines as 31 * title hash + content hash: title "a" (97) and content "b" (98) give
        // 3007 + 98 = 3105.
        int result = ((title != null ? title.hashCode() : 0) * 31);
        String content = this.content;
        if (content != null) {
            contentHash = content.hashCode();
        }

        return result + contentHash;
    }

    @Override
    @NotNull
    public String toString() {
        // Prints both fields unquoted, so a title that contains a comma can be hard to tell apart
        // in logs.
        return "TranslationItem(title=" + this.title + ", content=" + this.content + ")";
    }
}
