/*
 * Records the order of visited pages in one shared list and answers which page came before a given
 * one.
 */
package app.search.perf;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PageStack {
    public static final List<String> pageStack;
    @NotNull
    public static final PageStack INSTANCE;

    /**
     * Skips a page equal to the last entry, so consecutive repeats collapse, but the list only
     * ever grows.
     */
    public final void push(@NotNull String page) {
        String lastPage = CollectionsKt.lastOrNull(pageStack);
        if (!Intrinsics.areEqual(lastPage, page)) {
            pageStack.add(page);
        }

    }

    /**
     * Scans backward and returns the entry before the latest occurrence: [A, B, C, B] with B gives
     * C. Returns an empty string for fewer than two entries, or when page appears only first or
     * not at all.
     */
    @NotNull
    public final String getPreviousPage(@NotNull String page) {
        if (!pageStack.isEmpty() && pageStack.size() != 1) {
            for (int i = pageStack.size() - 1; i > 0; --i) {
                if (Intrinsics.areEqual(pageStack.get(i), page)) {
                    return pageStack.get(i - 1);
                }
            }
        }

        return "";
    }

    static {
        INSTANCE = new PageStack();
        pageStack = new ArrayList<>();
    }
}
