package doodle.config

import android.content.Context
import android.graphics.Typeface

/**
 * The board's global doodle settings. BoardPresenter calls init once before it creates any
 * DoodleViewContainer; app.board.AppHolder reads the typeface and the laser pen (the teacher's
 * cursor trail) width and show time from here. Until init runs every value keeps its default.
 */
object AppHolderHelper {

    @JvmStatic
    var context: Context? = null
        private set

    @JvmStatic
    var settings: Settings = Settings()
        private set

    @JvmStatic
    fun init(context: Context, block: Settings.() -> Unit) {
        this.context = context.applicationContext ?: context
        settings = Settings().apply(block)
    }

    class Settings {
        @JvmField var bitmapRender: Boolean = true
        @JvmField var visible: Boolean = true
        @JvmField var lineSpacing: Float = 1.1f
        @JvmField var fontScale: Float = 1.0f
        @JvmField var typeface: Typeface? = null
        @JvmField var antialias: Boolean = true
        @JvmField var laserCursorEnabled: Boolean = true
        /** dp */
        @JvmField var laserPenWidth: Float = 2f
        /** ms */
        @JvmField var laserPenShowTimeDuration: Int = 300
        @JvmField var boardStrokePlan: Int = 0

        fun setBitmapRender(value: Boolean) { bitmapRender = value }
        fun setVisible(value: Boolean) { visible = value }
        fun setLineSpacing(value: Float) { lineSpacing = value }
        fun setFontScale(value: Float) { fontScale = value }
        fun setTypeface(value: Typeface?) { typeface = value }
        fun setAntialias(value: Boolean) { antialias = value }
        fun setLaserCursorEnabled(value: Boolean) { laserCursorEnabled = value }
        fun setLaserPenWidth(value: Float) { laserPenWidth = value }
        fun setLaserPenShowTimeDuration(value: Int) { laserPenShowTimeDuration = value }
        fun setBoardStrokePlan(value: Int) { boardStrokePlan = value }
    }
}
