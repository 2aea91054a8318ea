package com.edu.classroom.courseware.api.provider.keynote.lego.quiz

import android.content.Context
import android.util.AttributeSet
import app.courseware.lego.web.InteractiveMode
import app.edu.classroom.courseware.keynote.lego.web.log.WebViewLogHelper
import classroom.quiz.lego.BaseQuizPresenter
import classroom.quiz.lego.CocosInteractive
import classroom.quiz.lego.EngineType
import classroom.quiz.lego.LegoQuizController
import classroom.quiz.lego.LegoV2Interactive
import classroom.quiz.lego.QuizInteractor
import classroom.quiz.logging.QuizLogCollector
import com.edu.classroom.courseware.api.provider.keynote.lego.BaseLegoWebView
import courseware.error.monitor.CoursewareModule

/**
 * The web view a quiz page (lego or cocos quiz engine) runs in. Its quiz controller is picked by
 * the engine the page is built for ([setEngineType]: lego v1 [LegoQuizController], lego v2
 * [LegoV2Interactive], cocos [CocosInteractive]) and attached to this view, so the page's bridge
 * calls reach it and its events reach the page. The quiz's host listens through [quizListener].
 */
abstract class BaseQuizWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseLegoWebView(context, attrs) {

    abstract val TAG: String

    /** The engine this view's pages are made for. */
    abstract val quizMode: EngineType

    /** The quiz host: answers submitted, start/pause of the quiz, events the page logs. */
    var quizListener: QuizInteractor? = null

    val webViewLog = QuizLogCollector()

    /** Whether the page's index.html came from the offline (preloaded) files. */
    var useOfflineFile = false

    internal var legoWebController: BaseQuizPresenter? = null

    /** Loads another quiz's data into the page. */
    abstract fun changeDataUrl(dataUrl: String)

    override fun loadDataUrl(url: String) {
        changeDataUrl(url)
    }

    /** Picks the quiz controller of [engineType] and attaches it; the one attached before leaves. */
    fun setEngineType(engineType: EngineType) {
        val current = legoWebController
        if (current != null && current.engineType == engineType) {
            return
        }
        current?.detachWebView(this)
        legoWebController = when (engineType) {
            EngineType.LEGO_V1 -> LegoQuizController()
            EngineType.LEGO_V2 -> LegoV2Interactive()
            EngineType.COCOS -> CocosInteractive()
            else -> null
        }
        CoursewareModule.logger.i("$TAG setEngineType $engineType controller:$legoWebController")
        legoWebController?.attachWebView(this)
    }

    /** Clears the page state before another page or data is loaded. */
    open fun reset() {
        resetPageIndexes()
        useOfflineFile = false
        legoWebController?.resetState()
    }

    /** The page said it has loaded (its bridge's pageLoad). */
    open fun onAttach() {
        webViewLog.onPageLoad()
        onLegoPageLoad()
    }

    /** The page reported a swipe to [index] with [status] ("success", "fail" ...). */
    open fun onQuizMessage(index: Int, status: String, type: String) {
        onLegoSwipeStatus(index, status, type)
    }

    override fun swipeToIndex(index: Int, anim: Boolean, type: InteractiveMode?) {
        super.swipeToIndex(index, anim, type)
        legoWebController?.showIndex(index, anim, type)
    }

    override fun notifyPageStarted(url: String?) {
        super.notifyPageStarted(url)
        webViewLog.onPageStart(url)
    }

    override fun notifyPageFinished(url: String?) {
        super.notifyPageFinished(url)
        WebViewLogHelper.run { webViewLog.logPageFinish(url, if (useOfflineFile) 1 else 0) }
    }

    override fun notifyPageError(url: String?, errorCode: Int?, errorDescription: String?) {
        super.notifyPageError(url, errorCode, errorDescription)
        WebViewLogHelper.run { webViewLog.logPageError(url, errorCode, errorDescription, if (useOfflineFile) 1 else 0) }
    }

    override fun destroy() {
        legoWebController?.let {
            it.onPageReset()
            it.detachWebView(this)
        }
        legoWebController = null
        super.destroy()
    }
}
