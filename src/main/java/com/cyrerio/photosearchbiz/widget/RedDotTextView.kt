/*
 * A badge text view that styles itself once in init. It centres bold white 12sp text inside a
 * padded background drawable. setCount then decides visibility and text.
 */
package com.cyrerio.photosearchbiz.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.belnodex.edu.ei.R

import app.search.common.ui.util.ImageSearchApi

class RedDotTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {

        this.gravity = Gravity.CENTER
        // The padding is 6dp horizontally and 1dp vertically, converted to pixels.
        this.setPadding(
            ImageSearchApi.dp2px(6f),
            ImageSearchApi.dp2px(1f),
            ImageSearchApi.dp2px(6f),
            ImageSearchApi.dp2px(1f)
        )
        this.setTextColor(Color.WHITE)
        this.textSize = 12f
        this.typeface = Typeface.DEFAULT_BOLD
        this.setBackgroundResource(R.drawable.uikit_shape_unread)
    }

    /**
     * For example, 0 or −5 gives GONE, 42 shows "42", and 150 shows "99+". Hiding leaves the
     * previous text in place.
     */
    fun setCount(count: Long) {
        if (count <= 0L) {
            this.visibility = View.GONE
        } else if (count <= 99) {
            this.text = "${count}"
            this.visibility = View.VISIBLE
        } else {
            this.text = "99+"
            this.visibility = View.VISIBLE
        }

    }
}
