package com.edu.classroom.courseware.api.provider.keynote.lego.quiz

import android.content.Context
import android.util.AttributeSet
import app.courseware.lego.web.LegoParamsManager
import classroom.quiz.lego.EngineType
import courseware.error.monitor.CoursewareModule

/**
 * The quiz web view of lego quiz pages, which the courseware web view factory makes and the lego
 * web view manager keeps ready: its pages are built for the lego engine of the current interactive
 * info (v2 when LegoParamsManager says the new version, else v1), and another quiz's data is loaded
 * into the lego page in its quiz view.
 */
class LegoQuizWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseQuizWebView(context, attrs) {

    override val TAG: String = "LegoQuizWebView"

    override val quizMode: EngineType
        get() = if (LegoParamsManager.isNewVersion) EngineType.LEGO_V2 else EngineType.LEGO_V1

    override fun changeDataUrl(dataUrl: String) {
        CoursewareModule.logger.i("$TAG changeDataUrl dataUrl:$dataUrl")
        // reset() clears the page state first, so the new page starts from index 0.
        reset()
        setEngineType(quizMode)
        loadUrl(LegoParamsManager.getLegoUrl(dataUrl, 0, true))
        this.dataUrl = dataUrl
    }
}
