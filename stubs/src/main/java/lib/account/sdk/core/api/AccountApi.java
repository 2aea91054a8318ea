package lib.account.sdk.core.api;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.h.edu.account.api.callback.LoginByVerifyCodeStudentCallback;
import com.h.edu.account.api.callback.SendVerifyCodeCallback;
import com.ss.android.common.applog.AppLog;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

import k.c0.c.m.login.LoginInfo;
import lib.edu.account.sdk.base.CancellableTask;
import lib.edu.account.sdk.core.model.SendVerifyCodeResult;
import standin.server.HostSetting;

/**
 * Plain stand-in for the account SDK's login API (the SDK and its sign-in server are not served by
 * any registry). It signs in through the account host the app names (HostSetting: the stand-in
 * server when the setting ei.server names it), at the passport paths that the launcher's EiApi calls
 * too: send code (form mobile, type 1) and SMS login (mobile, code). A login's session
 * (data.session_key) goes into the process's cookie store as the cookie session_key, which the app's
 * connections to that host send from then on, as the SDK's network library keeps it. The callbacks
 * hear the answer on the main thread: a refusal with the server's description, an unreachable
 * server as the SDK's network error.
 */
public final class AccountApi {
    /** The account host the app names (ParentBindingViewModel's QR login host). */
    public static final String HOST = "https://api.example";
    private static final AccountApi INSTANCE = new AccountApi();
    private static final ExecutorService CALLS = Executors.newCachedThreadPool();

    private AccountApi() {
    }

    public static AccountApi getInstance() {
        return INSTANCE;
    }

    public void loginByVerifyCodeStudent(String phoneNumber, String verifyCode, String smsCodeKey, String secUid,
            LoginByVerifyCodeStudentCallback callback) {
        post(HOST, "passport/mobile/sms_login/", data -> {
            String session = data.get("session_key").getAsString();
            try {
                if (CookieHandler.getDefault() == null) {
                    CookieHandler.setDefault(new CookieManager());
                }
                CookieHandler.getDefault().put(URI.create(HostSetting.host(HOST)),
                        Map.of("Set-Cookie", List.of("session_key=" + session + "; Path=/")));
            } catch (Exception e) {
                callback.onFailure(LoginByVerifyCodeStudentCallback.Error.factory.unknownError(e.getMessage()));
                return;
            }
            AppLog.setUserId(data.get("user_id_str").getAsLong());
            callback.onComplete(new LoginInfo(data.get("user_id_str").getAsLong(), session, data.get("new_user").getAsBoolean()));
        }, message -> callback.onFailure(message == null
                ? LoginByVerifyCodeStudentCallback.Error.factory.networkUnavailable()
                : LoginByVerifyCodeStudentCallback.Error.factory.internalErrorWithMessage(message)),
                "mobile", phoneNumber, "code", verifyCode);
    }

    public void sendVerifyCode(String phoneNumber, SendVerifyCodeCallback callback) {
        post(HOST, "passport/mobile/send_code/", data -> callback.onSuccess(new SendVerifyCodeResult()),
                message -> callback.onError(message == null
                        ? SendVerifyCodeCallback.Error.factory.networkUnavailable()
                        : SendVerifyCodeCallback.Error.factory.internalError(message)),
                "mobile", phoneNumber, "type", "1");
    }

    /**
     * Posts the form (name, value, ...) to the path of the host in the background. The answer's data
     * reaches onData, a refusal the server's description and an unreachable server null through
     * onError, both on the main thread unless the returned task was cancelled first.
     */
    public static CancellableTask post(String host, String path, Consumer<JsonObject> onData, Consumer<String> onError,
            String... form) {
        Handler main = new Handler(Looper.getMainLooper());
        boolean[] cancelled = new boolean[1];
        CALLS.execute(() -> {
            JsonObject answer;
            try {
                URL url = new URL(HostSetting.host(host).replaceAll("/+$", "") + "/" + path);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                StringBuilder body = new StringBuilder();
                for (int i = 0; i + 1 < form.length; i += 2) {
                    body.append(i == 0 ? "" : "&").append(URLEncoder.encode(form[i], StandardCharsets.UTF_8))
                            .append('=').append(URLEncoder.encode(String.valueOf(form[i + 1]), StandardCharsets.UTF_8));
                }
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
                try (InputStream in = connection.getInputStream()) {
                    answer = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                }
            } catch (Exception e) {
                main.post(() -> {
                    if (!cancelled[0]) {
                        onError.accept(null);
                    }
                });
                return;
            }
            main.post(() -> {
                if (cancelled[0]) {
                    return;
                }
                if (answer.has("message") && "success".equals(answer.get("message").getAsString())) {
                    onData.accept(answer.getAsJsonObject("data"));
                } else {
                    onError.accept(answer.has("description") ? answer.get("description").getAsString() : "");
                }
            });
        });
        return () -> cancelled[0] = true;
    }
}
