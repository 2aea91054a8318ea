/*
 * Undoes a like by notifying the view's biz, if any, then redrawing the view as unliked.
 */
package com.fenrozo.commonbusiness.feed.digg

class UpdateDiggOffAction(private val view: LegendDiggView) : () -> Unit {
    override fun invoke() {
        val config = view.`config`
        //回调取消点赞
        config?.biz?.undigg()
        config?.biz?.onDiggStateChanged(false)
        view.changeDiggState(false, 0, "")
    }
}
