/*
 * Sends a payment failure to EventTracker as the wallet_rd_thirdpartypay_failure_reason event,
 * carrying the pay type and the failure reason. Callers reach it through the static Companion
 * instance.
 */
package app.core.util;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import pay.EventTracker;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PayReportHelper {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public final void reportFailure(@NotNull String payType, @NotNull String errorInfo) {
            try {
                JSONObject params = new JSONObject();
                params.put("pay_type", payType);
                params.put("failure_reason", errorInfo);
                // Any Exception raised while building the JSON or sending the event is caught and
                // dropped, so a failed report does not reach the caller.
                EventTracker.getInstance().onEvent("wallet_rd_thirdpartypay_failure_reason", params);
            } catch (Exception unused) {
            }
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
