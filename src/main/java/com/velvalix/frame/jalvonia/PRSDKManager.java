/*
 * Singleton that configures the SDK from a PRConfig or an app key, starts storage, downloads,
 * speech, native libraries and analytics, and handles order sync, device removal and book catalog
 * requests. Most settings live in static AppSettings fields that other code shares, not in this
 * instance. init stores paths and flags there, then initComponents and initSdks start the
 * libraries that read them. syncOrder records the order code and gets a token, then fetchOrderInfo
 * queries the order endpoint and, on errcode 110, saves devices, books and the raw JSON locally.
 * Callers learn network results only through ReqCallBack, with local numeric codes for transport
 * or parse failures.
 */
package com.velvalix.frame.jalvonia;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.iflytek.cloud.SpeechUtility;
import com.velvalix.frame.jalvonia.bean.BookList;
import com.velvalix.frame.jalvonia.bean.CataLogBean;
import com.velvalix.frame.jalvonia.bean.DevAndBooks;
import com.velvalix.frame.jalvonia.bean.DeviceInfo;
import com.velvalix.frame.jalvonia.bean.PRConfig;
import com.velvalix.frame.jalvonia.bean.Token;
import com.velvalix.frame.jalvonia.callback.ReqCallBack;
import com.velvalix.frame.jalvonia.utils.PRFileUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.download.url.BookItemRequest;
import app.download.url.BookListRequest;
import app.download.url.CatalogParser;
import app.download.url.OpenLogUploader;
import app.download.url.ApiUrls;
import app.download.url.TokenRequest;
import app.jalvonia.util.ImageLoader;
import app.jalvonia.util.Md5Util;
import app.jalvonia.util.BookResourceUtils;
import app.jalvonia.util.StringUtils;
import app.jalvonia.util.PrefUtil;
import sdk.reader.core.book.util.DeviceIdentifier;
import app.settings4.AppSettings;
import ext.ui.text.kit.setup.TextSetup;
import sdk.reader.core.stats.agent.AnalyticsAgent;
import evaluate.nav.SoManager;
import app.jalvonia.sdk.core.data.LocalDataManager;
import sdk.reader.core.book.session.SessionManager;
import sdk.reader.core.book.listener.SoCallback;
import app.jalvonia.sdk.core.api.ApiService;
import app.jalvonia.sdk.core.api.TokenService;
import sdk.reader.core.common.BookDirHolder;
import sdk.reader.core.common.http.HttpClientFactory;
import sdk.module.core.component.ComponentRegistry;
import sdk.module.core.service.ServiceRegistry;
import org.textstyle.core.ui.color.TextColorConfig;
import plugin.module.core.impl.bind.AppModule;
import plugin.module.core.impl.bind.SoModule;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PRSDKManager {
    /**
     * Created lazily by getInstance; it is public, so other code can also read or replace it
     * directly.
     */
    public static PRSDKManager instance;
    /**
     * Null until the first getOkHttpClient call, which builds it and keeps it for later calls.
     */
    public OkHttpClient okHttpClient;

    /**
     * Every init overload sets this field. The network requests, token requests and getApplication
     * all pass it on, so init must run before them.
     */
    public Application application;
    /**
     * Set true by syncOrder and set by setLogin; isLogin only reports this flag, not any server
     * state.
     */
    public boolean loggedIn;
    public static String TAG = "PRSDKManager";
    /**
     * Cleared after each successful order fetch; no method here adds entries to it.
     */
    public HashMap<String, String> orderCache = new HashMap<>();
    public ImageLoader imageLoadProxy;


    /**
     * Creates the instance on the first call, checking again inside the class lock before
     * constructing.
     */
    public static PRSDKManager getInstance() {
        if (instance == null) {
            synchronized (PRSDKManager.class) {
                if (instance == null) {
                    instance = new PRSDKManager();
                }
            }
        }
        return instance;
    }

    public static void setServerMode(boolean testMode) {
        Log.i(TAG, "setServerMode__" + testMode);
    }

    public void setLogSwitch(boolean isOpen) {
    }

    /**
     * Removes the book's local record first, then its files; the returned value comes only from
     * the file deletion.
     */
    public boolean deleteBookFile(String path) {

        LocalDataManager.getInstance().removeBook(path);
        return BookResourceUtils.deleteBookFiles(path);

    }

    public static boolean logSwitch = true;

    /**
     * The directory is the stored book directory plus pub_cloud. The local cache is cleared even
     * when that directory does not exist, and in that case the method returns false.
     */
    public boolean deleteCacheDir(Context application) {
        File dir = new File(AppSettings.userName + "/" + "pub_cloud/");
        LocalDataManager.getInstance().clearCache();
        if (dir.isDirectory()) {
            return PRFileUtil.deleteDir(dir);
        }
        return false;
    }

    /**
     * Measures the same book-directory path that deleteCacheDir removes.
     */
    public long getCacheDirSize(Context application) {
        File dir = new File(AppSettings.userName + "/" + "pub_cloud/");
        return PRFileUtil.getDirSize(dir);
    }

    public void init(Application application, PRConfig config) {
        init(application, config, null);
    }

    /**
     * Short form with login false, so initComponents skips native-library loading and there is no
     * callback.
     */
    public void init(final Application application, String appkey) {
        init(application, appkey, false, null);
    }

    /**
     * The login flag is stored in AppSettings.autoPlay, which initComponents reads to decide
     * whether SoManager loads native libraries and reports to the given callback. Book and cache
     * directories are set to book and cache under the app files directory.
     */
    public void init(final Application application, String key, boolean login, SoCallback callback) {
        AppSettings.autoPlay = login;
        this.application = application;
        AppSettings.userName = application.getFilesDir() + File.separator + "book";
        AppSettings.token = application.getFilesDir() + File.separator + "cache";
        AppSettings.sessionId = key;
        initComponents(callback);
        initSdks(application);
    }

    public void init(final Application application, final PRConfig config, SoCallback callback) {

        this.application = application;

        // A flag is copied only when it is true, so a true left by a setter or an earlier init
        // survives a config that says false; the same holds for the next four flags.
        if (config.isShowCustomDialog) {
            AppSettings.finished = config.isShowCustomDialog;
        }

        if (config.isShowPractice) {
            AppSettings.paused = config.isShowPractice;
        }

        if (config.isPad) {
            AppSettings.offlineMode = config.isPad;
        }

        if (config.canRotate) {
            AppSettings.vipUser = config.canRotate;
        }

        if (config.share_evaluate_result) {
            AppSettings.testMode = config.share_evaluate_result;
        }

        // When both useYQ and useCustom are set, the later block wins: showScore false and
        // loopPlay true; showSubtitle ends false either way.
        if (config.useYQ) {
            AppSettings.showScore = true;
            AppSettings.loopPlay = false;
            AppSettings.showSubtitle = false;
        }

        if (config.useCustom) {
            AppSettings.showScore = false;
            AppSettings.loopPlay = true;
            AppSettings.showSubtitle = false;
        }

        // An empty appkey or xunfeiId leaves the value from an earlier init or setter in place.
        if (!TextUtils.isEmpty(config.appkey)) {
            AppSettings.sessionId = config.appkey;
        }

        if (!TextUtils.isEmpty(config.xunfeiId)) {
            AppSettings.appId = config.xunfeiId;
        }

        if (!TextUtils.isEmpty(config.book_dir)) {
            AppSettings.userName = config.book_dir;
        } else {
            AppSettings.userName = application.getFilesDir() + File.separator + "book";
        }

        if (!TextUtils.isEmpty(config.cache_dir)) {
            AppSettings.token = config.cache_dir;
        } else {
            AppSettings.token = application.getFilesDir() + File.separator + "cache";
        }

        // Unlike the flags above, these two are copied even when false. soundEnabled selects the
        // debug endpoints for the order and device calls, and autoPlay makes initComponents load
        // native libraries.
        AppSettings.soundEnabled = config.isTestUrl;
        AppSettings.autoPlay = config.needLoadSo;
        // Components start only after all settings are stored, because initComponents reads the
        // directories, appId and flags set above.
        initComponents(callback);
        initSdks(application);
    }

    /**
     * Registers the module classes, then sets the default text colour to #666666 only after
     * TextColorConfig.init has run.
     */
    public final void initSdks(Application application) {
        SessionManager.init(application);

        ServiceRegistry.register(AppModule.class);
        ComponentRegistry.register(SoModule.class);

        TextColorConfig.init(application);
        TextSetup.init(application);
        TextColorConfig.setDefaultColor(Color.parseColor("#666666"));
    }


    /**
     * All steps run in one try block, so an exception ends the remaining steps with only a stack
     * trace. For example, a failing downloader init also skips analytics and the local data load.
     */
    public final void initComponents(SoCallback callback) {

        try {
            BookDirHolder b = BookDirHolder.getInstance();
            // The book directory is published before LocalDataManager and the downloader start.
            b.setValue(AppSettings.userName);
            LocalDataManager.getInstance().init(application);
            Log.i(TAG, "book_dir____>" + AppSettings.userName + "_________cache_dir_________>" + AppSettings.token);
            PRDownloaderManager.getInstance().init(application);
            // Speech is set up only when showSubtitle is true, using the appId stored from the
            // config or from setXunFeiId; useYQ and useCustom both clear that flag.
            if (AppSettings.showSubtitle) {
                SpeechUtility.createUtility(application, "appid=" + AppSettings.appId);
            }
            // Native-library progress goes to the callback given to init; when autoPlay is false
            // that callback is not used here.
            if (AppSettings.autoPlay) {
                SoManager.getInstance().load(application, callback);
            }
            AnalyticsAgent.init(application, AppSettings.sessionId, "", "", false);

            AnalyticsAgent.setUserId("1213");

            AnalyticsAgent.recordDebug("phone");

            AnalyticsAgent.setAppChannel("2");

            LocalDataManager.getInstance().load();

            // The uploader is only constructed; no reference to it is kept.
            new OpenLogUploader(application);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void setShowPractice(Boolean showPratice) {
        AppSettings.paused = showPratice;
    }

    public void registerEvaluateThread() {

    }

    public void unregisterEvaluateThread() {
    }

    public List<DeviceInfo> getDevices() {
        return LocalDataManager.getInstance().getDevices();
    }

    /**
     * Returns false without a lookup when bookId is empty or no order code is stored in
     * platformName. setLogin(false) clears that code, so every book then reads as not bought.
     */
    public boolean hasBuy(String bookId) {


        if (!TextUtils.isEmpty(bookId) && !StringUtils.isEmpty(AppSettings.platformName)) {
            boolean flag = LocalDataManager.getInstance().hasPurchased(bookId);
            return flag;
        }


        return false;
    }

    /**
     * The file is named by the MD5 of the URL, so one URL always maps to the same file in
     * book_cache under the cache directory.
     */
    public File getCacheFile(String url) {
        return new File(getCacheDir(), Md5Util.md5(url));
    }

    /**
     * Creates book_cache under the cache path in AppSettings.token on demand, on each call.
     */
    public File getCacheDir() {
        File ret = new File(AppSettings.token, "book_cache");
        if (!ret.exists()) {
            ret.mkdirs();
        }
        return ret;
    }

    /**
     * An empty order code returns at once without calling back. Otherwise the code, the login flag
     * and the analytics event are recorded before the callback null check, so a call without a
     * callback still marks the user as logged in without contacting the server. With a callback,
     * the token is stored in SessionManager and passed to fetchOrderInfo.
     */
    public void syncOrder(String orderCode, ReqCallBack callBack) {


        try {
            if (StringUtils.isEmpty(orderCode)) {
                return;
            }


            AppSettings.platformName = orderCode;
            loggedIn = true;
            AnalyticsAgent.recordEvent(orderCode);


            if (callBack == null) {
                return;
            }


            // No reference to the request is kept; its results arrive only through onToken or
            // onError.
            new TokenRequest(application, orderCode) {

                @Override
                public void onToken(Token token) {

                    SessionManager.getInstance().setToken(token.access_token);
                    fetchOrderInfo(orderCode, token.access_token, callBack);

                }

                @Override
                public void onError(int errorCode, String msg) {
                    callBack.onReqFailed(errorCode, msg);
                }
            };


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds a new Retrofit instance on each call and sends the token, this device's id and its
     * model name, using the debug endpoint when soundEnabled is set. It reports 923 for an empty
     * order code, 911 for a transport failure or empty body, and 912 for a parse or storage
     * failure. Any errcode other than 110 is passed on with the server's errmsg.
     */
    public final void fetchOrderInfo(final String orderCode, String token, final ReqCallBack callBack) {

        if (StringUtils.isEmpty(orderCode) && callBack != null) {
            callBack.onReqFailed(923, "用户未登录");
            return;
        }

        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(ApiUrls.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create());


        ApiService service = builder.build().create(ApiService.class);

        Map<String, String> params = new HashMap<>();
        params.put("access_token", token);
        params.put("device_id", new DeviceIdentifier(application).getId().toString());
        params.put("device_name", Build.MODEL);

        Call<JsonObject> call;

        if (AppSettings.soundEnabled) {
            call = service.fetchOrderDebug(AppSettings.sessionId, orderCode, params);
        } else {
            call = service.fetchOrder(AppSettings.sessionId, orderCode, params);
        }


        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                callBack.onReqFailed(911, t.getMessage());

            }

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response == null || response.body() == null) {
                    callBack.onReqFailed(911, "无返回信息");
                    return;
                }

                try {

                    String jsonString = response.body().toString();

                    // The raw reply is stored before any parsing, so it is kept even when it is an
                    // error. For order A1 the value is A1, the current millisecond count and the
                    // JSON, joined by hyphens.
                    PrefUtil.putString(getApplication(PRSDKManager.this), "orderInfo", AppSettings.platformName + "-"
                            + System.currentTimeMillis() + "-" + jsonString);

                    JSONObject obj = new JSONObject(jsonString);
                    int errorCode = obj.optInt("errcode");
                    // getString throws when errmsg is missing, which sends even an errcode 110
                    // reply to the 912 path. optInt simply yields 0 for a missing errcode.
                    String errorMsg = obj.getString("errmsg");
                    Gson gson = new Gson();
                    DevAndBooks devAndBooks = gson.fromJson(jsonString, DevAndBooks.class);
                    // The caller gets JSON re-serialised from DevAndBooks, so Gson drops any
                    // fields that class does not map; the caller does not get the raw body.
                    String message = gson.toJson(devAndBooks);
                    // On success, devices and books go to LocalDataManager and the raw JSON is
                    // written to the app cache directory under the MD5 of authbook.
                    if (errorCode == 110) {
                        LocalDataManager.getInstance().saveDevices(devAndBooks.getDevlist());
                        LocalDataManager.getInstance().saveBooks(devAndBooks.getBooks());
                        File file = getApplication(PRSDKManager.this).getCacheDir();
                        File orderFile = new File(file, Md5Util.md5("authbook"));
                        PRFileUtil.StringToFile(jsonString, orderFile, "utf-8");
                        orderCache.clear();
                        callBack.onReqSuccess(message);
                    } else {
                        callBack.onReqFailed(errorCode, errorMsg);
                    }
                } catch (Exception e) {
                    callBack.onReqFailed(912, e.getMessage());
                    e.printStackTrace();
                }

            }
        });

    }


    /**
     * Reuses the token stored in preferences for this order code when there is one; otherwise it
     * requests a new token first. In both cases removeDeviceIds sends the request.
     */
    public void removeDevices(final String orderCode, final List<String> deviceIds, final ReqCallBack callBack) {

        final String storedToken = PrefUtil.getStoredToken(application, orderCode);
        if (TextUtils.isEmpty(storedToken)) {
            new TokenRequest(application, orderCode) {
                @Override
                public void onToken(Token token) {
                    removeDeviceIds(orderCode, token.access_token, deviceIds, callBack);
                }

                @Override
                public void onError(int errorCode, String msg) {
                    callBack.onReqFailed(errorCode, msg);
                }
            };
        } else {
            removeDeviceIds(orderCode, storedToken, deviceIds, callBack);
        }
    }


    public final void removeDeviceIds(String orderCode, String token, final List<String> deviceIds, final ReqCallBack callBack) {
        if (StringUtils.isEmpty(orderCode)) {
            callBack.onReqFailed(923, "用户未登录");
            return;
        }

        StringBuffer ids = new StringBuffer();
        // A null or empty list returns without calling back, which also keeps the substring below
        // from running on an empty string.
        if (deviceIds == null || deviceIds.size() == 0) {
            return;
        }
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(ApiUrls.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create());

        TokenService service = builder.build().create(TokenService.class);

        String deviceId = new DeviceIdentifier(application).getId().toString();

        Map<String, String> params = new HashMap<>();
        params.put("access_token", token);
        params.put("device_id", deviceId);
        // The ids are joined with a trailing comma that the substring then removes; for example,
        // [a, b] becomes a,b.
        for (int i = 0; i < deviceIds.size(); i++) {
            ids.append(deviceIds.get(i) + ",");
        }
        String str = ids.toString();
        params.put("device_ids", str.substring(0, str.length() - 1));

        Call<JsonObject> call;
        if (AppSettings.soundEnabled) {
            call = service.removeDevicesDebug(AppSettings.sessionId, orderCode, params);
        } else {
            call = service.removeDevices(AppSettings.sessionId, orderCode, params);
        }

        // Reports 913 on transport failure and 914 for an empty body or bad JSON. Only errcode 110
        // counts as success, and the caller then receives the raw JSON.
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                callBack.onReqFailed(913, t.getMessage());
            }

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response == null || response.body() == null) {
                    callBack.onReqFailed(914, "无返回信息");
                    return;
                }
                try {
                    String jsonString = response.body().toString();
                    JSONObject obj = new JSONObject(jsonString);
                    int errorCode = obj.optInt("errcode");
                    String errorMsg = obj.getString("errmsg");
                    if (110 == errorCode) {
                        callBack.onReqSuccess(jsonString);
                    } else {
                        callBack.onReqFailed(errorCode, errorMsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callBack.onReqFailed(914, e.getMessage());
                }
            }
        });

    }


    public boolean isLogin() {
        return loggedIn;
    }

    public void setImageLoadProxy(ImageLoader params) {
        imageLoadProxy = params;
    }

    public ImageLoader getImageLoadProxy() {
        return imageLoadProxy;
    }

    /**
     * BookDirHolder is set only inside initComponents, so it keeps the earlier path until init
     * runs again.
     */
    public void setBookDir(String path) {
        AppSettings.userName = path;
    }

    /**
     * getCacheDir and getCacheFile read this path on every call, so they follow the change at
     * once.
     */
    public void setCacheDir(String path) {
        AppSettings.token = path;
    }

    public void setIsPad(boolean isPad) {
        AppSettings.offlineMode = isPad;
    }

    public void setCanRotate(Boolean canRotate) {
        AppSettings.vipUser = canRotate;
    }

    /**
     * An empty key is ignored, so the existing appId stays.
     */
    public void setXunFeiId(String apiKey) {
        if (StringUtils.isEmpty(apiKey)) {
            return;
        }
        AppSettings.appId = apiKey;
    }

    /**
     * Logging out also clears the stored order code, which makes hasBuy return false. Logging in
     * only sets the flag and leaves the code unchanged.
     */
    public void setLogin(boolean login) {
        if (!login) {
            AppSettings.platformName = "";
        }
        this.loggedIn = login;
    }

    /**
     * No reference to the request is kept; the list or the error reaches the caller only through
     * the overridden methods.
     */
    public void getAllBookList(String osType, final ReqCallBack callBack) {
        new BookListRequest(application, osType) {
            @Override
            public void onBookList(BookList bookList) {
                Log.i(TAG, "获取书本列表成功——>" + bookList);
                callBack.onReqSuccess(bookList);
            }

            @Override
            public void onError(int errcode, String errmsg) {
                callBack.onReqFailed(errcode, errmsg);
            }
        };
    }


    public void setUseShareDialog(boolean suggestion) {
        AppSettings.testMode = suggestion;
    }

    /**
     * Uses its own default OkHttpClient instead of getOkHttpClient. A null body makes toString
     * throw inside the try, so it ends in 922 like a parse failure. 921 means a transport failure,
     * and only errcode 110 from the parsed catalog counts as success.
     */
    public void getBookCatalogById(String osType, final ReqCallBack callBack) {
        OkHttpClient client = new OkHttpClient().newBuilder()
                .build();
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(ApiUrls.getBaseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create());

        ApiService service = builder.build().create(ApiService.class);
        Call<JsonObject> call = service.getCatalog(osType);
        call.enqueue(new Callback<JsonObject>() {

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                callBack.onReqFailed(921, t.getMessage());
            }

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    CataLogBean bean = CatalogParser.parseCatalog(response.body().toString());
                    int errcode = bean.getErrcode();
                    String errmsg = bean.getErrmsg();
                    if (110 == errcode) {
                        callBack.onReqSuccess(bean);
                    } else {
                        callBack.onReqFailed(errcode, errmsg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callBack.onReqFailed(922, e.getMessage());
                }


            }
        });
    }

    /**
     * Same pattern as getAllBookList, except that the request is built without the application.
     */
    public void getBookItemById(String osType, String id, final ReqCallBack callBack) {
        new BookItemRequest(osType, id) {

            @Override
            public void onBookItem(BookList.TextbooksBean item) {
                callBack.onReqSuccess(item);
            }

            @Override
            public void onError(int errcode, String errmsg) {
                callBack.onReqFailed(errcode, errmsg);
            }
        };
    }

    /**
     * Builds the client from the stored application, so the first call must come after init.
     */
    public OkHttpClient getOkHttpClient() {

        if (okHttpClient == null) {
            okHttpClient = HttpClientFactory.createHttpClient(application);
        }
        return okHttpClient;
    }

    /**
     * Static accessor that the response callbacks use to reach the stored application.
     */
    public static Application getApplication(PRSDKManager manager) {
        return manager.application;
    }

}
