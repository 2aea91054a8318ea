/*
 * Wraps a photo-search HTTP API, declared as the nested PhotoSearchApi interface, in methods that
 * each return an RxJava Observable. The init block passes a NoNullInterceptor and an anonymous
 * handler tied to PhotoSearchApi to n.a, and each public method reaches the interface through
 * getApi. The handler's preHandle reads the global ConfigManager search config to choose a base
 * URL and X-TT-ENV value. It then passes the modifier any passport entries, the constructor token,
 * client info and a timestamp, and adds a sign for item-search calls.
 */
package com.welsato.android.photosearch.core.service

import com.bytedance.rpc.annotation.j_2
import com.bytedance.rpc.serialize.i_2
import com.welsato.android.photosearch.core.config.ConfigManager
import com.welsato.android.photosearch.core.config.SearchEnvironment
import com.welsato.android.photosearch.core.encrypt.EncryptSign
import e.c.g.f_2
import e.c.g.m
import e.c.g.n
import e.c.g.o.b
import io.reactivex.Observable
import java.lang.reflect.Method

/**
 * preHandle passes token to the modifier on every run. Setting needPassport to false drops
 * passport entries even when the config holds some.
 */
class PhotoSearchService(private val token: String, private val needPassport: Boolean = true) {

    companion object {
        private const val BASE_URL_PROD = "https://api.prod.example"
        private const val BASE_URL_BOE = "http://api.boe.example"

        private const val API_PAGE_SEARCH = "/algorithm_plugin/picsearch_api/search/page"
        private const val API_GEN_UPLOAD_SIGN = "/algorithm_plugin/picsearch_api/tos/genuploadsign"
        private const val API_FEEDBACK_HISTORY = "/algorithm_plugin/picsearch_api/search/feedback"
        private const val API_SEARCH_HISTORY = "/algorithm_plugin/picsearch_api/search/history"
        private const val OLD_API_SEARCH_RESULT = "/algorithm_plugin/picsearch_api/search/result"
        private const val API_ITEM_SEARCH = "/algorithm_plugin/picsearch_api/v2/search/item"
        private const val API_SEARCH_RESULT = "/algorithm_plugin/picsearch_api/v2/search/result"
        private const val API_SYNC_HISTORY = "/algorithm_plugin/picsearch_api/sync/history"

        private const val TOKEN = "token"
    }

    /**
     * This block runs once per instance, so each new PhotoSearchService passes another
     * NoNullInterceptor and handler to n.a. Each handler captures its own instance's token and
     * needPassport.
     */
    init {
        n.a(NoNullInterceptor())
        n.a(object : b {
            override fun exceptionHandle(clazz: Class<*>, method: Method, exception: f_2, requestStr: String) {
            }

            // Returns true unconditionally, without inspecting the result.
            override fun postHandle(clazz: Class<*>, method: Method, result: Any?, threadLocal: ThreadLocal<*>, map: Map<String, String>, requestStr: String): Boolean = true

            override fun preHandle(clazz: Class<*>, method: Method, args: Array<out Any>, modifier: m, requestStr: String): Boolean {
                // The environment is read on each run, so a config change applies without
                // rebuilding the service. The three BOE environments share one base URL and differ
                // only in the X-TT-ENV value (dev, test or prod). ENV_PROD sets no X-TT-ENV, and
                // any other value sets neither a base URL nor X-TT-ENV.
                when (ConfigManager.config.searchConfig.env) {
                    SearchEnvironment.ENV_BOE_DEV -> {
                        modifier.a(BASE_URL_BOE)
                        modifier.a("X-TT-ENV", "dev")
                    }

                    SearchEnvironment.ENV_BOE_TEST -> {
                        modifier.a(BASE_URL_BOE)
                        modifier.a("X-TT-ENV", "test")
                    }

                    SearchEnvironment.ENV_BOE_PROD -> {
                        modifier.a(BASE_URL_BOE)
                        modifier.a("X-TT-ENV", "prod")
                    }

                    SearchEnvironment.ENV_PROD -> {
                        modifier.a(BASE_URL_PROD)
                    }
                    else -> {
                    }
                }

                val passport = ConfigManager.config.searchConfig.passport
                // Passport entries are skipped when the map is null or empty, or when needPassport
                // is false. Otherwise each key-value pair is passed in the map's iteration order.
                if (!passport.isNullOrEmpty() && needPassport) {
                    for (entry in passport.entries) {
                        modifier.a(entry.key, entry.value)
                    }
                }

                modifier.a(TOKEN, token)
                // ts is read once so the timestamp pair and the sign string carry the same value.
                // Reading the clock twice could produce two different milliseconds.
                val ts = System.currentTimeMillis().toString()
                modifier.a("client-info", "v1.0.0/android")
                modifier.a("timestamp", ts)
                // Item search requests are signed over size, tos_uri and the request timestamp
                if (requestStr.contains(API_ITEM_SEARCH) && args.isNotEmpty()) {
                    // This line is reached only when requestStr contains the v2 item path and args
                    // is non-empty. The first argument must then be an ItemSearchReq, or the cast
                    // throws ClassCastException.
                    val req = args[0] as ItemSearchReq
                    // The field order is fixed: size=3, tos_uri=abc, ts=1000 gives
                    // "size=3&tos_uri=abc&timestamp=1000".
                    val signStr = "size=${req.size}&tos_uri=${req.tos_uri}&timestamp=$ts"
                    // appSecret, appId and deviceId come from the same global config as env, and
                    // the platform argument is fixed to android.
                    val searchConfig = ConfigManager.config.searchConfig
                    val encryptSign =
                        EncryptSign.generateSign(searchConfig.appSecret, searchConfig.appId, searchConfig.deviceId, "android", signStr)
                    modifier.a("sign", encryptSign)
                }
                return true
            }
        }, PhotoSearchApi::class.java)
    }

