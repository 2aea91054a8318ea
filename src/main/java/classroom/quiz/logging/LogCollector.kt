package classroom.quiz.logging

import edu.drariza.page.InteractiveStatusInfo

/**
 * What a courseware web view reports about its page's life: load start, success or error, the
 * page's own load and data-load calls, media events, H5 failures and the interactive statuses it
 * applies. InteractiveLogCollector (lego/cocos pages) and QuizLogCollector (quiz pages) report them.
 * useOfflineFile and hitGecko are -1 when unknown.
 */
interface LogCollector {
    /** The engine version the metric keys end with ("V1", "V2"); "" when the collector has none. */
    fun getVersion(): String = ""

    fun onPageStart(url: String?)

    fun onPageSuccess(url: String?, useOfflineFile: Int, hitGecko: Int)

    fun onPageError(url: String?, errorCode: Int?, errorDesc: String?, useOfflineFile: Int, hitGecko: Int)

    /** The page called in to say it has loaded. */
    fun onPageLoad()

    /** The page's data load: "start", "success" or "fail". */
    fun onDataLoadStatus(status: String)

    fun onH5Error(errorType: String, errorDesc: String?)

    /** An interactive status applied ("msg", "recovery" ...), or ignored when [ignore]. */
    fun onStatus(way: String, info: InteractiveStatusInfo?, ignore: Boolean = false)

    /** Media control sent to the page (0 start, 2 pause, 3 stop). */
    fun onMediaEvent(pageId: String?, type: Int) {}

    /** Media status the page reported (0 start, 2 pause, 3 stop, -1 other). */
    fun onMedia(pageId: String?, type: Int) {}
}
