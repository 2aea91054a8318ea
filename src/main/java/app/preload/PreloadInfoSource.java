/*
 * Returns the PreloadInfo for a given index, or may return null.
 */
package app.preload;

import org.jetbrains.annotations.Nullable;

public interface PreloadInfoSource {
    @Nullable
    PreloadInfo getPreloadInfo(int index);
}
