/*
 * Text button, a subclass of w, whose text colors and rounded, stroked background are built in
 * code from FlatButton XML attributes. The constructor first seeds the color fields, then
 * overrides them from attributes, then calls updateTextColors and updateBackground, and finally
 * calls onInit. updateTextColors turns the fields into a ColorStateList, and updateBackground
 * turns them into a StateListDrawable of GradientDrawables. A text color equal to defaultTextColor
 * (0) counts as unset and falls back to the normal color. setColorNormalText and
 * setColorPressedText change a field and then rebuild both the text colors and the background.
 */
package com.fenrozo.common.uistandard.textview

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import com.fenrozo.common.uistandard.R
import core.base.app.view.touch.ViewPaddingHelper
import core.common.android.util.ext.PbActivityApi
import w0.b.e.w

/**
 * Class contains properties like corner radius and background color
 */
open class FlatButton : w {

    /**
     * Stays 0 and acts as the "not set" marker. An explicit fully transparent text color
     * (0x00000000) is therefore treated as unset.
     */
    private var defaultTextColor: Int = 0
    private var normalTextColor: Int = 0
    private var pressedTextColor: Int = 0
    private var disabledTextColor: Int = 0
    private var defaultColor = 0

    /**
     * Default statepressed background color
     */
    private var pressedBackgroundColor: Int = 0

    /**
     * Default state background color
     */
    private var backgroundColor: Int = 0
    /**
     * Default disabled state background color
     */
    private var disabledBackgroundColor: Int = 0
    /**
     * Default corner radius for background visualization
     */
    private var defaultCornerRadius = 0f
    /**
     * Corner radius for background visualization
     */
    private var cornerRadius = defaultCornerRadius
    /**
     * Corners radius for background visualization
     */
    private var topLeftRadius: Float = 0.toFloat()
    private var topRightRadius: Float = 0.toFloat()
    private var bottomRightRadius: Float = 0.toFloat()
    private var bottomLeftRadius: Float = 0.toFloat()
    /**
     * Stroke color
     */
    private var strokeColor: Int = 0
    /**
     * Stroke width
     */
    private var strokeWidth: Float = 0.toFloat()

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {

        // These seeds hold only when attrs is null; with attrs, the colors read below replace
        // them.
        normalTextColor = defaultTextColor
        pressedTextColor = defaultTextColor
        disabledTextColor = defaultTextColor

        backgroundColor = defaultColor
        pressedBackgroundColor = defaultColor
        disabledBackgroundColor = defaultColor

        attrs?.let {
            val a: TypedArray? = context.obtainStyledAttributes(it, R.styleable.FlatButton)
            if (a != null) {
                try {
                    // If this resolves to 0, which equals defaultCornerRadius, setCornersRadii
                    // uses the four per-corner radii instead.
                    cornerRadius = a.getDimension(R.styleable.FlatButton_raduis, defaultCornerRadius)

                    strokeColor = a.getColor(R.styleable.FlatButton_button_stroke_color, strokeColor)
                    disabledBackgroundColor =
                        a.getColor(R.styleable.FlatButton_button_color_disabled, disabledBackgroundColor)
                    strokeWidth =
                        a.getDimension(R.styleable.FlatButton_button_stroke_width, strokeWidth)
                    pressedTextColor =
                        a.getColor(R.styleable.FlatButton_button_color_pressed_text, defaultTextColor)
                    normalTextColor =
                        a.getColor(R.styleable.FlatButton_button_color_normal_text, defaultTextColor)
                    disabledTextColor =
                        a.getColor(R.styleable.FlatButton_button_color_disabled_text, defaultTextColor)
                    // When these two attributes are absent, both background colors fall back to 0,
                    // which is transparent.
                    pressedBackgroundColor =
                        a.getColor(R.styleable.FlatButton_button_color_press_background, defaultTextColor)
                    backgroundColor =
                        a.getColor(R.styleable.FlatButton_button_color_background, defaultTextColor)
                    topLeftRadius =
                        a.getDimension(R.styleable.FlatButton_button_top_left_radius, 0f)
                    topRightRadius =
                        a.getDimension(R.styleable.FlatButton_button_top_right_radius, 0f)
                    bottomRightRadius =
                        a.getDimension(R.styleable.FlatButton_button_bottom_right_radius, 0f)
                    bottomLeftRadius =
                        a.getDimension(R.styleable.FlatButton_button_bottom_left_radius, 0f)
                } finally {
                    // Runs in finally, so the TypedArray is recycled even if a read throws.
                    a.recycle()
                }
            }
        }

        // updateTextColors must run before any color is changed, because an unset normal color
        // falls back to currentTextColor.
        isClickable = true
        gravity = Gravity.CENTER
        updateTextColors()
        updateBackground()
        // Called from the constructor. Kotlin runs a subclass's property initializers only after
        // this constructor returns, so an override of onInit still sees those properties unset.
        onInit()
    }

    protected open fun onInit() {

    }

    fun setColorNormalText(color: Int) {
        normalTextColor = color
        updateTextColors()
        updateBackground()
    }

    fun setColorPressedText(color: Int) {
        pressedTextColor = color
        updateTextColors()
        updateBackground()
    }

