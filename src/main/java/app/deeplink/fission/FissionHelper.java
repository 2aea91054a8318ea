/*
 * Keeps invite codes in LocalStore: the device's own code under self_invitation_code and a
 * received code under invitation_code. It also requests a code from the backend, posts one back,
 * and reports each outcome to the registered CallbackForFission on the main thread. Incoming
 * zlink_data, taken from an intent URI, a nested zlink or scheme URI, or the clipboard, is parsed
 * off the main thread by the "fission" LinkHandler. A ug_code that differs from the own code is
 * handed to IDeepLinkDepend.processCustomParameter, and the attrition_flag key stops that from
 * happening a second time. Request URLs join a base URL from the callback, or a built-in default,
 * with device_id and aid.
 */
package app.deeplink.fission;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.ug.sdk.deeplink.DeepLinkApi;
import com.bytedance.ug.sdk.deeplink.IDeepLinkDepend;
import com.bytedance.ug.sdk.deeplink.fission.CallbackForFission;
import com.bytedance.ug.sdk.deeplink.interfaces.INetwork;

import java.util.HashMap;
import java.util.Map;

import app.clipboard.ClipState;
import app.clipboard.ClipboardChecker;
import app.clipboard.DeepLinkDependAccessor;
import app.clipboard.LinkHandler;
import app.service.locator.ServiceLocator;
import app.deeplink.util.JsonUtils;
import app.deeplink.util.LocalStore;
import app.deeplink.util.NetworkClient;
import app.deeplink.util.ThreadUtils2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class has no fields, so all shared state lives in LocalStore, ClipboardChecker and the
 * accessor singletons, and each method fetches them again on every call.
 */
public class FissionHelper {
    /**
     * The holder idiom creates the instance when getInstance first touches SingletonHolder, and
     * the JVM makes class initialization thread-safe.
     */
    public static class SingletonHolder {
        public static FissionHelper instance = new FissionHelper();
    }

    public FissionHelper() {
    }

    public static FissionHelper getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Returns null when the store is unavailable or no own code was saved.
     */
    public String getSelfInviteCode() {
        LocalStore localStore = LocalStore.getInstance(DeepLinkApi.getApplication());
        if (localStore == null) {
            return null;
        }
        return localStore.getString("self_invitation_code", null);
    }

    /**
     * 保存自身邀请码
     *
     * @param selfInviteCode 自身邀请码
     */
    public void saveSelfInviteCode(String selfInviteCode) {
        if (TextUtils.isEmpty(selfInviteCode)) {
            return;
        }

        LocalStore localStore = LocalStore.getInstance(DeepLinkApi.getApplication());
        if (localStore == null) {
            return;
        }

        localStore.putString("self_invitation_code", selfInviteCode);
    }

    /**
     * Both reads default to "", so equals cannot fail on null. For example, own "A" and received
     * "A" gives null, and own "A" and received "B" gives "B". When neither was ever saved, ""
     * equals "", so the method also returns null.
     */
    public String getInviteCode() {
        LocalStore localStore = LocalStore.getInstance(DeepLinkApi.getApplication());
        if (localStore == null) {
            return null;
        }
        String inviteCode = localStore.getString("invitation_code", "");
        //如果是自身邀请码，则不用闪回。
        String selfInviteCode = localStore.getString("self_invitation_code", "");
        if (selfInviteCode.equals(inviteCode)) {
            return null;
        }
        return inviteCode;
    }

    public void saveFissionInfo(String source, String data) {
        // An empty source is replaced by the callback's access token. With no callback, the empty
        // or null source is passed on unchanged.
        if (TextUtils.isEmpty(source)) {
            CallbackForFission callback = DeepLinkDependAccessor.getFissionCallback();
            if (callback != null) {
                source = callback.getAccessToken();
            }
        }
        ClipboardChecker.getInstance().recordFission(source, data);
    }

