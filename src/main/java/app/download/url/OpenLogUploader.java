/*
 * Uploads the locally stored book-open logs in one request when constructed. The logs are
 * serialized with Gson, wrapped as an upload object, passed to UmsAgent as an event, and posted as
 * JSON to one of two endpoints chosen by AppSettings.soundEnabled. On any response with a body,
 * the logs are cleared and the EXTRA_ALWAYS_BUY preference is set from the reply. Nothing is
 * reported to the caller; failures are only logged or printed.
 */
package app.download.url;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.velvalix.frame.jalvonia.activity.PRViewActivity;
import com.velvalix.frame.jalvonia.bean.OpenBookLogBean;

import java.util.List;

import app.jalvonia.util.PrefUtil;

import analytics.core.UmsAgent;

import app.jalvonia.sdk.core.data.LocalDataManager;
import app.jalvonia.sdk.core.api.ApiService;

import app.settings4.AppSettings;

import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class OpenLogUploader {
    public String tag = "OpenLogRequest";

    public OpenLogUploader(final Context context) {
        try {
            List<OpenBookLogBean> logs = LocalDataManager.getInstance().getOpenBookLogs();
            // With no logs stored, no request is built and nothing is sent.
            if (logs == null || logs.size() == 0) {
                return;
            }
            Gson gson = new Gson();
            String data = gson.toJson(logs);
            if (data == null || data.length() == 0) {
                return;
            }

            String uploadData = "{\"upload\":" + data + "}";

            // The analytics event receives the bare array, while the server receives it wrapped
            // under the upload key.
            UmsAgent.onEvent("dd100012", data);

            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(ApiUrls.getBaseUrl());
            builder.addConverterFactory(GsonConverterFactory.create());


            ApiService apiService = builder.build().create(ApiService.class);

            // 区别出调用何种服务器
            Call<JsonObject> logs0 =
                    AppSettings.soundEnabled ? apiService.uploadOpenLogs(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), uploadData))
                            : apiService.uploadOpenLogsAlt(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), uploadData));
            logs0.enqueue(new Callback<JsonObject>() {
                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    Log.i(tag, "onFailure: ");
                }

                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response != null && response.body() != null) {
                        try {
                            // Logs are cleared as soon as a body arrives, before the reply is
                            // parsed, so a reply that fails to parse still empties the local
                            // store.
                            LocalDataManager.getInstance().clearOpenBookLogs();
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            String api_available = jsonObject.optString("api_available");
                            // Only the exact string 0 stores false; any other value, a missing
                            // api_available key included, stores true.
                            if ("0".equals(api_available)) {
                                PrefUtil.setBoolean(context, PRViewActivity.EXTRA_ALWAYS_BUY, false);
                            } else {
                                PrefUtil.setBoolean(context, PRViewActivity.EXTRA_ALWAYS_BUY, true);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
