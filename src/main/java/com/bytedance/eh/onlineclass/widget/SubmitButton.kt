/*
 * Circular submit button that draws a gradient disc and, depending on a state value, one of three
 * things: a send icon that slides up and right while fading, a rotating quarter-circle arc, or a
 * check icon that grows with a springy overshoot. A click in NORMAL notifies submitClickListener
 * and starts either the fly animation or the looping arc. When the fly animation ends, the button
 * moves to SUCCESS if success was already set, otherwise to PROGRESS. Every animator writes the
 * shared progress field and invalidates, and onDraw reads progress according to state. Callers
 * stop the arc or return to the start through showSuccess() or reset().
 */
package com.bytedance.eh.onlineclass.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat
import app.ui.drawable.DrawableUtils
import com.belnodex.edu.ei.R
import com.facebook.rebound.SimpleSpringListener
import com.facebook.rebound.Spring
import com.facebook.rebound.SpringConfig
import com.facebook.rebound.SpringSystem

class SubmitButton : View {

    interface OnSubmitClickListener {

        fun onSubmit()
    }

    enum class SubmitState {
        NORMAL,
        FLY_ANIMATION,
        PROGRESS,
        SUCCESS
    }

    var submitClickListener: OnSubmitClickListener? = null
    /**
     * Shared animation position written by whichever animator or spring is active; it runs 0 to 1,
     * though the spring code allows values above 1 on overshoot.
     */
    var progress = 0f

    private var sendDrawable: Drawable? = null
    private var checkDrawable: Drawable? = null

    /**
     * When true, a click only calls onSubmit and the state stays NORMAL.
     */
    var noAnimator = false
    /**
     * Read only when the fly animation ends, to choose SUCCESS over PROGRESS, so it must be set
     * before that moment to skip the arc.
     */
    var success = false

    private var circlePaint = Paint()

    // 当前状态
    private var state = SubmitState.NORMAL.ordinal
    private var flyAnimator: ValueAnimator = ValueAnimator.ofFloat(0F, 1F)
    private var strokePaint = Paint()
    private var progressAnimator: ValueAnimator = ValueAnimator.ofFloat(0F, 1F)

    /**
     * When false, a click goes straight to PROGRESS and success is never consulted.
     */
    var needFlyAnimator = true

    /**
     * Built here while measuredHeight is still 0; the one-shot layout listener in init replaces it
     * with a gradient spanning the real height.
     */
    private var gradient = LinearGradient(
        0F, 0F, 0F, measuredHeight.toFloat(),
        Color.parseColor("#88A5FB"), Color.parseColor("#4673FA"), Shader.TileMode.CLAMP
    )

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    /**
     * Runs a fresh spring (tension 60, friction 6) toward 1 and copies its value into progress,
     * growing and fading in the check icon.
     */
    private fun startSpring() {
        val spring = SpringSystem.create().createSpring()
        spring.setSpringConfig(SpringConfig(60.0, 6.0))
        spring.addListener(object : SimpleSpringListener() {
            override fun onSpringUpdate(spring: Spring) {
                super.onSpringUpdate(spring)
                progress = spring.currentValue.toFloat()
                // Alpha follows 105 + 150 * progress, for example 0.4 gives 165, and is held at
                // 255 once progress passes 1.
                checkDrawable?.alpha =
                    if (progress > 1) 255 else (105 + 150 * progress).toInt()
                invalidate()
            }
        })
        // Starting at 0.4 rather than 0 makes the check first appear at 30% of the width instead
        // of 10%.
        spring.setCurrentValue(0.4)
        spring.setEndValue(1.0)
    }