    private fun updateTextColors() {
        var normalColor = normalTextColor
        // With normalTextColor unset, the color the view already shows is kept. Unset pressed and
        // disabled colors then copy it.
        if (defaultTextColor == normalTextColor) {
            normalColor = this@FlatButton.currentTextColor
        }
        val pressedColor = if (defaultTextColor == pressedTextColor) normalColor else pressedTextColor
        val disabledColor = if (defaultTextColor == disabledTextColor) normalColor else disabledTextColor
        // ColorStateList picks the first state set that matches. Pressed requires enabled, so a
        // disabled view falls through to the disabled color. The empty set comes last and matches
        // everything else.
        val colors = intArrayOf(pressedColor, disabledColor, normalColor)
        val states = Array(3) { intArrayOf() }
        states[0] = intArrayOf(android.R.attr.state_pressed, android.R.attr.state_enabled)
        states[1] = intArrayOf(-android.R.attr.state_enabled)
        states[2] = intArrayOf()
        val textColorList = ColorStateList(states, colors)
        this.setTextColor(textColorList)
    }

    private fun updateBackground() {
        // Padding is saved here and reapplied after setBackground, because setting a background
        // can change the view's padding.
        val padding = intArrayOf(this.paddingLeft, this.paddingTop, this.paddingRight, this.paddingBottom)
        // Initialize background drawable and selector
        val backgroundSelector = StateListDrawable()

        // StateListDrawable also picks the first matching entry. Pressed, focused and selected
        // states draw backgroundColor with the stroke; only the fallback entry layers
        // pressedBackgroundColor on top.
        backgroundSelector.addState(
            intArrayOf(android.R.attr.state_pressed),
            createSolidDrawable()
        )

        backgroundSelector.addState(
            intArrayOf(android.R.attr.state_focused),
            createSolidDrawable()
        )

        val drawable = GradientDrawable()
        setCornersRadii(drawable)
        drawable.setColor(disabledBackgroundColor)
        drawable.setStroke(strokeWidth.toInt(), strokeColor)
        backgroundSelector.addState(
            intArrayOf(-android.R.attr.state_enabled),
            drawable
        )

        backgroundSelector.addState(
            intArrayOf(android.R.attr.state_selected),
            createSolidDrawable()
        )

        // An empty state set matches any state, so it is added last as the fallback.
        val arr: IntArray = intArrayOf()
        // With no pressed background colour (0), the top layer is transparent and the normal
        // background colour shows through.

        // background Drawable
        val backgroundShape = GradientDrawable()
        setCornersRadii(backgroundShape)
        backgroundShape.shape = GradientDrawable.RECTANGLE
        backgroundShape.setColor(backgroundColor)

        // upper layer shape with stroke
        val backgroundSelectedShape = GradientDrawable()
        setCornersRadii(backgroundSelectedShape)
        backgroundSelectedShape.shape = GradientDrawable.RECTANGLE
        backgroundSelectedShape.setStroke(strokeWidth.toInt(), strokeColor)
        backgroundSelectedShape.setColor(pressedBackgroundColor)

        val backgroundDrawables = arrayOfNulls<Drawable>(2)
        backgroundDrawables[0] = backgroundShape
        backgroundDrawables[1] = backgroundSelectedShape
        val backgroundLayerDrawable = LayerDrawable(backgroundDrawables)
        // dpToPx(0f) is 0, so the upper layer covers the lower one exactly.
        backgroundLayerDrawable.setLayerInset(1, 0, 0, dpToPx(0f), dpToPx(0f))
        backgroundSelector.addState(arr, backgroundLayerDrawable)
        setBackground(backgroundSelector)
        setPadding(padding[0], padding[1], padding[2], padding[3])

    }

    private fun createSolidDrawable(): Drawable {
        val drawable = GradientDrawable()
        setCornersRadii(drawable)
        drawable.setColor(backgroundColor)
        drawable.setStroke(strokeWidth.toInt(), strokeColor)
        return drawable
    }

    private fun setCornersRadii(drawable: GradientDrawable) {
        // A non-default cornerRadius overrides the per-corner values. The radii array holds an x,y
        // pair for each corner, in the order top-left, top-right, bottom-right, bottom-left.
        if (cornerRadius != defaultCornerRadius) {
            drawable.cornerRadius = cornerRadius
        } else {
            val radii = floatArrayOf(
                topLeftRadius, topLeftRadius,
                topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius,
                bottomLeftRadius, bottomLeftRadius
            )
            drawable.cornerRadii = radii
        }
    }

    /**
     * Convert density independent pixel (dp) into pixel (px)
     *
     * @param dp Float
     * @return Int
     */
    private fun dpToPx(dp: Float): Int {
        // The pixel value is truncated toward zero, so 8dp at density 2.75 gives 22px.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            context.resources.displayMetrics
        ).toInt()
    }

    override fun setOnClickListener(l: View.OnClickListener?) {
        // Widens the touch area by 8 on each side. The listener is then wrapped, and a null
        // listener becomes a wrapper that does nothing.
        ViewPaddingHelper.of(this)
            .expand(8f, 8f, 8f, 8f)
        super.setOnClickListener(PbActivityApi.clickListenerOf { l?.onClick(it) })
    }

}
