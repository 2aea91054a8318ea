/*
 * Draws a thin, semi-transparent white 3x3 grid over the whole view: two evenly spaced lines in
 * each direction, recomputed from the current size on every draw.
 */
package com.cyrerio.photosearchbiz.homwork.search.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.base.lib.common.util.DensityUtil
import com.belnodex.edu.ei.R

class CoordinateGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {


    /**
     * An alpha of 133 out of 255 leaves the lines about half opaque. The paint is built lazily on
     * the first draw.
     */
    private val paint by lazy {
        Paint().apply {
            color = ContextCompat.getColor(context, R.color.photosearchcore_white)
            strokeWidth = DensityUtil.dpToPx(context, 0.5f)
            alpha = 133
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas ?: return

        // 3x3 grid: two horizontal and two vertical lines
        for (i in 1..2) {
            // Integer division floors the step. With a height of 100, lines fall at 33 and 66, so
            // the bottom band is 34 px tall.
            canvas.drawLine(0f, (height / 3 * i).toFloat(), width.toFloat(), (height / 3 * i).toFloat(), paint)
        }

        for (i in 1..2) {
            canvas.drawLine((width / 3 * i).toFloat(), 0f, (width / 3 * i).toFloat(), height.toFloat(), paint)
        }
    }
}
