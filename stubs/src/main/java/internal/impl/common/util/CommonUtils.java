package internal.impl.common.util;

import java.util.Collection;

/**
 * Stand-in for the deep link SDK's common helpers (internal.impl.common.util.CommonUtils). Only the
 * member the SDK's ability builder calls.
 */
public final class CommonUtils {
    private CommonUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
