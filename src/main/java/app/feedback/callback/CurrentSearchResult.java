/*
 * Keeps one image search result extra in a static field shared by the whole process; setExtra
 * overwrites it, and getExtra returns the latest value, or null before any set.
 */
package app.feedback.callback;

import com.cyrerio.photosearchbiz.core.model.ImageSearchResultExtra;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CurrentSearchResult {
    public static ImageSearchResultExtra extra;
    @NotNull
    public static final CurrentSearchResult INSTANCE = new CurrentSearchResult();

    public final void setExtra(@NotNull ImageSearchResultExtra imageSearchResultExtra) {
        extra = imageSearchResultExtra;
    }

    @Nullable
    public final ImageSearchResultExtra getExtra() {
        return extra;
    }
}
