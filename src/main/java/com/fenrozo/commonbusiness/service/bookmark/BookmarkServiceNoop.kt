package com.fenrozo.commonbusiness.service.bookmark

import androidx.fragment.app.Fragment
import app.albedor.EventHandler
import org.json.JSONObject

/**
 * 收藏
 */
class BookmarkServiceNoop:IBookmarkService {

    /**
     * Builds a new empty Fragment on each call, so a caller that hosts it gets a blank screen
     * rather than a null.
     */
    override fun getBookmarkFragment(): Fragment {
        return Fragment()
    }

    override fun getBookmarkListFragment(): Fragment {
        return Fragment()
    }

    /**
     * Never invokes the handler or reads the event parameters.
     */
    override fun collectSolution(
        solutionId: Long,
        type: Int,
        source: Int,
        position: Int,
        title: Any?,
        eventParam: JSONObject?,
        eventHandler: EventHandler?
    ) {
    }

    override fun unCollectSolution(
        solutionId: Long,
        type: Int,
        source: Int,
        position: Int,
        title: Any?,
        eventParam: JSONObject?,
        eventHandler: EventHandler?
    ) {
    }
}
