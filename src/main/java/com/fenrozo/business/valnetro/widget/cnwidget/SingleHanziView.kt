/*
 * Shows one Chinese character in a grid cell. It draws the character from loaded stroke data, or
 * falls back to a plain text view if loading fails. The constructor sets render config and
 * inflates the layout. setHanzi starts a load; its listener shows exactly one of the two views
 * and, on success, renders the strokes in the brand colour. The remaining setters adjust the
 * fallback text and the grid frame.
 */
package com.fenrozo.business.valnetro.widget.cnwidget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.common.getAppColor
import app.hanzi.loader.HanziLoader
import app.hanzi.render.HanziConfig
import app.hanzi.render.HanziRenderState
import app.hanzi.render.ResetHelper
import app.lifecycle.core.settings.SettingsAccessor
import com.bytedance.em.lib.hanzirender.HanziRenderView
import com.belnodex.edu.ei.R

class SingleHanziView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var hanzi: String = ""
    private val brandColor = getAppColor(R.color.uhdi_color_brand_01)

    init {
        HanziConfig.setCanvasSize(128f)
        HanziConfig.setCellSize(0f)

        // 配置了地址时覆盖默认地址
        if (SettingsAccessor.getDictionarySettings().getHanziBaseUrl().isNotEmpty()
        ) {
            HanziConfig.setBaseUrl(SettingsAccessor.getDictionarySettings().getHanziBaseUrl())
        }
        LayoutInflater.from(context).inflate(R.layout.valnetro_dictionary_view_single_hanzi, this, true)

        findViewById<TextView>(R.id.tv_backup).setTextColor(brandColor)
    }

    /**
     * Null until the first setHanzi call, so that first call never matches the unchanged check,
     * even when its text is empty.
     */
    private var firstChar: Boolean? = null
    private var lastChar: Boolean? = null

    private val renderListener = object : HanziLoader.LoadListener {
        // Each result hides one of the render view and the backup text and shows the other, so a
        // later load can switch back either way.
        override fun onLoaded(success: Boolean, hanziLoader: HanziLoader) {
            if (success) {
                findViewById<HanziRenderView>(R.id.view_hanzi)?.let { hanziView ->
                    hanziView.visibility = VISIBLE
                    renderHanzi(hanziView, hanziLoader)
                }
                findViewById<TextView>(R.id.tv_backup)?.let { tv ->
                    tv.isGone = true
                }
            } else {
                findViewById<HanziRenderView>(R.id.view_hanzi)?.let { hanziView ->
                    // 如果 loadFailed 要展示默认字体
                    hanziView.isGone = true
                }
                findViewById<TextView>(R.id.tv_backup)?.let { tv ->
                    tv.isVisible = true
                }
            }
        }
    }

    /**
     * Builds a fresh state from the loader and colours every stroke paint. It then resets the
     * strokes and cancels any running animation before the new state replaces the old one.
     */
    private fun renderHanzi(view: HanziRenderView, hanziLoader: HanziLoader) {
        val state = HanziRenderState(hanziLoader)
        state.strokes.forEach {
            val strokePaint = it.strokePaint
            strokePaint.color = brandColor
        }
        ResetHelper.resetStrokes(state)
        view.cancelAnimation() // 先关闭动画
        view.updateRenderState(state)
    }

    fun setHanzi(text: String, first: Boolean, last: Boolean) {
        // A change in only the first or last flag still reloads the character and updates the
        // grid.
        if (text == hanzi && firstChar == first && lastChar == last) {
            return
        }
        hanzi = text
        firstChar = first
        lastChar = last
        findViewById<HanziRenderView>(R.id.view_hanzi).load(text, renderListener)
        // The backup text is set right away, so it already holds the right character whichever way
        // the load ends.
        findViewById<TextView>(R.id.tv_backup).also {
            it.text = hanzi
        }
        findViewById<TianZiGeView>(R.id.view_tianzige).also {
            it.setFirstChar(first)
            it.setLastChar(last)
        }
    }

    fun setBackupTextStyle(size: Float, topMargin: Int) {
        findViewById<TextView>(R.id.tv_backup).textSize = size
        (findViewById<TextView>(R.id.tv_backup).layoutParams as ViewGroup.MarginLayoutParams).apply {
            this.topMargin = topMargin
            findViewById<TextView>(R.id.tv_backup).layoutParams = this
        }
    }

    /**
     * The radius is passed unchanged to the grid view's frame.
     */
    fun setTianZiGeRadius(radius: Float) {
        findViewById<TianZiGeView>(R.id.view_tianzige)
            .setFrameRadius(radius)
    }

}
