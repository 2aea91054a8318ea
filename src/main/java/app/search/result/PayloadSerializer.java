package app.search.result;

import com.google.gson.Gson;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$ImageSearchItemV2;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the front-end payload by wrapping scene, search item and extra data in a FeedbackPayload,
 * converting it to a string with Gson and parsing that into an org.json JSONObject.
 */
public final class PayloadSerializer {
    @NotNull
    public static final PayloadSerializer INSTANCE = new PayloadSerializer();

    @NotNull
    public final JSONObject toJsonObject(
            int scene,
            @NotNull Pb_SEARCH_SDK$ImageSearchItemV2 imageSearchItem,
            @NotNull FeedbackPayload.ExtraData extraData) {
        try {
            FeedbackPayload payload = new FeedbackPayload();
            payload.setScene(scene);
            payload.setData(imageSearchItem);
            payload.setExtraData(extraData);
            // A new Gson is built on every call; the string round trip yields a JSONObject whose
            // keys are the SerializedName values.
            return new JSONObject(new Gson().toJson(payload));
        } catch (JSONException e) {
            // A JSONException from parsing is rethrown unchanged as if unchecked, so the method
            // declares no throws clause.
            throw sneakyThrow(e);
        }
    }

    // Rethrows the checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is not checked at runtime, so any Throwable passes through; the
        // RuntimeException return type lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
