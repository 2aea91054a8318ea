/*
 * Animates six coin bitmaps flying from near the bottom centre of the view to the centre of a
 * target rectangle, fading out as they go. setEndRect stores the target; flyCoins then posts to
 * read the view size, builds a quadratic curve, samples it into a flat x,y array and starts one
 * staggered ValueAnimator per coin. Each update listener looks up the sample for its fraction,
 * writes position and alpha into that coin's CoinInfo and invalidates, while onDraw paints every
 * CoinInfo in the shared list. The caller's onEnd runs when the last-added coin finishes, and
 * detaching cancels every animator without running it.
 */
package com.fenrozo.business.encourage.dialog

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.belnodex.edu.ei.ext.show
import com.belnodex.edu.ei.R

class FlyCoinView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : View(context, attrs, defStyle) {

  /**
   * Decoded once at construction; its pixel size sets the drawn size of every coin.
   */
  private val coinBitmap: Bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.encourage_red_packet_coin)
  private val paint = Paint()
  private val bounds = RectF()

  /** 金币信息 */
  private val coins = ArrayList<CoinInfo>()

  /** 开始位置 */
  private var startPoint: PointF? = null
  /** 结束位置 */
  private var endPoint: PointF? = null

  /** 路径采样点 */
  private var pathPoints: FloatArray? = null

  /** 路径 */
  private var path: Path? = null

  /**
   * 绘制路径的画笔
   */
  private val strokePaint = Paint().also {
    it.color = Color.RED
    it.style = Paint.Style.STROKE  // 设置为描边样式
  }

  override fun onDraw(canvas: Canvas?) {
    super.onDraw(canvas)
    if (canvas == null) return

    coins.forEach {
      // CoinInfo keeps alpha in 0..1, scaled here to 0..255, e.g. 0.25 gives 63.
      paint.alpha = (it.alpha * 255).toInt()

      // The rectangle is centred on the coin; width / 2 is integer division, so a 41px bitmap is
      // drawn 40px wide (x - 20 to x + 20).
      bounds.left = it.x - coinBitmap.width / 2
      bounds.top = it.y - coinBitmap.height / 2
      bounds.right = it.x + coinBitmap.width / 2
      bounds.bottom = it.y + coinBitmap.height / 2

      canvas.drawBitmap(coinBitmap, null, bounds, paint)
    }
  }

  /**
   * 从窗口移除时，取消动画
   */
  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Listeners are removed before cancel, so neither the end snap nor the caller's onEnd runs
    // after detach.
    coins.forEach {
      it.animator?.apply {
        this.removeAllListeners()
        this.removeAllUpdateListeners()
        cancel()
      }
    }
  }


  /***
   * 开始执行动画
   * @param onEnd 动画执行完毕后回调
   */
  fun flyCoins(onEnd: () -> Unit) {
    val endPoint = endPoint
    // An unset target, or one whose x is 0, skips the animation and calls onEnd at once.
    if (endPoint == null || endPoint.x == 0f) {
      onEnd()
      return
    }
    show()
    // 在 post 中计算起点并启动动画
    post {
      // Posting defers this block past the current call, so width and height are read later; the
      // start is horizontally centred, 35dp above the bottom edge.
      startPoint = PointF((width / 2).toFloat(), height - context.dpToPx(35f).toFloat())
      val startPoint = startPoint
      val endPoint = this.endPoint

      if (startPoint == null || endPoint == null) return@post

      // 起始点 -> 控制点 -> 结束点
      val path = Path().apply {
        moveTo(startPoint.x, startPoint.y)
        // The control point sits 300px straight above the start, so coins rise first and then
        // curve toward the target.
        quadTo(startPoint.x, startPoint.y - 300, endPoint.x, endPoint.y)
      }

      // 将path采样为一系列的点
      pathPoints = samplePath(path, 1f)
      this.path = path

      // 添加金币的动画
      for (i in 0..5) {
        val coin = CoinInfo(startPoint.x, startPoint.y)
        // Delays run 0, 80, ..., 400 ms; with equal 800 ms durations the last coin ends last, at
        // 1200 ms.
        val delay = i * 80L

        val animator = createCoinAnimator(delay) { x, y, progress ->
          coin.x = x
          coin.y = y
          coin.alpha = 1 - progress
          invalidate()
        }

        coin.animator = animator
        coins.add(coin)
      }

      // Only the last coin carries onEnd, so it fires once, after all coins have reached the
      // target.
      coins.last().animator?.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {
        }

        override fun onAnimationEnd(animator: Animator) {
          onEnd()
        }

        override fun onAnimationCancel(animator: Animator) {
        }

        override fun onAnimationRepeat(animator: Animator) {
        }
      })
    }
  }

  private fun createCoinAnimator(delay: Long, onUpdate: (Float, Float, Float) -> Unit): ValueAnimator? {
    val startPoint = startPoint ?: return null
    val endPoint = endPoint ?: return null

    return ValueAnimator.ofFloat(0f, 1f)
        .apply {
          duration = 800

          addUpdateListener(CoinUpdateListener(onUpdate, endPoint, delay))

          addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
              // The sampled lookup never reaches the final index, so on end the coin is snapped to
              // the exact target with progress 1, which makes its alpha 0.
              onUpdate(endPoint.x, endPoint.y, 1f)
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }
          })
          interpolator = LinearInterpolator()
          startDelay = delay
          start()
        }
  }

  inner class CoinUpdateListener(
    private val onUpdate: (Float, Float, Float) -> Unit,
    endPoint: PointF,
    delay: Long
  ) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
      val progress = animation.animatedFraction // 获取插值器应用后的进度
      val pathPoints = pathPoints

      if (pathPoints != null) {
        // Maps the fraction to a sample pair, e.g. 601 samples (1202 floats) at fraction 0.5 give
        // index 300, read from points[600] and points[601].
        val index = (progress * pathPoints.size / 2).toInt()
        // Index 0 yields no update, so a coin stays at its start at full alpha until the fraction
        // passes the first sample.
        if (index != 0 && index < pathPoints.size / 2) {
          val x = pathPoints[index * 2]
          val y = pathPoints[index * 2 + 1]
          onUpdate(x, y, animation.animatedFraction)
        }
      }
    }
  }

  fun setEndRect(rect: Rect) {
    // 计算中心点
    val centerX = (rect.left + rect.right) / 2
    val centerY = (rect.top + rect.bottom) / 2
    // 设置结束位置
    this.endPoint = PointF(centerX.toFloat(), centerY.toFloat())
  }

  /**
   * 采样点
   */
  private fun samplePath(path: Path, step: Float): FloatArray {
    val pathMeasure = PathMeasure(path, false)
    val length = pathMeasure.length
    // One sample per step plus the endpoint, e.g. a 600px curve at step 1 gives 601 points in 1202
    // floats.
    val count = (length / step).toInt() + 1
    val points = FloatArray(count * 2)
    val position = FloatArray(2)
    var pos = 0
    for (i in 0 until count) {
      // Distances are spread evenly so the last sample lands exactly on the path's full length.
      pathMeasure.getPosTan(i * length / (count - 1), position, null)
      points[pos++] = position[0]
      points[pos++] = position[1]
    }
    return points
  }

  data class CoinInfo(
    var x: Float,
    var y: Float,
    var animator: ValueAnimator? = null,
    var alpha: Float = 1f
  )

  /**
   * Adding 0.5 before truncating rounds, e.g. 35dp at density 3 gives 105.5, then 105.
   */
  fun Context.dpToPx(dp: Float) = (dp * resources.displayMetrics.density + 0.5f).toInt()
}
