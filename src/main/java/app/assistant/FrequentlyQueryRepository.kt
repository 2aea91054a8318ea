/*
 * Supplies categories of suggested example queries. At init it builds four built-in categories
 * with four queries each, and a successful remote fetch later replaces them. getCategories returns
 * the fetched list only after a successful fetch that kept at least one category. Otherwise it
 * starts a background refresh and returns the built-in list at once, so the fetched list only
 * shows up on a later call. refresh does nothing while SpeechManager.config.isEnabled is false.
 */
package app.assistant

import android.annotation.SuppressLint
import app.speech.SpeechManager
import app.window.AssistantLog
import com.dalrivo.q.speechsdk.query_sdk.proto.`PB_QuerySdk$FrequentlyQuery` as FrequentlyQuery
import com.dalrivo.q.speechsdk.query_sdk.proto.`PB_QuerySdk$FrequentlyQueryCategory` as FrequentlyQueryCategory
import com.dalrivo.q.speechsdk.query_sdk.proto.`PB_QuerySdk$GetFrequentlyQueriesV2Req` as GetFrequentlyQueriesV2Req
import com.dalrivo.q.speechsdk.query_sdk.proto.`PB_QuerySdk$GetFrequentlyQueriesV2Resp` as GetFrequentlyQueriesV2Resp
import service.query.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

object FrequentlyQueryRepository {
    /**
     * Volatile because the IO coroutine writes this field and callers on other threads read it;
     * the field is always replaced with a new list, never changed in place.
     */
    @Volatile
    private var cachedCategories = ArrayList<FrequentlyQueryCategory>()
    /**
     * Built-in fallback list, filled only by buildDefaults during object init and returned
     * whenever no usable fetched list exists.
     */
    private val categories = ArrayList<FrequentlyQueryCategory>()
    @Volatile
    private var loaded = false

    init {
        buildDefaults()
    }

    private fun buildDefaults() {
        categories.add(FrequentlyQueryCategory().apply {
            categoryName = "语音查词"
            queries = listOf("美好是什么意思", "一箭双雕的意思", "用快乐造句", "愉快的快组词").map {
                FrequentlyQuery().apply {
                    queryText = it
                }
            }
        })
        categories.add(FrequentlyQueryCategory().apply {
            categoryName = "语音查诗"
            queries = listOf("查询春晓", "杜甫的望岳", "举头望明月的下一首", "静夜思").map {
                FrequentlyQuery().apply {
                    queryText = it
                }
            }
        })
        categories.add(FrequentlyQueryCategory().apply {
            categoryName = "英语翻译"
            queries = listOf("rule是什么意思 ", "book是什么意思", "bread的中文", "woman什么意思").map {
                FrequentlyQuery().apply {
                    queryText = it
                }
            }
        })
        categories.add(FrequentlyQueryCategory().apply {
            categoryName = "百科问答"
            queries = listOf("介绍一下李白", "介绍一下老虎", "介绍一下秦始皇", "介绍一下少林寺").map {
                FrequentlyQuery().apply {
                    queryText = it
                }
            }
        })
    }

    suspend fun fetchCategories(): GetFrequentlyQueriesV2Resp {
        // Turns the callback-style subscribe into a suspend call: it resumes with the response on
        // success, or rethrows the error in the caller, where refresh catches it.
        return suspendCancellableCoroutine {
            val req = GetFrequentlyQueriesV2Req()
            ApiClient.getFrequentlyQueriesV2(req).subscribe({ data ->
                it.resume(data)
            }, { error ->
                it.resumeWithException(error)
            })
        }
    }

    fun getCategories(): List<FrequentlyQueryCategory> {
        // Both checks are needed: loaded is true with an empty list when the server returned no
        // category that has queries, and then the defaults are shown and another fetch is started.
        return if (loaded && cachedCategories.isNotEmpty()) {
            cachedCategories
        } else {
            refresh()
            categories
        }
    }

    @SuppressLint("CheckResult")
    fun refresh() {
        if (!SpeechManager.config.isEnabled) {
            return
        }
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val rsp = fetchCategories()
                val logId = rsp.baseResp.logId
                // Keeps only categories whose queries are non-null and non-empty; for example,
                // categories with 3, 0 and null queries leave one.
                cachedCategories = ArrayList(rsp.frequentlyQueryCateries.filter { it.queries?.isNotEmpty() == true })
                loaded = true
                AssistantLog.logger.info("RecommendedQuery featRecommendedQuery success logId: $logId size: ${cachedCategories.size}")
            } catch (e: Exception) {
                // The old cachedCategories is kept, but getCategories ignores it until a later
                // fetch succeeds, and each such call retries.
                loaded = false
                AssistantLog.logger.error("RecommendedQuery featRecommendedQuery fail error: $e")
            }
        }
    }
}
