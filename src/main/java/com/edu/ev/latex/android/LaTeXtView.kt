/*
 * Renders LaTeX/HTML-bearing text into a TextView and keeps the result consistent with the view's
 * size, padding, text size and attachment state. setLaTeXText stores the source, picks a plain,
 * synchronous HTML, or background span-building path, and feeds the built spans through
 * PrecomputedTextCompat, parseInterceptor and setSpanText. setSpanText binds image and link spans
 * back to this view and its listeners before display. Every later change to width, max height,
 * padding or text size re-runs setLaTeXText from the stored latexText, and detaching cancels an
 * in-flight render so that attaching can restart it.
 */
package com.edu.ev.latex.android

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.CharacterStyle
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.PrecomputedTextCompat

import com.edu.ev.latex.android.span.CustomImageSpan
import com.belnodex.edu.ei.R

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

import app.html.latex.DpiMode
import app.html.latex.LatexHtmlSpanBuilder
import latex.render.engine.core.view.parser.LatexParser
import latex.render.engine.core.view.tap.TextTapListener
import app.latex.answer.span.ClickableLinkSpan
import app.latex.answer.span.LatexBitmapDrawable
import app.common.callback.ErrorCallback
import app.render.listener.ImageSpanListener
import latex.render.engine.core.base.config.LatexConfig
import k.p.d.a.a.n.decoration.DecorationSpan
import k.p.d.a.a.n.decoration.LineDecoration

