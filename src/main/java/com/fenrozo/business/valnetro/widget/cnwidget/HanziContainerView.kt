/*
 * setWords rebuilds the row from scratch, one vertical cell per CnWord with the pinyin text above
 * the character. Every cell sends its tap to the single stored listener.
 */
package com.fenrozo.business.valnetro.widget.cnwidget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import valnetro.dictionary.model.CnWord

/**
 * The characters of a Chinese word in a row, each with its pinyin above it. A tap on
 * any character tells the listener (the card reads the word aloud).
 */
class HanziContainerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface HanziClickListener {
        fun onHanziClick()
    }

    /**
     * Read at tap time, so a listener set after setWords still gets taps; null makes taps do
     * nothing.
     */
    private var hanziClickListener: HanziClickListener? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_HORIZONTAL
    }

    fun setHanziClickListener(listener: HanziClickListener?) {
        hanziClickListener = listener
    }

    fun setWords(words: List<CnWord>) {
        // Cleared first, so calling again replaces the cells instead of adding to them; an empty
        // list leaves the row empty.
        removeAllViews()
        words.forEach { word ->
            val cell = LinearLayout(context)
            cell.orientation = VERTICAL
            cell.gravity = Gravity.CENTER_HORIZONTAL
            val pinyin = TextView(context)
            pinyin.text = word.getPinyin()
            pinyin.gravity = Gravity.CENTER
            cell.addView(pinyin)
            val hanzi = TextView(context)
            hanzi.text = word.getHanzi()
            hanzi.gravity = Gravity.CENTER
            // 48 is in sp, the unit setTextSize uses by default.
            hanzi.textSize = 48f
            cell.addView(hanzi)
            // Every cell calls the same callback with no index, so the listener can't tell which
            // character was tapped.
            cell.setOnClickListener { hanziClickListener?.onHanziClick() }
            addView(cell)
        }
    }
}