    /**
     * Calls n.a and casts the result on every call; no interface instance is cached here.
     */
    private fun getApi(): PhotoSearchApi {
        return n.a(PhotoSearchApi::class.java) as PhotoSearchApi
    }

    fun feedback(req: FeedbackReq): Observable<CommonResultResp> = getApi().feedback(req)

    fun genUploadSign(): Observable<GenUploadSignResp> = getApi().genUploadSign()

    fun itemSearch(req: ItemSearchReq): Observable<ItemSearchResp> = getApi().itemSearch(req)

    fun itemSearchResult(req: SearchResultReq): Observable<ItemSearchResultResp> = getApi().itemSearchResult(req)

    fun pageSearch(req: PageSearchReq): Observable<PageSearchResp> = getApi().pageSearch(req)

    fun pageSearchResult(req: SearchResultReq): Observable<PageSearchResultResp> = getApi().pageSearchResult(req)

    fun searchHistory(req: SearchHistoryReq): Observable<SearchHistoryResultResp> = getApi().searchHistory(req)

    fun syncHistory(req: List<SyncHistoryReq>): Observable<CommonResultResp> = getApi().syncHistory(req)

    /**
     * Each method pairs a literal $POST or $GET string with a path constant; the backslash stops
     * Kotlin from reading $ as a template. pageSearch carries j_2 with FORM, while feedback,
     * itemSearch and syncHistory carry it with JSON.
     */
    interface PhotoSearchApi {

        @com.bytedance.rpc.annotation.f_2("\$POST $API_FEEDBACK_HISTORY")
        @j_2(i_2.JSON)
        fun feedback(req: FeedbackReq): Observable<CommonResultResp>

        @com.bytedance.rpc.annotation.f_2("\$POST $API_GEN_UPLOAD_SIGN")
        fun genUploadSign(): Observable<GenUploadSignResp>

        @com.bytedance.rpc.annotation.f_2("\$POST $API_ITEM_SEARCH")
        @j_2(i_2.JSON)
        fun itemSearch(req: ItemSearchReq): Observable<ItemSearchResp>

        @com.bytedance.rpc.annotation.f_2("\$GET $API_SEARCH_RESULT")
        fun itemSearchResult(req: SearchResultReq): Observable<ItemSearchResultResp>

        @com.bytedance.rpc.annotation.f_2("\$POST $API_PAGE_SEARCH")
        @j_2(i_2.FORM)
        fun pageSearch(req: PageSearchReq): Observable<PageSearchResp>

        // Uses the older unversioned result path, unlike itemSearchResult, which uses the v2 path.
        @com.bytedance.rpc.annotation.f_2("\$GET $OLD_API_SEARCH_RESULT")
        fun pageSearchResult(req: SearchResultReq): Observable<PageSearchResultResp>

        @com.bytedance.rpc.annotation.f_2("\$GET $API_SEARCH_HISTORY")
        fun searchHistory(req: SearchHistoryReq): Observable<SearchHistoryResultResp>

        @com.bytedance.rpc.annotation.f_2("\$POST $API_SYNC_HISTORY")
        @j_2(i_2.JSON)
        fun syncHistory(req: List<SyncHistoryReq>): Observable<CommonResultResp>
    }
}
