package app.webcache;

/**
 * The web resource cache's manager, as far as its readers use it: whether reads from the cache are
 * logged (WebResponses logs each served entry and each stream close under "TTPreload_util" while it
 * is on). Off until a debug set-up turns it on.
 */
public final class ResourceCacheManager {
    public static volatile boolean logEnabled;

    private ResourceCacheManager() {
    }
}
