package com.edu.classroom.courseware.api.provider.keynote

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.edu.classroom.courseware.api.provider.entity.KeynotePage

/**
 * Stand-in for the classroom SDK's courseware renderer view (KeynoteView, whose copy in
 * src/main/java stays excluded: it hosts the renderer's web views KeynoteWebView, CocosWebView,
 * KeynoteStaticView over LegoWebViewManager/CocosPreloader, which are not rebuilt).
 * A plain empty view with the members its callers use: it keeps the page it is given and the
 * listener, and renders nothing, so no page-loaded or page-error callback ever comes.
 */
class KeynoteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var keynotePage: KeynotePage? = null
        private set

    private var keynoteViewListener: KeynoteEventListener? = null

    fun setKeynoteViewListener(listener: KeynoteEventListener?) {
        keynoteViewListener = listener
    }

    fun showKeynote(page: KeynotePage?, loaded: Boolean = false, from: String = "") {
        keynotePage = page
    }

    fun makeVisible() {
        visibility = View.VISIBLE
    }

    fun release() {
        keynotePage = null
    }

    /** A point of the page in the container's pixels (KeynoteLayoutUtils.computeContainerSize), as the real view has it. */
    data class RealOffset(val height: Float, val width: Float)

    interface KeynoteEventListener {
        fun onPageError(pageId: String?, errorCode: Int, error: Throwable?)

        fun onPageLoaded(pageId: String?, sdk: Long, render: Long)
    }

    companion object
}
