package app.search.sdk;

import org.jetbrains.annotations.NotNull;

/**
 * Stands in for the photo search SDK's entry point (outside code that no registry serves). The
 * search runs in the app's own chains (app.switchmap2) against the search server; this stand-in
 * only records that the SDK was started.
 */
public final class SearchSdk {

    @NotNull
    public static final SearchSdk instance = new SearchSdk();

    private boolean initialized;

    public final void initialize() {
        initialized = true;
    }
}
