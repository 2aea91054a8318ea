/*
 * Shows a bookmark icon with an optional text label, and lets callers switch the icon between its
 * saved and unsaved drawables. Whether the label shows is read once, at construction, from the
 * first BookmarkView styleable attribute and defaults to shown. Hiding the label enlarges the icon
 * from 24dp to 32dp.
 */
package com.fenrozo.commonbusiness.feed.allfeed.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.fenrozo.commonbusiness.feed.R.styleable
import com.belnodex.edu.ei.R
import com.fenrozo.common.utility.context.BaseApplication

class BookmarkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Nullable, but only ever holds true or the boolean read from attributes; without attributes
     * it stays true.
     */
    private var showLabel: Boolean? = true

    init {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, styleable.BookmarkView)
            showLabel = a.getBoolean(0, true)
            a.recycle()
        }
        LayoutInflater.from(context).inflate(R.layout.feed_bookmark_view, this, true)
        if (showLabel == false) {
            findViewById<TextView>(R.id.tv_book_mark)?.visibility = View.GONE
            val iv = findViewById<ImageView>(R.id.iv_icon)
            val iconLp = iv.layoutParams
            // Converts dp to pixels with rounding: at density 1.33, 32dp is 42.56 + 0.5, giving 43
            // px. Density comes from the application resources, not from this view's context.
            iconLp.width = (32 * BaseApplication.instance.resources.displayMetrics.density + 0.5f).toInt();
            iconLp.height = (32 * BaseApplication.instance.resources.displayMetrics.density + 0.5f).toInt();
            findViewById<ImageView>(R.id.iv_icon)?.layoutParams = iconLp
        } else {
            findViewById<TextView>(R.id.tv_book_mark)?.visibility = View.VISIBLE
            val iv = findViewById<ImageView>(R.id.iv_icon)
            val iconLp = iv.layoutParams
            iconLp.width = (24 * BaseApplication.instance.resources.displayMetrics.density + 0.5f).toInt();
            iconLp.height = (24 * BaseApplication.instance.resources.displayMetrics.density + 0.5f).toInt();
            findViewById<ImageView>(R.id.iv_icon)?.layoutParams = iconLp
        }
    }

    /**
     * Only swaps the icon drawable; the label visibility and icon size set in init stay as they
     * are.
     */
    fun setCollected(isCollected: Boolean) {
        if (isCollected) {
            findViewById<ImageView>(R.id.iv_icon)?.setImageResource(R.drawable.feed_icon_bookmark)
        } else {
            findViewById<ImageView>(R.id.iv_icon)?.setImageResource(R.drawable.feed_icon_bookmark_add)
        }
    }
}
