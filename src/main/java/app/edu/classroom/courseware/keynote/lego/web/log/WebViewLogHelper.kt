package app.edu.classroom.courseware.keynote.lego.web.log

import classroom.quiz.logging.LogCollector

/**
 * Turns a courseware web view's page-finished / page-error callback into its log collector's
 * success or error report. useOfflineFile: 1 served from the offline (preloaded) files, 0 from the
 * network; intercepted: 1 when a cached resource answered a request; -1 unknown. Callable on the
 * collector (with(WebViewLogHelper) { collector.logPageFinish(...) }) or with the collector as
 * first argument.
 */
object WebViewLogHelper {
    fun LogCollector.logPageFinish(url: String?, useOfflineFile: Int = -1, intercepted: Int = -1) {
        onPageSuccess(url, useOfflineFile, intercepted)
    }

    fun LogCollector.logPageError(
        url: String?,
        errorCode: Int?,
        description: String?,
        useOfflineFile: Int = -1,
        intercepted: Int = -1
    ) {
        onPageError(url, errorCode, description, useOfflineFile, intercepted)
    }

    fun logPageFinish(collector: LogCollector, url: String?, useOfflineFile: Int) {
        collector.logPageFinish(url, useOfflineFile)
    }

    fun logPageError(collector: LogCollector, url: String?, errorCode: Int?, description: String?, useOfflineFile: Int) {
        collector.logPageError(url, errorCode, description, useOfflineFile)
    }
}