class LaTeXtView
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
        // last known layout width
        private var lastWidth = 0

        // the latex source text
        private var latexText: CharSequence? = null

        // Handle of the in-flight render chain; disposed before every new render so an older
        // result cannot overwrite a newer one.
        private var disposable: Disposable? = null

        // set when a render was cancelled by detaching, so it runs again on attach
        private var renderPending = false

        // Per-view error receiver, called by reportError alongside the global listener from
        // LatexConfig.
        var laTeXtViewListener: ErrorListener? = null

        var customTagParseHandler: ((String, Editable, Int, HashMap<String, String>) -> Boolean)? = null

        // 图片点击监听
        var imageTapListener: ImageSpanListener? = null

        // 文本点击监听
        var textTapListener: TextTapListener? = null

        // When true, rendering proceeds before the first size is known and measures against the
        // screen width instead of lastWidth.
        var widthWrapMode: Boolean = false

        // 可选文本后处理拦截器，在 latex 渲染完成后、setText 之前执行
        var parseInterceptor: ((Spannable) -> Spannable)? = null

        interface ErrorListener {
            fun onError(e: Throwable)
        }

        // Passed to LatexHtmlSpanBuilder so errors raised while building spans go through the same
        // reportError path as chain failures.
        private val errorCallback =
            object : ErrorCallback {
                override fun onError(e: Throwable) {
                    reportError(e)
                }
            }

        init {
            LatexConfig.init(context)
            // fontFeatureSettings on TextView needs API 21, and an empty setting is skipped.
            if (Build.VERSION.SDK_INT >= 21 && LatexConfig.fontFeatureSettings().isNotEmpty()) {
                fontFeatureSettings = LatexConfig.fontFeatureSettings()
            }
            //关闭文本点击高亮
            highlightColor = 0
        }

        var snapshotImageSizeStrategy: DpiMode = DpiMode.DPI_NEAREST

        // Placeholder drawable that setSpanText installs on every CustomImageSpan before display.
        var retryIconDrawable: Drawable? = resources.getDrawable(R.drawable.latex_retry_icon)

        // Fans one error out to the stack trace, this view's listener and the global listener, in
        // that order; each listener is skipped when null.
        fun reportError(t: Throwable) {
            t.printStackTrace()
            laTeXtViewListener?.onError(t)
            LatexConfig.globalErrorListener()?.onError(t)
        }

        // Only active when no movement method is set; when tap handling is on, LinkMovementMethod
        // takes over.
        override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
            if (movementMethod == null && event?.action == MotionEvent.ACTION_DOWN && text is Spanned) {
                val x = event.x.toInt()
                val y = event.y.toInt()

                //等同于将x,y坐标转为相对坐标展示
                val cursorOffsetVertical =
                    getLayout().getLineForVertical(y - totalPaddingTop + scrollY)
                val cursorOffset =
                    getLayout().getOffsetForHorizontal(
                        cursorOffsetVertical,
                        x - totalPaddingLeft + scrollX.toFloat(),
                    )
                val spans =
                    (text as Spanned).getSpans(
                        cursorOffset,
                        cursorOffset,
                        CustomImageSpan::class.java,
                    )
                // Every CustomImageSpan at the touched character offset is hidden on ACTION_DOWN;
                // the event is still passed to super afterwards.
                for (span in spans) {
                    span.hide()
                }
            }

            return super.dispatchTouchEvent(event)
        }

        // Span drawables are not among the view's own drawables, so the default path would not
        // redraw for them; a LatexBitmapDrawable update redraws the whole view instead.
        override fun invalidateDrawable(drawable: Drawable) {
            if (drawable is LatexBitmapDrawable) {
                invalidate()
                return
            }
            super.invalidateDrawable(drawable)
        }

        fun setEnabledImageTap(enabled: Boolean) {
            movementMethod = if (enabled) LinkMovementMethod.getInstance() else null
        }

        fun setEnabledTextTap(enabled: Boolean) {
            movementMethod = if (enabled) LinkMovementMethod.getInstance() else null
        }

        // Resets LatexConfig and cancels any pending render first, then stores the text so later
        // size or padding changes can render it again.
        fun setLaTeXText(text: CharSequence?) {
            LatexConfig.reset()
            disposable?.dispose()
            this.latexText = text

            if (text.isNullOrEmpty()) {
                super.setText(text)
                return
            }

            // Text lacking '<' or '>' is not treated as markup here. "x^2" is shown as is, while
            // "a &amp; b" without styling spans is decoded synchronously by LatexParser in HTML
            // mode. Styled text with entities, and any text with both angle brackets, falls
            // through to the background path.
            if (!text.contains("<")
                || !text.contains(">")
            ) {

                if (!text.contains("&") || !text.contains(";")) {
                    super.setText(text)
                    return
                }
                if (SpannableString(text).getSpans(0, text.length, CharacterStyle::class.java).isEmpty()) {
                    super.setText(
                        LatexParser.parse(LatexParser.Mode.HTML, text.toString())
                    )
                    return
                }
            }


            // widthWrapMode=true 时允许 lastWidth==0 继续往下走
            if (!widthWrapMode && lastWidth == 0) return

            val heightLimit = maxHeight - paddingTop - paddingBottom
            val screenWidth = resources.displayMetrics.widthPixels
            val horizontalPadding = paddingStart + paddingEnd
            // widthWrapMode=true 使用屏幕宽度作为基准
            val availableWidth = if (widthWrapMode) {
                minOf(screenWidth, maxWidth) - paddingStart - paddingEnd
            } else {
                lastWidth - horizontalPadding
            }

            val typefaceStyle = typeface?.getStyle() ?: 0
            val propertyRefs = LatexHtmlSpanBuilder.propertyRefs

            val spanBuilder =
                LatexHtmlSpanBuilder(
                    context,
                    textSize,
                    typefaceStyle,
                    availableWidth,
                    heightLimit,
                    errorCallback,
                    customTagParseHandler,
                )
            spanBuilder.setScaleMode(snapshotImageSizeStrategy)

            // The chain turns the source into spans via TextRenderFunction, precomputes layout
            // with this view's text metrics, then applies parseInterceptor (if set) and
            // setSpanText on success, or reportError on failure.
            disposable =
                Single.b(text)
                    .c(TextRenderFunction(spanBuilder))
                    .c(Function<SpannableStringBuilder, PrecomputedTextCompat> { PrecomputedTextCompat.create(it, textMetricsParamsCompat) })
                    .b(Schedulers.a())
                    .a(AndroidSchedulers.mainThread())
                    .a(
                        Consumer<PrecomputedTextCompat> { spannableString ->
                            val finalText = parseInterceptor?.invoke(spannableString) ?: spannableString
                            setSpanText(finalText)
                        },
                        Consumer<Throwable> { reportError(it) },
                    )
        }

        // Re-renders only when the width really changed, since the span builder depends on the
        // available width.
        override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
            super.onSizeChanged(w, h, oldw, oldh)
            if (lastWidth != w) {
                lastWidth = w
                latexText?.let { setLaTeXText(it) }
            }
        }

        override fun setMaxHeight(maxHeight: Int) {
            super.setMaxHeight(maxHeight)
            latexText?.let { setLaTeXText(it) }
        }

        override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
            super.setPadding(left, top, right, bottom)
            latexText?.let { setLaTeXText(it) }
        }

        // 需要处理 Span 的重新视图绑定
        fun setSpanText(spannableString: Spannable) {
            LatexConfig.reset()
            val imageCache = spannableString.getSpans(0 , spannableString.length, CustomImageSpan::class.java)
            imageCache.forEach {
                it.setDrawable(retryIconDrawable)
                // Making this view the drawable callback routes image updates into
                // invalidateDrawable above.
                it.image.callback = this@LaTeXtView
                it.listener = imageTapListener
            }
            val textCache = spannableString.getSpans(0 , spannableString.length, ClickableLinkSpan::class.java)
            textCache.forEach {
                it.listener = textTapListener
            }

            // Old DecorationSpans are removed first so that passing an already-decorated Spannable
            // does not stack a second one.
            spannableString.getSpans(0 , spannableString.length, DecorationSpan::class.java)
                .forEach {
                    spannableString.removeSpan(it)
                }

            // All LineDecorations are grouped into one DecorationSpan over the whole text; for
            // example, lines at 0..5 and 10..14 become two entries with those recorded bounds in a
            // single span from 0 to length.
            val lineDecorate = spannableString.getSpans(0 , spannableString.length, LineDecoration::class.java)
            if (lineDecorate.isNotEmpty()) {
                val decorationSpan = DecorationSpan()
                lineDecorate.forEach {
                    it.startIndex = spannableString.getSpanStart(it)
                    it.endIndex = spannableString.getSpanEnd(it)
                    decorationSpan.addLine(it)
                }
                spannableString.setSpan(
                    decorationSpan,
                    0,
                    spannableString.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }

            super.setText(spannableString)
        }

        override fun setTextSize(unit: Int, size: Float) {
            super.setTextSize(unit, size)
            latexText?.let { setLaTeXText(it) }
        }

        override fun onAttachedToWindow() {
            super.onAttachedToWindow()
            if (renderPending) {
                renderPending = false
                latexText?.let { setLaTeXText(it) }
            }
        }

        // Only a render that was still running is cancelled and flagged; a finished one leaves
        // renderPending false, so reattaching does nothing.
        override fun onDetachedFromWindow() {
            disposable?.let {
                if (!it.isDisposed) {
                    it.dispose()
                    renderPending = true
                }
            }
            super.onDetachedFromWindow()
        }

        // Adapts LatexHtmlSpanBuilder.parseHtml to the Function type the render chain expects.
        class TextRenderFunction(
            private val builder: LatexHtmlSpanBuilder,
        ) : Function<CharSequence, SpannableStringBuilder> {
            override fun apply(rawText: CharSequence): SpannableStringBuilder = builder.parseHtml(rawText)
        }
    }
