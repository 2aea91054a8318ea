/*
 * Parameter object that ChannelRegistry.initialize passes to SDKMonitorUtils: it has no session id
 * and no common parameters.
 */
package app.classroom.quality;

import java.util.LinkedHashMap;
import java.util.Map;

import k.i.u.a.d.k_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EmptyMonitorParams implements k_2.i_2 {
    @Override
    @Nullable
    public String getSessionId() {
        return null;
    }

    @Override
    @NotNull
    public Map<String, String> getCommonParams() {
        // Returns a fresh map on each call, so a caller that fills it changes no later result.
        return new LinkedHashMap<>();
    }
}
