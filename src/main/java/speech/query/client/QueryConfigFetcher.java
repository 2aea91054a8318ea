/*
 * Declares the single operation that loads the query config and reports back through optional
 * success and failure callbacks. Defaults stands in for Kotlin default arguments.
 */
package speech.query.client;

import com.dalrivo.q.speechsdk.query_sdk.proto.*;

import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface QueryConfigFetcher {
    void fetchQueryConfig(@Nullable Function1<? super PB_QuerySdk$QueryConfig, Unit> onSuccess, @Nullable Function1<? super Throwable, Unit> onFailure);

    public final class Defaults {
        public static void fetchQueryConfig(QueryConfigFetcher queryConfigFetcher, Function1 function1, Function1 function12, int mask, Object marker) {
            // A non-null marker means a super call with defaults, which is rejected. Mask bit 1
            // nulls onSuccess and bit 2 nulls onFailure, so mask 3 drops both.
            if (marker == null) {
                queryConfigFetcher.fetchQueryConfig((mask & 1) != 0 ? null : function1, (mask & 2) != 0 ? null : function12);
                return;
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fetchQueryConfig");
        }
    }
}
