package lib.app.common.core.load.state

import com.fenrozo.commonbusiness.context.BaseFragment

/**
 * Shows a list page's load states on the page's own load view (HomeRoomListFragment calls it):
 * the page's empty view, or its error view. The message is left to the page (an empty one here;
 * a page that wants fixed text overrides showRetryEmpty/showRetryError).
 */
object StatusHelper {

    fun showEmpty(fragment: BaseFragment) {
        fragment.showRetryEmpty("")
    }

    fun showError(fragment: BaseFragment) {
        fragment.showRetryError("")
    }
}
