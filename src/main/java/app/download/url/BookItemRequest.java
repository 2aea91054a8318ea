/*
 * Fetches one book's record as soon as a subclass is constructed. The constructor builds a
 * Retrofit ApiService on ApiUrls.getBaseUrl and enqueues getBookItem with the user id, session id
 * and book id. The outcome comes back through the two abstract hooks. On success the local copy of
 * the book is replaced before onBookItem runs; network failures report 918 and parse failures
 * report 917 through onError.
 */
package app.download.url;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.velvalix.frame.jalvonia.bean.BookList;

import app.settings4.AppSettings;

import app.jalvonia.sdk.core.data.LocalDataManager;
import app.jalvonia.sdk.core.api.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class BookItemRequest {
    public String tag = "request_BookItem";

    /**
     * Nothing is returned or kept; the only result of constructing this is one later call to
     * either onError or onBookItem.
     */
    public BookItemRequest(String userId, String bookID) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(ApiUrls.getBaseUrl());
        builder.addConverterFactory(GsonConverterFactory.create());
        ApiService apiService = builder.build().create(ApiService.class);
        apiService.getBookItem(userId, AppSettings.sessionId, bookID).enqueue(new Callback<JsonObject>() {
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.i(tag, "获取失败");
                onError(918, t.getMessage());
            }

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                try {
                    Gson gson = new Gson();
                    // Retrofit leaves body() null for non-2xx responses, so toString throws there
                    // and the catch reports 917 with the exception message.
                    BookList bookList = gson.fromJson(response.body().toString(), BookList.class);
                    Log.i(tag, response.body().toString());

                    int errcode = bookList.errcode;

                    String errmsg = bookList.errmsg;

                    // When bookinfo is absent, onError runs with the server's errcode and errmsg.
                    if (bookList != null && bookList.bookinfo != null && 110 == errcode) {
                            // The old entry for this book_id is removed and the fresh bookinfo
                            // saved first, so the listener is told only after local storage holds
                            // the new record.
                            LocalDataManager.getInstance().removeBook(bookList.bookinfo.book_id);
                            LocalDataManager.getInstance().saveBook(bookList.bookinfo);
                            onBookItem(bookList.bookinfo);
                    } else {
                            onError(errcode, errmsg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    onError(917, e.getMessage());
                }

            }
        });

    }

    public abstract void onError(int errcode, String errmsg);

    public abstract void onBookItem(BookList.TextbooksBean bean);
}
