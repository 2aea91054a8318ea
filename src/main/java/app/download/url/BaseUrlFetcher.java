/*
 * Requests a signed download address for a resource file and hands the result to a subclass
 * through callbacks. Construction starts the work at once. If PrefUtil holds an access token under
 * the platform key, that token is used directly. Otherwise a TokenRequest is made, and its onToken
 * callback continues with fetchDownloadUrl. fetchDownloadUrl asks the signature endpoint through
 * Retrofit and ends by calling onUrlError with the signature or onError with a code, recording
 * failed requests through SdkDataAction.
 */
package app.download.url;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonObject;
import com.velvalix.frame.jalvonia.bean.Token;
import com.velvalix.frame.jalvonia.webview.bean.SdkDataAction;

import app.jalvonia.sdk.core.api.ApiService;
import app.jalvonia.util.PrefUtil;
import app.jalvonia.util.StringUtils;
import app.settings4.AppSettings;

import org.json.JSONObject;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 获取资源下载地址
 */

public abstract class BaseUrlFetcher {
    public String tag = "UrlRequest";

    public BaseUrlFetcher(final Context context, final String platform, final String fileUrl) {
        // An empty cached token sends the work through a token request first. The cache is also
        // cleared below when the server returns no signature, so the next fetch takes this branch.
        if (StringUtils.isEmpty(PrefUtil.getString(context, platform))) {
            new TokenRequest(context, platform) {
                @Override
                public void onToken(Token token) {
                    fetchDownloadUrl(context, platform, token.access_token, fileUrl);
                }

                @Override
                public void onError(int statusCode, String responseString) {
                    // Token failures reach the subclass with the HTTP status, as text, as the
                    // error code.
                    BaseUrlFetcher.this.onError(statusCode+ "","");
                }
            };
        } else {
            fetchDownloadUrl(context, platform, PrefUtil.getString(context, platform), fileUrl);
        }
    }


    public final void fetchDownloadUrl(final Context context, final String platform, final String accessToken, final String fileUrl1) {
        final String fileUrl = fileUrl1;
        Log.i(tag, "fileUrl:" + fileUrl);
        // The server signs the full resource address, so the relative fileUrl is prefixed with the
        // resource base URL.
        final String fileUrlWhole = ApiUrls.getResourceUrl() + fileUrl;
        long startTime = System.currentTimeMillis();
        // requestParam is only the request description passed to SdkDataAction events; the call
        // itself sends these values as separate parameters.
        final String requestParam = "" + AppSettings.sessionId + "\",\"userId\": \"" + platform + "\",\"access_token\":\"" + accessToken + "\",\"fileNameUrl\":\"" + fileUrlWhole + "\",\"flag\":\"1\"}";
        // A new Retrofit client is built on every call against the API base URL, with Gson turning
        // the reply into a JsonObject.
        Retrofit.Builder builder2 = new Retrofit.Builder();
        builder2.baseUrl(ApiUrls.getBaseUrl());
        builder2.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
        Retrofit retrofit = builder2.build();
        ApiService apiService = retrofit.create(ApiService.class);

        retrofit2.Call<JsonObject> call;
        // AppSettings.soundEnabled picks between the two signature endpoints. Both get the same
        // arguments, with "pr_android" as the user id when platform is empty.
        if (AppSettings.soundEnabled) {
            call = apiService.getUrlSignatureAlt(StringUtils.isEmpty(platform) ? "pr_android" : platform, AppSettings.sessionId, accessToken, fileUrlWhole, "1");
        } else {
            call = apiService.getUrlSignature(StringUtils.isEmpty(platform) ? "pr_android" : platform, AppSettings.sessionId, accessToken, fileUrlWhole, "1");
        }
        call.enqueue(new retrofit2.Callback<JsonObject>() {

            @Override
            public void onResponse(retrofit2.Call<JsonObject> call, Response<JsonObject> response) {
                JSONObject jSONObject;
                try {
                    // For a non-2xx reply Retrofit leaves body() null, so this throws and the
                    // catch reports "999". The non-200 check below therefore only sees other
                    // successful codes.
                    jSONObject = new JSONObject(response.body().toString());
                    String urlSignature = jSONObject.optString("url_signature");
                    if (StringUtils.isEmpty(urlSignature)) {
                        // A reply without url_signature drops the cached token so the next fetch
                        // requests a fresh one. It then reports "999" and records the server's
                        // errcode and errmsg.
                        PrefUtil.remove(context, platform);
                        BaseUrlFetcher.this.onError("999","");
                        String url = call.request().url().toString();
                        SdkDataAction.onRequestEvent("" + startTime, url, requestParam, "" + jSONObject.optString("errcode"), "" +response.code() , "" + jSONObject.optString("errmsg"), "" + AppSettings.channelName);
                    } else {
                        // A non-empty signature is the successful result and reaches the subclass
                        // through onUrlError.
                        onUrlError(urlSignature);
                    }
                    Log.i(tag, "获取下载地址成功" + urlSignature.toString());
                    if (response.code() != 200) {
                        String url = call.request().url().toString();
                        SdkDataAction.onRequestEvent("" + startTime, url, requestParam, "" + response.code(), "" + response.code(), "request_error", "" + AppSettings.channelName);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    BaseUrlFetcher.this.onError("999","");
                }
            }

            @Override
            public void onFailure(retrofit2.Call<JsonObject> call, Throwable t) {
                // The error callback runs before the event logging, so a failure while logging
                // cannot suppress it.
                BaseUrlFetcher.this.onError("999", "获取签名下载地址失败");
                try {
                    String url = call.request().url().toString();
                    // The cast sits inside the try: a failure that is not an HttpException throws
                    // here, and only the analytics event is skipped.
                    retrofit2.HttpException exception = (retrofit2.HttpException) t;
                    SdkDataAction.onRequestEvent("" + startTime, url, requestParam, "110", "" + exception.code(), "" + t.getMessage(), "" + AppSettings.channelName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.i(tag, "获取签名下载地址失败");
            }
        });
    }


    public abstract void onError(String errorCode, String msg);

    public abstract void onUrlError(String url);

}
