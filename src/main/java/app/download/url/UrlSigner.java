/*
 * Turns a resource path into a signed download URL and reports it on the main thread through a
 * ReqCallBack. requestSignedUrl reuses the token stored for the user; when none is stored it first
 * runs a TokenRequest and continues from its onToken. fetchSignedUrl then calls the signature
 * endpoint with the shared OkHttp client. It posts either the url_signature field or a 999 failure
 * through CallbackDispatcher.
 */
package app.download.url;

import android.content.Context;
import android.util.Log;

import com.velvalix.frame.jalvonia.PRSDKManager;
import com.velvalix.frame.jalvonia.bean.Token;
import com.velvalix.frame.jalvonia.callback.ReqCallBack;

import java.io.IOException;

import app.jalvonia.util.PrefUtil;
import app.jalvonia.util.StringUtils;

import org.json.JSONObject;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class UrlSigner extends CallbackDispatcher {
    /**
     * Created once by getInstance; the Context of that first call is the one whose main Looper all
     * later callbacks are posted to.
     */
    public static UrlSigner instance;
    public static String logTag = "UrlRequest";

    public UrlSigner(Context context) {
        super(context);
    }

    public static UrlSigner getInstance(Context context) {
        if (instance == null) {
            synchronized (UrlSigner.class) {
                if (instance == null) {
                    instance = new UrlSigner(context);
                }
            }
        }
        return instance;
    }

    public void requestSignedUrl(final Context context, final String userId, final String fileUrl, final ReqCallBack callback) {
        if (StringUtils.isEmpty(PrefUtil.getToken(context, userId))) {
            new TokenRequest(context, userId){
                @Override
                public void onToken(Token token) {
                    fetchSignedUrl(userId, token.access_token, fileUrl, callback);
                }

                @Override
                public void onError(int errcode, String errmsg) {
                    // The token error's own code and message are dropped; the caller always
                    // receives 999.
                    postFailure(999, "获取签名失败",callback);
                }

            };
        } else {
            fetchSignedUrl(userId, PrefUtil.getToken(context, userId), fileUrl, callback);
        }
    }

    public final void fetchSignedUrl(String userId, String token, String fileUrl, final ReqCallBack callback) {
        // The path is appended to the resource host and flag is fixed to 1. Example: fileUrl
        // book/a.mp3 is sent as the resource host followed by book/a.mp3 in fileNameUrl.
        String url = ApiUrls.getUrlSignatureUrl(userId, token, ApiUrls.getResourceUrl() + fileUrl, "1");

        Request.Builder builder = new Request.Builder();
        // FORCE_NETWORK keeps OkHttp from answering from its cache, so each call fetches a fresh
        // signature.
        builder.cacheControl(CacheControl.FORCE_NETWORK);
        builder.url(url);
        Request request = builder.build();

        // 获取签名地址
        PRSDKManager.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postFailure(999,"获取签名下载地址失败",callback);
                Log.i(logTag, "获取签名下载地址失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody body = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(body.string());
                    // A missing url_signature does not throw here, so the success callback still
                    // runs.
                    String signedUrl = jsonObject.optString("url_signature");
                    Log.i(logTag, "获取下载地址成功" + signedUrl.toString());
                    postSuccess(signedUrl,callback);
                } catch (Exception e) {
                    e.printStackTrace();
                    postFailure(999,"获取签名解析失败",callback);
                }
            }
        });
    }
}
