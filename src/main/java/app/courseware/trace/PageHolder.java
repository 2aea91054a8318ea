/*
 * Gives access to the current and next page, each as a nullable PageCount.
 */
package app.courseware.trace;

import org.jetbrains.annotations.Nullable;

public final class PageHolder {

    @Nullable
    public final PageCount getCurrentPage() {
        throw null;
    }

    @Nullable
    public final PageCount getNextPage() {
        throw null;
    }
}
