package app.edu.classroom.courseware.keynote.lego.web.log

import classroom.quiz.logging.InteractiveLogCollector

/**
 * Logs a courseware web view's page load end to its InteractiveLogCollector: a finished page as
 * success, a failed one with its error. useOfflineFile is 1 when the page was answered from a local
 * (offline) copy, 0 when from the network, -1 when unknown; whether the gecko package was hit is not
 * known here (-1). Callable on the collector (with(WebViewLogHelper) { collector.logPageFinish(...) })
 * or with the collector as first argument.
 */
object WebViewLogHelper {

    @JvmName("logPageFinishOf")
    fun InteractiveLogCollector.logPageFinish(url: String?, intercepted: Int) {
        onPageSuccess(url, intercepted, -1)
    }

    @JvmName("logPageErrorOf")
    fun InteractiveLogCollector.logPageError(url: String?, errorCode: Int?, description: String?, intercepted: Int) {
        onPageError(url, errorCode, description, intercepted, -1)
    }

    fun logPageFinish(collector: InteractiveLogCollector, url: String?, useOfflineFile: Int) {
        collector.logPageFinish(url, useOfflineFile)
    }

    fun logPageError(collector: InteractiveLogCollector, url: String?, errorCode: Int?, description: String?, useOfflineFile: Int) {
        collector.logPageError(url, errorCode, description, useOfflineFile)
    }
}