    /**
     * Resolves the token, then sends a GET to share/get_invite_code with the token as the
     * luckycat-token header. It then reads err_no, err_tips and data.invite_code, stores the code
     * as the own code and reports the result.
     */
    public void requestInviteCode(String source) {
        CallbackForFission callback = DeepLinkDependAccessor.getFissionCallback();
        if (TextUtils.isEmpty(source) && callback != null) {
            source = callback.getAccessToken();
        }

        String result = null;
        try {
            String baseUrl = getRequestBaseUrl(callback);
            if (TextUtils.isEmpty(baseUrl)) {
                return;
            }
            String url = baseUrl + "share/get_invite_code";
            // With no INetwork registered, result stays null and the empty-result branch reports
            // -1.
            INetwork network = ServiceLocator.get(INetwork.class);
            if (network != null) {
                Map<String, String> headerMap = new HashMap<>();
                headerMap.put("luckycat-token", source);
                result = network.get(buildUrlWithParams(url, null), headerMap, true, 102400L);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        String inviteCode = "";
        if (TextUtils.isEmpty(result)) {
            notifyInvitationResult(-1, "网络请求异常", "");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(result);
            // A response without err_no defaults to 1, which notifyInvitationResult reports as
            // failure because only 0 counts as success.
            int errNo = jsonObject.optInt("err_no", 1);
            String errTip = jsonObject.optString("err_tips");
            JSONObject data = jsonObject.optJSONObject("data");
            if (data != null) {
                inviteCode = data.optString("invite_code");
            }
            // Runs whatever err_no says. saveSelfInviteCode ignores an empty code, so a response
            // without data.invite_code keeps the previously stored own code.
            saveSelfInviteCode(inviteCode);
            notifyInvitationResult(errNo, errTip, inviteCode);
        } catch (Exception e) {
            e.printStackTrace();
            // Reports -2 with whatever code had been read before the failure, usually still "".
            notifyInvitationResult(-2, "处理响应数据出错", inviteCode);
        }
    }

    //该方法需要在子线程中调用。
    public void processFissionData(String data) {
        // data is the raw zlink_data JSON text.
        if (TextUtils.isEmpty(data)) {
            return;
        }

        ClipboardChecker clipboardChecker = ClipboardChecker.getInstance();
        if (clipboardChecker == null) {
            return;
        }
        LinkHandler handler = clipboardChecker.getHandler("fission");
        if (handler == null) {
            return;
        }
        // The handler registered under "fission" must be a ClipLinkHandler for this cast to
        // succeed.
        ClipLinkHandler clipLinkHandler = (ClipLinkHandler) handler;
        String inviteCode = clipLinkHandler.parseUgCode(data);
        // The parsed value is stored before the emptiness check, so an empty parse result is
        // passed to saveInvitationCode too.
        clipLinkHandler.saveInvitationCode(inviteCode);

        if (!TextUtils.isEmpty(inviteCode)) {
            JSONObject params = null;

            try {
                params = new JSONObject(data);
            } catch (JSONException e) {
                // On a parse failure params stays null, and processClipboardParams then returns
                // without doing anything.
                e.printStackTrace();
            }

            // Passes no ClipData and an empty match link, so processClipboardParams never removes
            // clipboard text on this path.
            processClipboardParams(null, "", params);
        }
    }

    /**
     * Reads the current clipboard into a fresh ClipState and hands it to the handler with the
     * current time in milliseconds.
     */
    public void triggerFission() {
        LinkHandler handler = ClipboardChecker.getInstance().getHandler("fission");
        if (handler == null) {
            return;
        }
        ClipState state = new ClipState();
        long time = System.currentTimeMillis();
        ClipData clipData = ClipboardChecker.getInstance().getClipData(state);
        handler.handleDelayed(state, time, clipData);
    }

    public void triggerFissionWithData(ClipState state, ClipData clipData) {
        LinkHandler handler = ClipboardChecker.getInstance().getHandler("fission");
        if (handler == null) {
            return;
        }
        // Passes -1L where triggerFission passes a timestamp.
        handler.handleDelayed(state, -1L, clipData);
    }

    /**
     * Example: inviteCode "AB" with null customParams gives zlink_data={"ug_code":"AB"},
     * URL-encoded. Android's JSONObject.put removes a key whose value is null, so extra is
     * omitted.
     */
    public String buildZlinkUrl(String zlinkBaseUrl, String inviteCode, Object customParams) {
        // The code is saved even when the base URL is empty or fails to parse. An empty code is
        // ignored.
        saveSelfInviteCode(inviteCode);

        if (TextUtils.isEmpty(zlinkBaseUrl)) {
            return zlinkBaseUrl;
        }
        Uri.Builder builder = null;
        try {
            builder = Uri.parse(zlinkBaseUrl).buildUpon();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (builder == null) {
            return zlinkBaseUrl;
        }

        JSONObject object = new JSONObject();
        try {
            object.put("ug_code", inviteCode);
            object.put("extra", customParams);
        } catch (JSONException e) {
            // If put throws, ug_code may already be in the object while extra is missing, and the
            // link is still built.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        builder.appendQueryParameter("zlink_data", object.toString());
        return builder.toString();
    }

    /**
     * Only errorCode 0 means success, so -1 (no response), -2 (bad response) and any backend
     * non-zero code all report failure. The callback runs inline on the main thread and is posted
     * to it otherwise.
     */
    public void notifyInvitationResult(final int errorCode, final String tips, final String invitationCode) {
        final CallbackForFission callback = DeepLinkDependAccessor.getFissionCallback();
        if (callback == null) {
            return;
        }

        //需要在主线程中回调
        if (ThreadUtils2.isMainThread()) {
            callback.onResultForInvitationCode(errorCode == 0, tips, invitationCode);
        } else {
            ThreadUtils2.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    callback.onResultForInvitationCode(errorCode == 0, tips, invitationCode);
                }
            });
        }
    }

    /**
     * Same threading and success rule as notifyInvitationResult, applied to the result of posting
     * a code.
     */
    public void notifyCheckResult(final int errorCode, final String tips, final String bindInfo) {
        final CallbackForFission callback = DeepLinkDependAccessor.getFissionCallback();
        if (callback == null) {
            return;
        }

        if (ThreadUtils2.isMainThread()) {
            callback.onResultForCheckFission(errorCode == 0, tips, bindInfo);
        } else {
            ThreadUtils2.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    callback.onResultForCheckFission(errorCode == 0, tips, bindInfo);
                }
            });
        }

    }

    /**
     * Checks three places in order: zlink_data on the intent URI, then inside the URI in its zlink
     * parameter, then inside the URI in its scheme parameter. The first non-empty value is handled
     * and the method returns.
     */
    public void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        Uri data = intent.getData();
        if (data == null) {
            return;
        }

        String zlinkData = data.getQueryParameter("zlink_data");
        if (!TextUtils.isEmpty(zlinkData)) {
            handleZlinkData(zlinkData);
            return;
        }

        String zlink = data.getQueryParameter("zlink");
        if (!TextUtils.isEmpty(zlink)) {
            zlinkData = Uri.parse(zlink).getQueryParameter("zlink_data");
        }

        if (!TextUtils.isEmpty(zlinkData)) {
            handleZlinkData(zlinkData);
            return;
        }

        //从scheme参数携带的链接中读取zlink_data
        String schemeStr = data.getQueryParameter("scheme");
        if (TextUtils.isEmpty(schemeStr)) {
            return;
        }
        Uri schemeUri = Uri.parse(schemeStr);
        zlinkData = schemeUri.getQueryParameter("zlink_data");
        // May be null when the scheme URI lacks zlink_data; handleZlinkData ignores empty values.
        handleZlinkData(zlinkData);
    }

    /**
     * Moves processFissionData to a background thread when called on the main thread, because that
     * method must run off it.
     */
    public final void handleZlinkData(final String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        if (ThreadUtils2.isMainThread()) {
            ThreadUtils2.runInBackground(new Runnable() {
                @Override
                public void run() {
                    FissionHelper.this.processFissionData(data);
                }
            });
        } else {
            processFissionData(data);
        }
    }

    /**
     * @param clipData  ClipData对象
     * @param matchLink clipboard中匹配的link
     * @param jsonObj   参数数据，只处理key=ug_code对应的数据。
     */
    public void processClipboardParams(ClipData clipData, String matchLink, JSONObject jsonObj) {
        // Takes the ug_code from jsonObj, skips it when it matches the own code, and otherwise
        // passes the whole object to depend.processCustomParameter on the main thread. It does
        // this at most once per LocalStore.
        if (jsonObj == null) {
            return;
        }
        String ugCode = jsonObj.optString("ug_code");
        if (TextUtils.isEmpty(ugCode)) {
            return;
        }

        //和自身邀请码相同，无需处理。
        String selfInvitationCode = getSelfInviteCode();
        if (!TextUtils.isEmpty(selfInvitationCode) && selfInvitationCode.equals(ugCode)) {
            return;
        }

        final IDeepLinkDepend depend = DeepLinkDependAccessor.getDepend();
        if (depend == null) {
            return;
        }

        final LocalStore localStore = LocalStore.getInstance(DeepLinkApi.getApplication());
        if (localStore == null) {
            return;
        }
        //只处理一次
        if (localStore.getBoolean("attrition_flag", false)) {
            return;
        }
        // Final copies let the Runnable below capture these values.
        final JSONObject params = jsonObj;
        final String clipboardContent = matchLink;
        final ClipData tempClipData = clipData;
        if (ThreadUtils2.isMainThread()) {
            boolean result = depend.processCustomParameter(params);
            // The flag is set whatever processCustomParameter returns, so a false result does not
            // allow a later retry.
            localStore.putBoolean("attrition_flag", true);
            // Clipboard text is removed only when the depend accepted the parameters and a matched
            // link was supplied.
            if (result && !TextUtils.isEmpty(clipboardContent)) {
                ClipboardChecker.getInstance().removeMatchingText(clipboardContent, tempClipData);
            }
        } else {
            ThreadUtils2.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    boolean result = depend.processCustomParameter(params);
                    localStore.putBoolean("attrition_flag", true);
                    if (result && !TextUtils.isEmpty(clipboardContent)) {
                        ClipboardChecker.getInstance().removeMatchingText(clipboardContent, tempClipData);
                    }
                }
            });
        }
    }

    /**
     * Appends the depend's device_id and aid first, then each entry of params.
     * appendQueryParameter adds rather than replaces, so a repeated key appears twice.
     */
    public final void appendCommonParams(Uri.Builder builder, Map<String, String> params) {
        if (builder == null) {
            return;
        }
        IDeepLinkDepend depend = DeepLinkDependAccessor.getDepend();
        if (depend != null) {
            builder.appendQueryParameter("device_id", depend.getDeviceId());
            builder.appendQueryParameter("aid", depend.getAppId());
        }

        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Falls back to the built-in default when there is no callback or it returns an empty URL, so
     * the result is never empty.
     */
    public final String getRequestBaseUrl(CallbackForFission callback) {
        if (callback == null) {
            return "https://api.example/luckycat/share_api/v1/";
        }
        String baseUrl = callback.getRequestBaseUrlForFission();
        if (TextUtils.isEmpty(baseUrl)) {
            return "https://api.example/luckycat/share_api/v1/";
        }
        return baseUrl;
    }

    /**
     * POSTs {"invite_code": inviteCode} to share/post_invite_code with the token header. It
     * reports the outcome through notifyCheckResult and, on success, stores the binding info and
     * clears the fission handler's match.
     */
    public void postInviteCode(String source, String inviteCode) {
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("luckycat-token", source);
        String baseUrl = getRequestBaseUrl(DeepLinkDependAccessor.getFissionCallback());
        if (TextUtils.isEmpty(baseUrl)) {
            return;
        }
        String url = baseUrl + "share/post_invite_code";
        url = buildUrlWithParams(url, null);

        JSONObject body = new JSONObject();
        JsonUtils.put(body, "invite_code", inviteCode);

        // String.getBytes() uses the platform default charset, which is UTF-8 on Android.
        byte[] bodyBytes = body.toString().getBytes();
        String response = NetworkClient.getInstance().post(url, headerMap, bodyBytes, -1, null);

        if (TextUtils.isEmpty(response)) {
            notifyCheckResult(-1, "网络请求异常", "");
            return;
        }
        int errorCode = -1;
        String tips = "";
        String extra = "";

        try {
            JSONObject jsonObject = new JSONObject(response);
            // A response without err_no defaults to -1, which counts as failure.
            errorCode = jsonObject.optInt("err_no", -1);
            tips = jsonObject.optString("err_tips");
            JSONObject data = jsonObject.optJSONObject("data");
            if (data != null) {
                extra = data.optString("extra");
            } else {
                // With no data object, the callback receives null rather than "" as the bind info.
                extra = null;
            }
            notifyCheckResult(errorCode, tips, extra);

            //后端数据有效
            if (errorCode == 0 && !TextUtils.isEmpty(extra)) {
                LocalStore localStore = LocalStore.getInstance(DeepLinkApi.getApplication());
                if (localStore != null) {
                    // The bind info is persisted under fission_bind_info only when err_no is 0 and
                    // extra is non-empty.
                    localStore.putString("fission_bind_info", extra);
                }
                ClipboardChecker clipboardChecker = ClipboardChecker.getInstance();
                ClipLinkHandler handler = (ClipLinkHandler) clipboardChecker.getHandler("fission");
                if (handler != null) {
                    //重置handler状态
                    clipboardChecker.removeMatchingText(handler.getMatchedLink(), handler.getClipData());
                    handler.setMatchedLink(null);
                    handler.onLinkIgnored(null);
                    handler.onUriReceived((Uri) null);
                    handler.setInvitationCode(null);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            // Reports -2 with whatever extra had been read before the failure.
            notifyCheckResult(-2, "处理响应数据出错", extra);
        }
    }

    /**
     * Returns baseUrl unchanged when it is empty or fails to parse; appendCommonParams ignores a
     * null builder. With null params, only device_id and aid are added, and only when a depend
     * exists.
     */
    public final String buildUrlWithParams(String baseUrl, Map<String, String> params) {
        if (TextUtils.isEmpty(baseUrl)) {
            return baseUrl;
        }
        String url = baseUrl;
        Uri.Builder builder = null;
        try {
            builder = Uri.parse(url).buildUpon();
        } catch (Exception e) {
            e.printStackTrace();
        }
        appendCommonParams(builder, params);
        return (builder != null) ? builder.toString() : url;
    }
}