    private fun initAnimators() {
        flyAnimator.duration = 540L
        flyAnimator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                progress = animation.animatedValue as Float
                // The icon stays opaque for the first half, then fades linearly; for example, 0.75
                // gives alpha 63.
                if (progress > 0.5) {
                    sendDrawable?.alpha = (255 * (1 - progress)).toInt()
                } else {
                    sendDrawable?.alpha = 255
                }
                invalidate()
            }
        })
        flyAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Ignores the end() calls made by reset() and showSuccess(), which change state
                // first, so no further phase starts.
                if (state != SubmitState.FLY_ANIMATION.ordinal) return
                if (success) {
                    state = SubmitState.SUCCESS.ordinal
                    // progress restarts at 0 so the next phase draws from its own beginning.
                    this@SubmitButton.progress = 0F
                    this@SubmitButton.startSpring()
                } else {
                    state = SubmitState.PROGRESS.ordinal
                    this@SubmitButton.progress = 0F
                    progressAnimator.start()
                }
            }
        })
        progressAnimator.duration = 1500L
        progressAnimator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                val progress = animation.animatedValue
                this@SubmitButton.progress = progress as Float
                invalidate()
            }
        })

        // Loops until reset(), showSuccess() or detaching stops it; each 1.5 s cycle turns the arc
        // once.
        progressAnimator.repeatCount = ValueAnimator.INFINITE
    }

    private fun init() {
        initAnimators()
        state = SubmitState.NORMAL.ordinal
        // 10 px stroke for the spinning arc, matching the 10 px inset used in onDraw.
        strokePaint.color = Color.parseColor("#FFFFFF")
        strokePaint.strokeWidth = 10F
        strokePaint.style = Paint.Style.STROKE

        sendDrawable = ResourcesCompat.getDrawable(
            resources,
            R.drawable.icon_send, null
        )
            ?.let { DrawableUtils.applyTint(it, resources.getColor(R.color.white)) }

        checkDrawable = ResourcesCompat.getDrawable(
            resources,
            R.drawable.icon_check, null
        )
            ?.let { DrawableUtils.applyTint(it, resources.getColor(R.color.white)) }

        setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                // Clicks outside NORMAL are ignored, so taps during an animation or after success
                // do not submit again.
                if (state == SubmitState.NORMAL.ordinal) {
                    if (noAnimator) {
                        submitClickListener?.onSubmit()
                        return
                    }

                    if (needFlyAnimator) {
                        state = SubmitState.FLY_ANIMATION.ordinal
                        flyAnimator.start()
                    } else {
                        state = SubmitState.PROGRESS.ordinal
                        progressAnimator.start()
                    }
                    // The listener is notified after the chosen animation has started, in both
                    // animated branches.
                    submitClickListener?.onSubmit()
                }
            }
        })

        this.addOnLayoutChangeListener(object : OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int,
                oldTop: Int, oldRight: Int, oldBottom: Int
            ) {
                // Runs once: the listener removes itself at the first layout, so later height
                // changes keep that first gradient.
                v.removeOnLayoutChangeListener(this)
                gradient = LinearGradient(
                    0F, 0F, 0F, measuredHeight.toFloat(),
                    Color.parseColor("#88A5FB"), Color.parseColor("#4673FA"), Shader.TileMode.CLAMP
                )
                circlePaint.shader = gradient
            }
        })
    }

    // 重置
    fun reset() {
        // State returns to NORMAL before the animators are ended, so the fly end callback sees a
        // state other than FLY_ANIMATION and starts nothing.
        state = SubmitState.NORMAL.ordinal

        if (progressAnimator.isRunning) {
            progressAnimator.end()
        }

        if (flyAnimator.isRunning) {
            flyAnimator.end()
        }
        // end() jumps the fly animator to 1, whose update sets the send icon alpha to 0, so alpha
        // and progress are restored afterwards.
        sendDrawable?.alpha = 255
        this@SubmitButton.progress = 0F
        invalidate()
    }

    // 显示成功
    fun showSuccess() {
        // SUCCESS is set first so that ending the fly animator skips its end logic.
        state = SubmitState.SUCCESS.ordinal
        if (flyAnimator.isRunning) {
            flyAnimator.end()
        }
        this@SubmitButton.progress = 0F
        if (progressAnimator.isRunning) {
            progressAnimator.end()
        }
        startSpring()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts the arc cancelled in onDetachedFromWindow if the view is attached again while
        // still in PROGRESS.
        if (state == SubmitState.PROGRESS.ordinal && !progressAnimator.isRunning) {
            progressAnimator.start()
        }
    }

    override fun onDetachedFromWindow() {
        progressAnimator.cancel()
        super.onDetachedFromWindow()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The disc radius is half the width, centred in the view and filled through the gradient
        // paint.
        val radius = width / 2
        canvas.drawCircle(
            (width / 2).toFloat(), (height / 2).toFloat(), radius.toFloat(), circlePaint
        )

        if (state == SubmitState.FLY_ANIMATION.ordinal || state == SubmitState.NORMAL.ordinal) {
            // The icon box is half the view on each side and shifts right and up by a quarter as
            // progress goes from 0 to 1; for example, 100x100 at 0.5 gives (37, 12, 87, 62).
            sendDrawable?.bounds = Rect(
                (width * (1 + progress) / 4).toInt(),
                (height * (1 - progress) / 4).toInt(),
                (width * (3 + progress) / 4).toInt(),
                (height * (3 - progress) / 4).toInt()
            )
            sendDrawable?.draw(canvas)
        }

        if (state == SubmitState.PROGRESS.ordinal) {
            // A 90° arc inset by 10 px, starting at 360 * progress degrees, so it spins once per
            // progress cycle.
            canvas.drawArc(
                RectF(
                    10F, 10F, (width - 10).toFloat(),
                    (height - 10).toFloat()
                ), 360 * progress, 90F, false, strokePaint
            )
        }

        if (state == SubmitState.SUCCESS.ordinal) {
            // A centred box spanning (0.4 + 2 * progress) / 4 of each side: 10% at 0, 60% at 1,
            // and larger on overshoot.
            checkDrawable?.bounds = Rect(
                (width * (1.8 - progress) / 4).toInt(),
                (height * (1.8 - progress) / 4).toInt(),
                (width * (2.2 + progress) / 4).toInt(),
                (height * (2.2 + progress) / 4).toInt()
            )
            checkDrawable?.draw(canvas)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Reapplies the current gradient on every measure.
        circlePaint.shader = gradient
    }
}
