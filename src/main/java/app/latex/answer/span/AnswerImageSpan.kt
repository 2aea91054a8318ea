/*
 * Draws an image and lays answer regions over it. The regions are parsed once, at construction,
 * from the JSON in the data-answers attribute, and their four numbers are converted to pixels by
 * sizeConverter. Each draw first lets CustomImageSpan paint the image, then handles every region
 * by its dataType. Text and drawables are painted centred in the region's box. VIEW regions paint
 * nothing: they move a view, looked up in viewMap by answerId, onto the box through its margins,
 * so viewMap must be filled before drawing.
 */
package app.latex.answer.span

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.ViewGroup
import app.html.latex.ImageType
import com.edu.ev.latex.android.data.AnswerDataType
import com.edu.ev.latex.android.data.AnswerViewData
import com.edu.ev.latex.android.span.CustomImageSpan
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belnodex.edu.ei.R

class AnswerImageSpan(
    mDrawable: LatexBitmapDrawable,
    imageUrl: String,
    backupUrls: List<String>,
    attributes: HashMap<String, String>,
    private val sizeConverter: (text: String) -> Int,
    verticalAlignment: Int = 2
) : CustomImageSpan(mDrawable, imageUrl, backupUrls, ImageType.TAG, verticalAlignment) {

    /**
     * Filled only in analyzeTag and read on every draw; stays empty when the attribute is absent.
     */
    private val regions = arrayListOf<AnswerRegion>()

    /**
     * Keyed by AnswerRegion.answerId; if an entry is missing or its view reference returns null,
     * that region is skipped.
     */
    val viewMap = hashMapOf<String, AnswerViewData>()

    init {
        // 构造解析标签
        analyzeTag(attributes)
        val paint = Paint()
        paint.style = Paint.Style.STROKE
        paint.color = Color.RED
    }

    // 解析标签
    private fun analyzeTag(attributes: HashMap<String, String>) {
        // With no data-answers attribute nothing is parsed, and draw only paints the image.
        var answers = attributes["data-answers"]
        answers?.let {
            regions.addAll(Gson().fromJson<ArrayList<AnswerRegion>>(it, RegionListToken().type).apply {
                forEach { answerRegion ->
                    answerRegion.region.apply {
                        // The region's x and y become widthPx and heightPx, which draw uses as the
                        // box's offset from the span origin; width and height become xPos and
                        // yPos, used as the box's size.
                        widthPx = x.let(sizeConverter)
                        heightPx = y.let(sizeConverter)
                        xPos = width.let(sizeConverter)
                        yPos = height.let(sizeConverter)
                    }
                }
            })
        }
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // 绘制图片
        super.draw(canvas, text, start, end, x, top, y, bottom, paint)
        regions.forEach { answer ->
            answer.region.apply {
                // For example, x=100, top=20, offsets 30 and 10 and size 80 by 40 give left 130, t
                // 30, right 210 and b 70.
                val left = x + widthPx
                val t = top + heightPx
                val right = left + xPos
                val b = t + yPos

                when (answer.dataType ?: return@forEach) {
                    AnswerDataType.STRING -> {
                        // The paint is shared with the surrounding text, so its colour and size
                        // are saved here and restored after drawing.
                        val old = paint.color
                        val oldSize = paint.textSize
                        answer.size?.let { color ->
                            paint.color = color.toInt()
                        }
                        answer.scale?.let { size ->
                            paint.textSize = size.toFloat()
                        }

                        answer.text?.apply {
                            val rect = Rect()
                            paint.getTextBounds(this, 0, length, rect)
                            // Centred in the box: with t=30, b=70, ascent -12 and descent 4, the
                            // baseline is (70+30-4+12)/2 = 54, so the glyphs span 42 to 58 around
                            // the box's middle, 50.
                            canvas.drawText(
                                this,
                                ((left + right - rect.width()) / 2),
                                ((b + t - paint.fontMetricsInt.descent - paint.fontMetricsInt.ascent) / 2).toFloat(),
                                paint
                            )
                        }
                        paint.color = old
                        paint.textSize = oldSize

                    }
                    AnswerDataType.DRAWABLE -> {
                        answer.drawable?.let {
                            // Centred in the box: with left 130, right 210 and a 40 px wide
                            // drawable, the bounds run from 150 to 190.
                            it.setBounds(
                                ((left + right - it.intrinsicWidth) / 2).toInt(),
                                (b + t - it.intrinsicHeight) / 2,
                                ((left + right + it.intrinsicWidth) / 2).toInt(),
                                (b + t + it.intrinsicHeight) / 2
                            )
                            it.draw(canvas)
                        }
                    }
                    AnswerDataType.VIEW -> {
                        // A missing view or missing layout params skips this region; the others
                        // are still handled.
                        val view = viewMap[answer.answerId]?.view?.get() ?: return@forEach
                        val params = (view.layoutParams ?: return@forEach) as ViewGroup.MarginLayoutParams
                        // The view is positioned rather than drawn: its left edge is the box's
                        // left, and its measured height is centred between t and b.
                        params.leftMargin = left.toInt()
                        params.topMargin = (t + b - view.measuredHeight) / 2
                        view.setTag(R.id.tag_is_visible, true)
                        view.requestLayout()
                    }
                    else -> {
                    }
                }
            }
        }
    }

    private class RegionListToken : TypeToken<ArrayList<AnswerRegion>>()

    companion object {}
}
