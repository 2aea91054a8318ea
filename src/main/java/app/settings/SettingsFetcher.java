/*
 * Fetches remote settings over RPC and turns the JSON reply into a SettingsResponse. request()
 * goes through a chain of guards: network availability, a non-empty body, parseable JSON and a
 * "success" message. Any failed guard, and any exception inside the try block, gives back the
 * default-constructed SettingsResponse. Only a reply that passes every guard yields a fresh
 * response with settings, vid_info and ctx_infos copied from its "data" object and success set to
 * true.
 */
package app.settings;

import com.fenrozo.common.utility.context.BaseApplication;

import java.util.Map;

import app.util.NetworkUtils;
import app.rpc.proxy.RpcClient;
import k.i.i0.a.b.h.k.CtxInfoManager;
import app.settings3.api.SettingsData;
import app.settings3.api.RequestService;
import app.settings3.api.SettingsResponse;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public final class SettingsFetcher implements RequestService {
    static {
        new Companion(null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * A null response gives null on the right-hand side, so the result is false. A reply without a
     * "message" key gives the empty string from optString, so that is also false.
     */
    public final boolean isSuccess(@Nullable JSONObject response) throws JSONException {
        return Intrinsics.areEqual("success", response != null ? response.optString("message") : null);
    }

    @Override // app.settings3.api.RequestService
    @NotNull
    public SettingsResponse request() {
        boolean z;
        SettingsResponse emptyResult = new SettingsResponse();
        // This check runs before anything is built, so an offline device returns at once without
        // touching the context-info manager.
        if (!NetworkUtils.isNetworkAvailable(BaseApplication.Companion.getInstance())) {
            return emptyResult;
        }
        CtxInfoManager manager = CtxInfoManager.getInstance(BaseApplication.Companion.getInstance());
        // This call is outside the try block. If getInstance returned null, the exception would
        // leave request() rather than fall back to emptyResult.
        Intrinsics.checkNotNullExpressionValue(manager, "CtxInfoManager.getInstan\u2026BaseApplication.instance)");
        String ctxInfos = manager.a();
        // An immutable three-entry map: the fixed flags app=1 and default=1, plus the string from
        // manager.a() sent as ctx_infos.
        Map<String, String> params = MapsKt.mapOf(TuplesKt.to("app", "1"), TuplesKt.to("default", "1"), TuplesKt.to("ctx_infos", ctxInfos));
        try {
            Object obj = RpcClient.execute("https://setting.example/service/settings/v3/", params, String.class);
            // A null RPC result throws here inside the try, so the catch turns it into
            // emptyResult.
            Intrinsics.checkNotNullExpressionValue(obj, "GeneralService.get(\n    \u2026:class.java\n            )");
            String responseString = (String) obj;
            // An empty body would otherwise make the JSONObject constructor throw. It is handled
            // here with the same empty result instead.
            if (responseString.length() == 0) {
                z = true;
            } else {
                z = false;
            }
            if (z) {
                return emptyResult;
            }
            // Malformed JSON throws JSONException, which the catch below turns into emptyResult.
            JSONObject response = new JSONObject(responseString);
            if (!isSuccess(response)) {
                return emptyResult;
            }
            JSONObject data = response.optJSONObject("data");
            // If "data" or "settings" is missing, SettingsData is built from null rather than
            // skipped, so result.settings is never null on the success path.
            SettingsData settingsData = new SettingsData(data != null ? data.optJSONObject("settings") : null, null);
            SettingsResponse result = new SettingsResponse();
            result.settings = settingsData;
            result.vidInfo = data != null ? data.optJSONObject("vid_info") : null;
            // optString gives "" when the key is absent. ctxInfos is therefore null only when
            // "data" itself is missing.
            result.ctxInfos = data != null ? data.optString("ctx_infos") : null;
            result.success = true;
            return result;
        } catch (Exception e) {
            return emptyResult;
        }
    }
}
