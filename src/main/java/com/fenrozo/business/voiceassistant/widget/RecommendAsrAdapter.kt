/*
 * A list adapter for categories of frequent queries: each row shows the category name and a
 * wrapping layout with one bubble text view per query. Bubble views are kept in the row and only
 * added or removed to match the query count, then their text is rebound. Tapping a bubble sends
 * its text to the voice assistant when the network is available; offline it shows a toast and
 * re-enables wake-up instead. Bubble colour styles are shifted by one random offset chosen per
 * adapter.
 */
package com.fenrozo.business.voiceassistant.widget

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ui.antishake.ViewClickKt
import app.toast.ToastUtil
import app.ui.font.FontManager
import app.ui.font.FontFace
import app.common.getAppColor
import app.assistant.VoiceAssistant
import app.util.NetworkUtils as NetworkUtils2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalrivo.q.speechsdk.query_sdk.proto.`PB_QuerySdk$FrequentlyQuery` as FrequentlyQuery
import com.dalrivo.q.speechsdk.query_sdk.proto.`PB_QuerySdk$FrequentlyQueryCategory` as FrequentlyQueryCategory
import com.fenrozo.common.utility.context.BaseApplication
import com.fenrozo.commonbusiness.uhdi.textview.UHDITextView
import com.belnodex.edu.ei.R

class RecommendAsrAdapter : BaseQuickAdapter<FrequentlyQueryCategory, BaseViewHolder>(R.layout.voiceassistant_recommend_asr_item_layout), View.OnClickListener {

    /**
     * Chosen once per adapter from 0 to 2 inclusive; a bubble's style is offset plus its position,
     * for example offset 2 and index 3 give style 5.
     */
    private val colorOffset = (0..2).random() //随机偏移

    /**
     * Extra children are cut from the end, missing ones are appended, existing ones are kept; for
     * example, 5 children with target 3 removes 2 starting at index 3, and 2 children with target
     * 4 adds indices 2 and 3.
     */
    fun syncChildCount(parentView: ViewGroup, targetCount: Int) {
        when {
            parentView.childCount > targetCount -> {
                parentView.removeViews(targetCount, parentView.childCount - targetCount)
            }
            parentView.childCount < targetCount -> {
                for (index in parentView.childCount until targetCount) {
                    parentView.addView(createBubbleView(index), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }
            }
        }
    }

    /**
     * Padding is 24dp horizontally and 12dp vertically; only the top-left, top-right and
     * bottom-right corners get a 24dp radius.
     */
    fun createBubbleView(index: Int): View = SuggestionBubbleTextView(context).apply {
        setPadding(
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, BaseApplication.instance.resources.displayMetrics).toInt(),
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, BaseApplication.instance.resources.displayMetrics).toInt(),
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, BaseApplication.instance.resources.displayMetrics).toInt(),
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, BaseApplication.instance.resources.displayMetrics).toInt()
        )
        delegate.configureRadius {
            it.setRadiusTL(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, BaseApplication.instance.resources.displayMetrics))
            it.setRadiusTR(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, BaseApplication.instance.resources.displayMetrics))
            it.setRadiusBR(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, BaseApplication.instance.resources.displayMetrics))
        }
        delegate.configureBackground {
            it.setColorNormal(R.color.uhdi_color_white.getAppColor())
        }
        delegate.setRippleEnabled(false)
        textSize = 18f
        // The colour style is set once at creation, from the position where the view is first
        // added.
        setColorStyle(colorOffset + index)
        FontManager.INSTANCE.getTypeface(FontFace.FZLanTingHeiS_DB1_GB)?.let { typeface = it }
        // The adapter itself is the listener, so every bubble in every row shares onClick.
        ViewClickKt.setUnShakeOnClickListener(this, this@RecommendAsrAdapter)
    }

    override fun onClick(v: View) {
        // Clicks from views that are not a TextView are ignored.
        if (v !is TextView) return
        if (!NetworkUtils2.isNetworkAvailable(context)) {
            ToastUtil.showShortRes(R.string.voiceassistant_network_err_toast)
            VoiceAssistant.setWakeupEnabled()
        } else VoiceAssistant.sendInput(v.text.toString())
    }

    override fun convert(holder: BaseViewHolder, item: FrequentlyQueryCategory) {
        holder.getView<UHDITextView>(R.id.txv_category).text = item.categoryName
        val wrapLayout = holder.getView<ViewGroup>(R.id.wrap_layout)
        // Syncing first ensures getChildAt(index) returns a child for every query index in the
        // loop below.
        syncChildCount(wrapLayout, item.queries.size)
        item.queries.forEachIndexed { index, frequentlyQuery ->
            val childAt = wrapLayout.getChildAt(index) as TextView
            childAt.bindQueryText(frequentlyQuery)
        }
    }

    fun TextView.bindQueryText(query: FrequentlyQuery) {
        text = query.queryText
    }
}
