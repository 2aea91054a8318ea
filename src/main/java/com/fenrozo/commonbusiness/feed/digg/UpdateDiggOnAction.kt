/*
 * Applies a like by notifying the view's biz, if any, then redrawing the view as liked.
 */
package com.fenrozo.commonbusiness.feed.digg

class UpdateDiggOnAction(private val view: LegendDiggView) : () -> Unit {
    override fun invoke() {
        val config = view.`config`
        //回调点赞
        config?.biz?.digg()
        config?.biz?.onDiggStateChanged(true)
        view.changeDiggState(true, 0, "")
    }
}
