/*
 * Loads the user's book list when a subclass is constructed, choosing getBookListDebug or
 * getBookList by AppSettings.debugMode. The two branches differ only in their first argument:
 * debug mode sends the session id with ApiUrls.versionSuffix appended, otherwise the plain session
 * id is sent twice. Both callbacks map the JSON body with Gson into a BookList. When errcode is
 * 110 they save the list through LocalDataManager and call onBookList; otherwise they call
 * onError. Transport failures report 916, and parse or null-body failures report 915.
 */
package app.download.url;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.velvalix.frame.jalvonia.bean.BookList;

import app.settings4.AppSettings;

import app.jalvonia.sdk.core.data.LocalDataManager;
import app.jalvonia.sdk.core.api.ApiService;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class BookListRequest {
    public String tag = "request_BookList";

    public BookListRequest(final Context context, final String userId) {

        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();


        Retrofit.Builder b = new Retrofit.Builder();
        b.baseUrl(ApiUrls.getBaseUrl());
        b.client(builder.build());
        b.addConverterFactory(GsonConverterFactory.create());
        ApiService apiService = b.build().create(ApiService.class);

        if (AppSettings.debugMode) {
            // Example: with sessionId abc the first argument becomes abc_3_5 in debug mode, while
            // the other branch passes plain abc for both of its first two parameters.
            apiService.getBookListDebug(AppSettings.sessionId+ ApiUrls.versionSuffix, AppSettings.sessionId, userId).enqueue(new Callback<JsonObject>() {
                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    Log.i(tag, "获取失败");
                    // The explicit BookListRequest.this resolves to the same outer onError as the
                    // unqualified calls, since the anonymous Callback has no onError of its own.
                    BookListRequest.this.onError(916, t.getMessage());
                }

                // There is no @Override here, but the signature matches Callback.onResponse, so
                // Retrofit still calls it on a response.
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    try {
                        Gson gson = new Gson();
                        BookList bookList = gson.fromJson(response.body().toString(), BookList.class);
                        Log.i(tag, response.body().toString());

                        int errcode = bookList.errcode;
                        String errmsg = bookList.errmsg;
                        // The list is saved before onBookList, so code run by the listener already
                        // finds it in LocalDataManager; any other errcode, including a missing one
                        // that Gson leaves at 0, goes to onError.
                        if (110 == errcode) {
                            LocalDataManager.getInstance().saveBookList(bookList);
                            onBookList(bookList);
                        } else {

                            onError(errcode, errmsg);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        onError(915, e.getMessage());
                    }
                }

            });

        } else {
            apiService.getBookList(AppSettings.sessionId, AppSettings.sessionId, userId).enqueue(new Callback<JsonObject>() {
                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    Log.i(tag, "获取失败");
                    onError(916, t.getMessage());
                }

                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    try {
                        Gson gson = new Gson();
                        final BookList bookList = gson.fromJson(response.body().toString(), BookList.class);
                        Log.i(tag, response.body().toString());

                        int errcode = bookList.errcode;
                        String errmsg = bookList.errmsg;
                        if (110 == errcode) {
                            LocalDataManager.getInstance().saveBookList(bookList);
                            onBookList(bookList);
                        } else {
                            onError(errcode, errmsg);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        onError(915, e.getMessage());
                    }
                }

            });
        }
    }

    public abstract void onError(int errcode, String errmsg);

    public abstract void onBookList(BookList list);
}
