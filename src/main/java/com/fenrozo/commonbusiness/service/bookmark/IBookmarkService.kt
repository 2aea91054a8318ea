/*
 * Defines what the rest of the app needs from bookmarks: two fragments to host, and paired calls
 * to collect or uncollect a solution that take the same arguments.
 */
package com.fenrozo.commonbusiness.service.bookmark

import androidx.fragment.app.Fragment
import app.albedor.EventHandler
import org.json.JSONObject

/**
 * 收藏
 */
interface IBookmarkService {

    /**
     * Callers receive a Fragment they must attach themselves; implementations decide its content.
     */
    fun getBookmarkFragment(): Fragment

    /**
     * Kept separate from getBookmarkFragment, so implementations may return different screens for
     * each.
     */
    fun getBookmarkListFragment(): Fragment

    /**
     * 收藏答案
     * @param solutionId 答案id
     */
    fun collectSolution(
        solutionId: Long,
        type: Int,
        source: Int,
        position: Int,
        title: Any?,
        eventParam: JSONObject?,
        eventHandler: EventHandler?): Unit

    /**
     * 取消收藏答案
     * @param solutionId 答案id
     */
    fun unCollectSolution(
        solutionId: Long,
        type: Int,
        source: Int,
        position: Int,
        title: Any?,
        eventParam: JSONObject?,
        eventHandler: EventHandler?): Unit
}
