/*
 * Obtains an access token for a user when a subclass is constructed and keeps the copy stored in
 * PrefUtil in step with the result. An empty user id fails at once with 923 and sends nothing.
 * Otherwise getTokenAlt or getToken is chosen by AppSettings.soundEnabled. Errcode 110 saves the
 * token before onToken runs. The transport-failure, null-body and error-code paths call onError
 * and clear the stored token. Transport failures and error codes are also recorded through
 * SdkDataAction.
 */
package app.download.url;

import android.content.Context;
import android.util.Log;

import com.velvalix.frame.jalvonia.bean.Token;
import com.velvalix.frame.jalvonia.webview.bean.SdkDataAction;

import app.jalvonia.util.PrefUtil;
import app.jalvonia.util.StringUtils;
import app.settings4.AppSettings;

import app.jalvonia.sdk.core.api.TokenService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class TokenRequest {
    public String tag = "request_Token";

    public TokenRequest(final Context context, final String userId) {

        // onError runs synchronously inside this constructor, before any subclass constructor code
        // or field initializers, so the subclass's own fields are not yet set in that callback.
        if (StringUtils.isEmpty(userId)) {
            onError(923, "用户未登录");
            return;

        }

        final long startTime = System.currentTimeMillis();


        // This JSON is built only to be recorded in the error events; the calls themselves pass
        // the session id and user id as separate arguments. Example: sessionId abc and userId u1
        // give {"appkey": "abc","userId": "u1"}.
        final String request = "{" +
                "\"appkey\": \"" + AppSettings.sessionId + "\"," +
                "\"userId\": \"" + userId + "\"" +
                "}";

        final Retrofit.Builder b = new Retrofit.Builder();
        b.baseUrl(ApiUrls.getBaseUrl());
        b.addConverterFactory(GsonConverterFactory.create());
        TokenService apiService = b.build().create(TokenService.class);

        Call<Token> token;
        if (AppSettings.soundEnabled) {
            token = apiService.getTokenAlt(AppSettings.sessionId, userId);
        } else {
            token = apiService.getToken(AppSettings.sessionId, userId);
        }

        token.enqueue(new Callback<Token>() {

            public void onFailure(Call<Token> call, Throwable t) {
                // onError is called before the stored token is cleared, so the listener runs while
                // the old token is still in PrefUtil.
                TokenRequest.this.onError(910, t.getMessage());
                // 如果请求出错，删除对应的Token用户信息
                PrefUtil.clearToken(context, userId);
                // 记录错误
                try {
                    // A retrofit2 HttpException records its status; any other Throwable records an
                    // empty status.
                    SdkDataAction.onRequestEvent(
                            startTime + "",
                            call.request().url().toString(),
                            request,
                            110 + "",
                            (t instanceof HttpException ? ((HttpException) t).response().code() + "" : ""),
                            t.getMessage() + "",
                            "" + AppSettings.channelName
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            public void onResponse(Call<Token> call, Response<Token> response) {
                try {
                    Token token = response.body();
                    // With no body, onError runs and the stored token is cleared.
                    if (token == null) {
                        TokenRequest.this.onError(910, "token获取失败");
                        PrefUtil.clearToken(context, userId);

                        return;
                    }
                    // The token and its active time are saved before onToken, so work started from
                    // onToken can already read them through PrefUtil.
                    if (110 == token.errcode) {
                        Log.i(tag, "token获取成功");
                        PrefUtil.saveToken(context, userId, token.access_token, token.active_time);
                        onToken(token);
                    } else {
                        Log.i(tag, "获取失败" + token.errmsg);
                        TokenRequest.this.onError(token.errcode, token.errmsg);
                        PrefUtil.clearToken(context, userId);

                        // 记录错误
                        if (response.code() == 200) {
                            SdkDataAction.onRequestEvent(
                                    startTime + "",
                                    call.request().url().toString(),
                                    request,
                                    token.errcode + "",
                                    response.code() + "",
                                    token.errmsg + "",
                                    "" + AppSettings.channelName
                            );
                        } else {

                            SdkDataAction.onRequestEvent(
                                    startTime + "",
                                    call.request().url().toString(),
                                    request,
                                    response.code() + "",
                                    response.code() + "",
                                    "request_error",
                                    "" + AppSettings.channelName
                            );

                        }
                        Log.i(tag, "获取失败" + token.errmsg);
                    }
                } catch (Exception e) {
                    // An exception here reports 910 but leaves the stored token in place, unlike
                    // the other failure paths.
                    e.printStackTrace();
                    onError(910, "token获取失败");
                }
            }
        });
    }

    public abstract void onError(int errcode, String errmsg);

    public abstract void onToken(Token token);
}
