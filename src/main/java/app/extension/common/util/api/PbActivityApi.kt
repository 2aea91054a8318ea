package app.extension.common.util.api

import android.view.View
import app.albedor.EventBuilder
import app.albedor.EventHandler

/**
 * Page helpers the preview screen uses: hiding a control and sending a tracking event through
 * the page's handler chain.
 */
object PbActivityApi {

    @JvmStatic
    fun hide(view: View?) {
        view?.visibility = View.GONE
    }

    @JvmStatic
    fun sendEvent(handler: EventHandler, event: EventBuilder) {
        event.dispatch(handler)
    }
}
