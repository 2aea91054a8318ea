/*
 * Turns the outcome of a publisher pick into a bridge reply for the request that created it. The
 * book bridge builds one per request around its context. The collection service calls it as a
 * two-argument Kotlin function, and invoke casts both arguments and forwards them to
 * onOptionPicked, which builds the JSON and sends it through the stored context.
 */
package app.bridge.signin;

import com.welsato.h.demand.proto.PB_Demand$OptionDetail;

import app.sdk.bridge.core.model.BridgeResult;
import app.sdk.bridge.core.model.JsBridgeContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public final class PickOptionCallback extends Lambda implements Function2 {

    private final JsBridgeContext bridgeContext;

    public PickOptionCallback(JsBridgeContext bridgeContext) {
        // The 2 is the arity, matching the two arguments of Function2.
        super(2);
        this.bridgeContext = bridgeContext;
    }

    public final void onOptionPicked(@Nullable PB_Demand$OptionDetail selectedData, @Nullable Boolean isUserPicked) {
        try {
            JSONObject data = new JSONObject();
            // A null flag is reported as false, so the page always gets a boolean userPicked.
            data.put("userPicked", isUserPicked != null ? isUserPicked : false);
            // With no selection the reply carries only userPicked and omits pickedOption; a null
            // key or desc becomes an empty string.
            if (selectedData != null) {
                JSONObject option = new JSONObject();
                option.put("key", selectedData.key != null ? selectedData.key : "");
                option.put("desc", selectedData.desc != null ? selectedData.desc : "");
                option.put("disable", selectedData.disable);
                option.put("enumNum", selectedData.enumNum);
                data.put("pickedOption", option);
            }
            // The 2 marks the second parameter as defaulted, so only data is passed and the rest
            // keep the helper's defaults.
            bridgeContext.callback(BridgeResult.Companion.createSuccessResult$default(BridgeResult.Companion, data, null, 2, null));
        } catch (JSONException e) {
            // JSONException is checked; rethrowing it through the helper lets it escape unwrapped
            // from a method that does not declare it.
            throw sneakyThrow(e);
        }
    }

    @Override
    public Object invoke(Object t1, Object t2) {
        onOptionPicked((PB_Demand$OptionDetail) t1, (Boolean) t2);
        return Unit.INSTANCE;
    }

    // Rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
