/*
 * Replaces a blank in text with an answer slot whose content depends on dataType: an underline or
 * type label (NONE), a string, a drawable, or an external view. Assigning viewData or drawable
 * switches dataType. getSize fixes the slot's width and, through the font metrics, its line
 * height; draw then uses these to paint the content or, for a view, to set its margins so it sits
 * over the slot. Vertical placement in both methods follows alignment and verticalOffset, and
 * horizontalPadding is added on both sides.
 */
package app.latex.answer.span

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan
import android.view.View
import android.view.ViewGroup
import app.latex.html.render.answer.AnswerLabels
import com.edu.ev.latex.android.data.AnswerDataType
import com.edu.ev.latex.android.data.AnswerUnderlineType
import com.edu.ev.latex.android.data.AnswerViewData
import com.belnodex.edu.ei.R

class AnswerSpan(
    val answerBean: AnswerBean,
    val defaultWidth: Int,
    val getMaxWidth: () -> Int,
    val verticalOffset: Float = 0f,
    val horizontalPadding: Float = 0f
) : ReplacementSpan() {

    /**
     * Any positive value makes getSize return it at once, skipping measurement.
     */
    private var cachedSize = 0
    private var showText = true

    /**
     * Only a non-null value changes dataType; setting null afterwards leaves it at VIEW.
     */
    var viewData: AnswerViewData? = null
        set(value) {
            field = value
            if (value != null) dataType = AnswerDataType.VIEW
        }
    // 显示下划线
    private var hasUnderline = false
    // 下划线样式
    private var underlineType = AnswerUnderlineType.LINE
    // View控件布局
    private var width = defaultWidth
    /**
     * Stays 0 until measureView sets it to the view height plus twice verticalOffset, or getSize
     * takes the font's top-to-bottom height; once non-zero it is kept.
     */
    private var lineHeight = 0

    // 数据类型
    private var dataType = AnswerDataType.NONE
    // 文本
    private var text: String? = null
    // 文本大小
    private var textSize: Float? = null
    // 文本颜色
    private var textColor: Int? = null
    // 图片
    var drawable: Drawable? = null
        set(value) {
            field = value
            // As with viewData, assigning null does not reset dataType.
            if (value != null) dataType = AnswerDataType.DRAWABLE
        }

    /**
     * Both must be assigned before a DASHED_LINE underline is drawn, because drawUnderlineLine
     * dereferences them with !!.
     */
    private var dashPaint: Paint? = null
    private var dashPath: Path? = null

    /**
     * Gap in pixels between a drawable's bottom edge and its underline.
     */
    private var underlineOffset = 6

    private var alignment = Alignment.CENTER

    init {
        Paint().apply {
            color = Color.RED
            style = Paint.Style.STROKE
        }

        if (viewData != null) dataType = AnswerDataType.VIEW
    }

    /**
     * 绘制文本标记填空
     **/
    fun drawText(canvas: Canvas, y: Int, paint: Paint) {
        // Drawn at x 0 because draw has already translated the canvas to the slot's start.
        canvas.drawText(AnswerLabels.typeLabel(answerBean.type), 0f, y.toFloat(), paint)
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val height = (bottom - top)
        when (dataType) {
            AnswerDataType.DRAWABLE -> {
                canvas.save()
                // Translating by x plus padding lets content be drawn from x 0; the save/restore
                // pair keeps the shift from reaching later spans.
                canvas.translate(x + horizontalPadding, 0f)
                this.drawable?.let {
                    // Centred in the line: with top -40, height 60 and a 20 px tall drawable,
                    // newTop is -20 and newBottom 0.
                    val newTop = top + (height - it.intrinsicHeight) / 2
                    val newBottom = newTop + it.intrinsicHeight
                    it.setBounds(0, newTop, it.intrinsicWidth, newBottom)
                    it.draw(canvas)
                    if (hasUnderline) drawUnderlineLine(canvas, paint, it.intrinsicWidth, 0f, (newBottom + underlineOffset).toFloat())
                }
                canvas.restore()
            }
            AnswerDataType.STRING -> {
                canvas.save()
                canvas.translate(x + horizontalPadding, 0f)
                val old = paint.color
                val oldSize = paint.textSize
                this.textColor?.let { color ->
                    paint.color = color
                }
                this.textSize?.let { size ->
                    paint.textSize = size
                }
                // For STRING, text must be set, or !! throws.
                canvas.drawText(this.text!!, 0f, y.toFloat(), paint)
                // Colour and size are restored so later text drawn with the shared paint is
                // unaffected.
                paint.color = old
                paint.textSize = oldSize

                if (hasUnderline) drawUnderline(canvas, paint, width, y)
                canvas.restore()
            }
            AnswerDataType.VIEW -> {
                viewData?.let { view ->
                    val newY = when (alignment) {
                        Alignment.TOP -> top + verticalOffset
                        Alignment.BOTTOM -> bottom - verticalOffset - view.height
                        else -> top + (height - view.height) / 2f
                    }
                    // Nothing is painted; the view is moved to the slot through its layout params.
                    layoutView((x + horizontalPadding).toInt(), newY.toInt())
                }
            }
            AnswerDataType.NONE -> {
                canvas.save()
                canvas.translate(x + horizontalPadding, 0f)
                // An underline takes precedence over the label; with neither, only a blank of the
                // slot's width remains.
                if (hasUnderline) {
                    // 绘制下划线
                    drawUnderline(canvas, paint, width, y)
                } else if (showText)
                // 绘制文本标记填空
                    drawText(canvas, y, paint)
                canvas.restore()
            }
        }
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        if (cachedSize > 0) return cachedSize

        if (dataType == AnswerDataType.VIEW) {
            // Measuring first lets lineHeight and width come from the view rather than the font.
            viewData?.let { measureView() }
        }

        if (fm != null) {
            val fmInt = paint.fontMetricsInt
            val currentHeight = fmInt.bottom - fmInt.top
            if (lineHeight == 0) {
                lineHeight = currentHeight
            }

            val top: Int
            val bottom: Int
            // In the centre case, lineHeight 60, font top -30 and bottom 8 give top -41 and bottom
            // 19: 60 px centred on -11, the font's own middle.
            when (alignment) {
                Alignment.TOP -> {
                    top = fm.top - verticalOffset.toInt()
                    bottom = fm.top + lineHeight - verticalOffset.toInt()
                }
                Alignment.BOTTOM -> {
                    // Bottom alignment keeps the font's bottom and extends upward by lineHeight,
                    // both shifted by verticalOffset.
                    top = -(lineHeight - fmInt.bottom) + verticalOffset.toInt()
                    bottom = fmInt.bottom + verticalOffset.toInt()
                }
                else -> {
                    top = -((lineHeight / 2) + ((currentHeight / 2) - fmInt.bottom))
                    bottom = (lineHeight / 2) - ((currentHeight / 2) - fmInt.bottom)
                }
            }

            // Setting ascent and descent as well as top and bottom makes the layout reserve the
            // whole lineHeight for this line.
            fm.ascent = top
            fm.top = top
            fm.bottom = bottom
            fm.descent = bottom
        }

        if (dataType == AnswerDataType.NONE) {
            if (showText) {
                val text = AnswerLabels.typeLabel(this.answerBean.type)
                // For example, a 40 px label with padding 8 gives a width of 56.
                this.width = (paint.measureText(text, 0, text.length).toInt() + horizontalPadding * 2).toInt()
            } else this.width = defaultWidth
        }
        // For STRING and DRAWABLE the width is left unchanged: defaultWidth unless measureView has
        // set it.
        return this.width
    }

    /**
     * 绘制下划线
     *
     * @param canvas     画布
     * @param width      宽度
     * @param y          y轴
     * @param paint      画笔
     * @param multiplier y轴附加偏移
     */
    private fun drawUnderline(canvas: Canvas, paint: Paint, width: Int, y: Int, multiplier: Float = 0f) {
        drawUnderlineLine(
            canvas,
            paint,
            width,
            0f,
            multiplier + y + paint.fontMetricsInt.descent.toFloat()
        )
    }

    /**
     * 绘制下划线
     *
     * @param canvas  画布
     * @param width   下划线宽度
     * @param start   开始x
     * @param y       y轴
     * @param paint   画笔
     */
    private fun drawUnderlineLine(canvas: Canvas, paint: Paint, width: Int, start: Float, y: Float) {
        // Dashed lines use their own paint, but take the current text colour.
        if (underlineType == AnswerUnderlineType.DASHED_LINE) {
            dashPaint?.color = paint.color
            dashPath!!.reset()
            dashPath!!.moveTo(start, y)
            dashPath!!.lineTo(start + width, y)
            canvas.drawPath(dashPath!!, dashPaint!!)
        } else {
            // 使用默认值，直接绘制直线
            canvas.drawLine(start, y, start + width, y, paint)
        }
    }

    /**
     * 布局View控件的位置、大小
     *
     * @param x  x位置
     * @param y  y位置
     */
    fun layoutView(x: Int, y: Int) {
        this.viewData?.let {
            val view = it.view.get() ?: return
            // marginTop from the view data shifts the view below the position computed in draw.
            applyLayoutParams(view, it.width, it.height, x, y + it.marginTop)
        }
    }

    fun applyLayoutParams(view: View, width: Int, height: Int, leftMargin: Int, topMargin: Int) {
        // Without layout params nothing changes; params of any other type than MarginLayoutParams
        // make the cast throw.
        val params = (view.layoutParams ?: return) as ViewGroup.MarginLayoutParams
        // Wrap-content views keep their own size; only their position is set.
        if (viewData?.isWrapContent != true) {
            params.width = width
            params.height = height
        }
        params.leftMargin = leftMargin
        params.topMargin = topMargin
        view.setTag(R.id.tag_is_visible, true)
        view.requestLayout()
    }

    fun measureView() {
        var view = viewData
        view?.let {
            // A missing dimension switches the view to wrap content, after which its measured size
            // is reread on every call; a cleared view reference gives 0.
            if (it.isWrapContent || it.height == 0 || it.width == 0) {
                it.isWrapContent = true
                it.height = it.view.get()?.let { view ->
                    view.measuredHeight
                } ?: 0
                it.width = it.view.get()?.let { view ->
                    view.measuredWidth
                } ?: 0
            }
            // For example, a 300 px view with padding 10 gives 321. With a maximum of 280, width
            // becomes 280 and the view's width shrinks to 260.
            width = (it.width + horizontalPadding * 2f).toInt() + 1
            lineHeight = (it.height + verticalOffset * 2f).toInt()
            if (getMaxWidth() != 0 && width >= getMaxWidth()) {
                width = getMaxWidth()
                it.width = (width - horizontalPadding * 2f).toInt()
            }
        }
    }
}
