package lib.social.share.sdk.kit.impl.event;

import lib.social.share.sdk.core.impl.util.Logger;

/**
 * Stands in for the outside share SDK's timing statistics (no registry serves the SDK): startTime is the
 * start of the current share; a result (1 done, 3 failed) and its duration go to the log.
 */
public final class ShareStatistics {
    public static long startTime;

    private ShareStatistics() {
    }

    public static void reportResult(int result, long duration) {
        Logger.log("ShareStatistics", "result " + result + " after " + duration + " ms");
    }
}
