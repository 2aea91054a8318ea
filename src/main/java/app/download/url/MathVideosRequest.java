/*
 * Loads a book's math videos when a subclass is constructed: getMathVideos is enqueued with the
 * user, session and book ids, and the book list inside MathVideoData reaches onVideosLoaded only
 * when non-empty. Transport failures report 920; an empty list or a parse error reports 919.
 */
package app.download.url;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.velvalix.frame.jalvonia.bean.MathVideoBean;
import com.velvalix.frame.jalvonia.bean.MathVideoData;

import java.util.List;

import app.settings4.AppSettings;

import app.jalvonia.sdk.core.api.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class MathVideosRequest {
  public String tag = "MathVideosRequest";

  public MathVideosRequest(Context context, String bookId, String userId) {

    Retrofit.Builder builder = new Retrofit.Builder();
    builder.baseUrl(ApiUrls.getBaseUrl());
    builder.addConverterFactory(GsonConverterFactory.create());
    // Inside onResponse this local is shadowed by the MathVideoData variable of the same name.
    ApiService data = builder.build().create(ApiService.class);

    data.getMathVideos(userId, AppSettings.sessionId, bookId).enqueue(new Callback<JsonObject>() {
      @Override
      public void onFailure(Call<JsonObject> call, Throwable t) {
        Log.i(tag, "获取失败");
        onError(920, "" + t.getMessage());
      }

      @Override
      public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        try {
          Gson gson = new Gson();
          // A null body on a non-2xx response makes toString throw, so the catch reports 919 with
          // the exception message.
          String lockStr = response.body().toString();
          MathVideoData data = gson.fromJson(lockStr, MathVideoData.class);
          if (data != null && data.getBook() != null && data.getBook().size() != 0) {
            onVideosLoaded(data.getBook());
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

  public abstract void onVideosLoaded(List<MathVideoBean> videos);
}
