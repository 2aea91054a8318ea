/*
 * View that draws a 3×3 grid over its whole area. It draws two horizontal and two vertical lines
 * at one-third and two-thirds of the height and width, in white with a 0.5 dp stroke at alpha 133
 * out of 255.
 */
package com.cyrerio.photosearchbiz.photosearch.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.core.lib.base.utils.DisplayUtils
import com.belnodex.edu.ei.R

class CoordinateGridView : View {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
            : super(context, attrs, defStyleAttr)

    /**
     * Lazy, so the Paint is built on the first draw, when context is available.
     */
    private val paint by lazy {
        Paint().apply {
            color = ContextCompat.getColor(context, R.color.photosearchcore_white)
            strokeWidth = DisplayUtils.dp2px(context, 0.5f)
            alpha = 133
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (canvas != null) {
            for (i in 1..2) {
                // Integer division happens before multiplying. For example, with height 1000 the
                // step is 333, so lines fall at 333 and 666, and the bottom row takes the leftover
                // pixel.
                canvas.drawLine(0f, (height / 3 * i).toFloat(), width.toFloat(), (height / 3 * i).toFloat(), paint)
            }
            for (i in 1..2) {
                canvas.drawLine((width / 3 * i).toFloat(), 0f, (width / 3 * i).toFloat(), height.toFloat(), paint)
            }
        }
    }
}
