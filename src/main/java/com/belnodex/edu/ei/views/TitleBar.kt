package com.belnodex.edu.ei.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.belnodex.edu.ei.R

/**
 * A page's top bar: a back button and the page title.
 */
class TitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.ei_title_bar, this)
        // The page's name, which the layout gives as android:title.
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.title)).run {
            setTitle(getString(0) ?: "")
            recycle()
        }
    }

    fun setTitle(title: String) {
        findViewById<TextView>(R.id.tvTitle).text = title
    }

    fun setBackClickCallback(callback: () -> Unit) {
        findViewById<TextView>(R.id.tvBack).setOnClickListener { callback() }
    }
}
