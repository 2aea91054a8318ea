/*
 * Declares the query operations an implementation must provide: building a request from a request
 * id, refreshing and returning a user parameter string, validating parameters, registering an NLG
 * listener, applying a query config and reading the current session info. The nested helper lets
 * callers omit trailing arguments of updateAndGetUserParamString by passing a bit mask that marks
 * which ones take their defaults.
 */
package app.query;

import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$MddInfo;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$NlgParam;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$QueryConfig;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$QueryNlpReq;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$SessionInfo;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Pair;
import kotlin.Triple;

public interface QueryApi {
    @NotNull
    PB_QuerySdk$QueryNlpReq buildQueryReq(@NotNull String requestId);

    @NotNull
    String updateAndGetUserParamString(boolean updateAll, @Nullable String world, @Nullable PB_QuerySdk$SessionInfo sessionInfo, @Nullable PB_QuerySdk$MddInfo mddInfo);

    @NotNull
    Pair<Boolean, String> checkParams(@NotNull String reqId, @NotNull String s, @Nullable Map<String, String> sceneAppPkgJumpUriDuration);

    void setNlgListener(@NotNull Triple<String, PB_QuerySdk$NlgParam, Boolean> listener);

    boolean applyConfig(@Nullable PB_QuerySdk$QueryConfig query);

    @NotNull
    PB_QuerySdk$SessionInfo getSessionInfo();

    final class DefaultImpls {
        /**
         * Each set bit in mask replaces one argument with its default before delegating: 1 sets
         * updateAll false, 2 nulls world, 4 nulls sessionInfo, 8 nulls mddInfo. For example, mask
         * 6 keeps updateAll and mddInfo as passed and nulls world and sessionInfo.
         */
        public static String updateAndGetUserParamString$default(QueryApi api, boolean updateAll, String world, PB_QuerySdk$SessionInfo sessionInfo, PB_QuerySdk$MddInfo mddInfo, int mask, Object handler) {
            // A non-null handler means a super call was requested, which this path cannot serve,
            // so it fails at once.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateAndGetUserParamString");
            }

            if ((mask & 1) != 0) {
                updateAll = false;
            }

            if ((mask & 2) != 0) {
                world = null;
            }

            if ((mask & 4) != 0) {
                sessionInfo = null;
            }

            if ((mask & 8) != 0) {
                mddInfo = null;
            }

            return api.updateAndGetUserParamString(updateAll, world, sessionInfo, mddInfo);
        }
    }
}
