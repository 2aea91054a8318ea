/*
 * A click handler object that forwards every click to the holder's onPopupOptionClick with the
 * captured card, config and option.
 */
package com.fenrozo.commonbusiness.feed.common

import android.view.View

import com.fenrozo.common.uistandard.card.LCardView

class ConfigPopupClickListener(
    private val option: PopupOption,
    private val card: LCardView,
    private val holder: BaseSolutionViewHolder,
    private val config: PopupConfig
) : (View) -> Unit {
    /**
     * The clicked view itself is ignored.
     */
    override fun invoke(v: View) {
        holder.onPopupOptionClick(card, config, option)
    }
}
