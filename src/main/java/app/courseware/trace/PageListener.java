/*
 * Receives page changes, preload range changes, and page events carrying a disable flag and a
 * message.
 */
package app.courseware.trace;

import org.jetbrains.annotations.NotNull;

public interface PageListener {
    void onPageChanged(int pageIndex);

    void onPageRangeChanged(int preLoadIndex, int postLoadIndex);

    void onPageEvent(boolean isDisable, @NotNull String message);
}
