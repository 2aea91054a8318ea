/*
 * Receives the single PreviewFrame that SimpleCamera keeps and refills for each delivery.
 */
package app.bralarix.capture;

import org.jetbrains.annotations.NotNull;

/**
 * 表示返回preview时的监听器
 */
public interface PreviewListener {

    void onPreviewFrame2(@NotNull PreviewFrame previewFrame);
}
