/*
 * Loads a book's math practice list when a subclass is constructed. getMathPractices is enqueued
 * with the user id, session id and book id. The Gson-mapped MathPracticeBean is passed to
 * onPracticesLoaded only when it holds at least one practice. Transport failures report 920; an
 * empty or missing list, or any parse error, reports 919.
 */
package app.download.url;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.velvalix.frame.jalvonia.bean.MathPractice;
import com.velvalix.frame.jalvonia.bean.MathPracticeBean;

import java.util.List;

import app.settings4.AppSettings;

import app.jalvonia.sdk.core.api.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class MathPracticeRequest {
    public String tag = "MathPracticeRequest";

    public MathPracticeRequest(Context context, String bookId, String userId) {

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(ApiUrls.getBaseUrl());
        builder.addConverterFactory(GsonConverterFactory.create());
        ApiService data = builder.build().create(ApiService.class);

        data.getMathPractices(userId, AppSettings.sessionId, bookId).enqueue(new Callback<JsonObject>() {
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.i(tag, "获取失败");
                // Prefixing an empty string turns a null exception message into the text null
                // instead of passing null to onError.
                onError(920, "" + t.getMessage());
            }

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    Log.i(tag,call.toString());
                    Gson gson = new Gson();
                    String lockStr = response.body().toString();
                    MathPracticeBean bean = gson.fromJson(lockStr, MathPracticeBean.class);
                    // A null bean, a null practice list and a zero-size list all go to onError, so
                    // onPracticesLoaded only ever gets a non-empty list.
                    if (bean != null && bean.getPractices() != null && bean.getPractices().size() != 0) {
                        onPracticesLoaded(bean.getPractices());
                    } else {
                        onError(919, "视频列表为空");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    onError(919, e.getMessage());
                }
            }
        });
    }

    public abstract void onError(int errcode, String errmsg);

    public abstract void onPracticesLoaded(List<MathPractice> practices);
}
