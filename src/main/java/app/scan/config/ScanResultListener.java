/*
 * Callbacks for the outcome of a capture: retry, dismiss, or a result given either as a file path
 * or as a bitmap, each with an optional SearchType and a required Facing.
 */
package app.scan.config;

import android.graphics.Bitmap;

import app.search.mode.SearchType;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import search.sdk.image.Facing;

public interface ScanResultListener {

    void onRetry();

    void onDismiss();

    void onPathResult(
            @NotNull String filePath,
            @Nullable SearchType searchType,
            @NotNull Facing facing
    );

    void onImageResult(
            @Nullable Bitmap bitmap,
            @Nullable SearchType searchType,
            @NotNull Facing facing
    );

}
