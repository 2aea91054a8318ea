/*
 * Takes only the first pending top-tip record from TopTipStore, discards the rest, and reports the
 * outcome to the callback it receives.
 */
package com.fenrozo.common.toptip

import com.fenrozo.common.utility.ThreadManager
import lib.common.core.tip.TopTip
import lib.common.core.tip.item.TopTipItem
import lib.common.core.tipstore.TopTipStore

internal class TopTipInitLambda(thisApply: TopTip) : Function1<(TopTipItem?, Boolean) -> Unit, Unit> {
    // 构造参数保存于此字段
    var thisApply: TopTip? = thisApply

    override fun invoke(pcb: (TopTipItem?, Boolean) -> Unit) {
        val topTipRecord = TopTipStore.pending.firstOrNull()
        TopTipStore.pending.clear()
        if (topTipRecord == null) {
            pcb(null, false)
        } else {
            TopTipStore.handle(topTipRecord)

            // Success is reported three seconds later on the main handler, reading the thisApply
            // field at that moment.
            ThreadManager.mainHandler.postDelayed({
                  pcb(thisApply, true)
              }, 3_000L)
        }
    }
}
