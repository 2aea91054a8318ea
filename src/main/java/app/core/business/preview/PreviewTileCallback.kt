package app.core.business.preview

import app.gallery.thumb.TransitionCallback
import com.fenrozo.business.preview.ImagePreviewActivity

/**
 * Joins the preview's tile view to its screen: the transition's progress dims the backdrop, and
 * its end (a pull down to dismiss) closes the screen the way Back does.
 */
class PreviewTileCallback(private val activity: ImagePreviewActivity) : TransitionCallback {

    override fun onStart() {
    }

    override fun onProgress(progress: Float) {
        activity.dimBackground(progress)
    }

    override fun onEnd() {
        activity.onBackPressed()
    }

    override fun isCancelled(): Boolean = activity.isFinishing
}
