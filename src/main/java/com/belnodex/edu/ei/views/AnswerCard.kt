/*
 * Horizontal list that shows answer-card items through an AnswerCardAdapter and passes the index
 * of a selected item on to the caller's listener.
 */
package com.belnodex.edu.ei.views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class AnswerCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : RecyclerView(context, attrs, defStyle) {

    init {
        val items = mutableListOf<Int>()
        adapter = AnswerCardAdapter(context, items).apply {
            // The lambda reads onAnswerSelectListener only when a selection happens, so a listener
            // set later, or cleared to null, still takes effect.
            setOnItemSelected {
                onAnswerSelectListener?.invoke(it)
            }
        }
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    // 答案卡内容
    fun setItems(items: List<Int>) {
        (adapter as AnswerCardAdapter).setItems(items)
    }

    private var onAnswerSelectListener: ((index: Int) -> Unit)? = null

    fun setOnAnswerSelectListener(listener: ((index: Int) -> Unit)?) {
        onAnswerSelectListener = listener
    }

}
