/*
 * Custom View that draws a hanzi glyph through GlyphPathView, forwards touches to TouchHelper
 * while editable, and loads glyph data off the main thread. IoHandler handles messages whose what
 * is LOAD_WHAT, with a string in obj and a mode in arg1. It runs the matching renderer call on its
 * looper, then posts the Boolean result back so the load listener runs on the UI thread. The
 * renderer's hook triggers redraws, and onDraw uses the size saved in onSizeChanged. Detaching
 * resets the renderer and stops only the background thread the view started itself.
 */
package com.bytedance.em.lib.hanzirender.internal.guide

import android.content.Context
import android.graphics.Canvas
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import app.glyph.path.GlyphPathView
import app.glyph.path.GuideLineConfig
import app.glyph.path.ProgressListener
import app.glyph.path.TouchHelper
import app.hanzi.loader.StrokeStyleConfig
import java.lang.ref.WeakReference

class GuideHanziRenderView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
  private val renderer = GlyphPathView()
  private val touchHelper = TouchHelper(renderer)
  private var loadHandler: IoHandler? = null
  /**
   * Returns the load handler, and if setLoadLooper was never called, first starts a dedicated
   * HandlerThread and binds a handler to it. It locks on the view, as onDetachedFromWindow does,
   * so the thread is not created and torn down at the same time.
   */
  private val ioHandler: IoHandler
    get() = synchronized(this) {
      if (this.loadHandler == null) {
        Log.w("HanziRender", "Please set your load Looper by invoke setLoadLooper method!")
        ioThread =
          HandlerThread("hanzi-render-io-thread").apply { start() }

        this.loadHandler = IoHandler(ioThread!!.looper, this)

      }
      this.loadHandler!!
    }

  private var ioThread: HandlerThread? = null

  private var viewWidth = 0
  private var viewHeight = 0
  private var loadListener: ((Boolean) -> Unit)? = null

  init {
    // The renderer calls this hook when it needs a redraw. invalidate may only be called on the UI
    // thread, so calls from the load thread or any other thread use postInvalidate.
    renderer.setHook {
      if (Looper.myLooper() == Looper.getMainLooper()) {
        invalidate()
      } else {
        postInvalidate()
      }
    }
  }

  fun setGuidLineConfig(config: GuideLineConfig) {
    renderer.setGuideLineConfig(config)
  }

  /*是否可以编辑，涉及到touch line线的添加*/
  fun setEditable(h: Boolean) {
    editable = h
  }

  fun setWriteAnimationListener(listener: ProgressListener) {
    renderer.setListener(listener)
  }

  fun setLoadListener(listener: (Boolean) -> Unit) {
    this.loadListener = listener
  }

  /**
   * 用参数[looper]创建的Handler来做加载和解析的操作
   */
  fun setLoadLooper(looper: Looper) {
    // Rejects the main looper so loading and parsing never block the UI thread. The throw happens
    // before the assignment, so any earlier handler stays in place.
    loadHandler = if (looper == Looper.getMainLooper()) {
      throw IllegalArgumentException("Can not use main looper for load!")
    } else {
      IoHandler(looper, this@GuideHanziRenderView)
    }
  }

  fun setStrokeStyle(styleConfig: StrokeStyleConfig) {
    renderer.setStyleConfig(styleConfig)
  }

  fun setStrokeAnimateTime(l: Long) {
    renderer.duration = l
  }

  val currentStep
    get() = renderer.selectedIndex
  val strokeLength
    get() = renderer.pathCount
  private var editable = true

  override fun onTouchEvent(event: MotionEvent?): Boolean {
    return if (editable) {
      // Passes the shorter side of the view to the touch helper, for example 300 for a view 300
      // wide and 500 tall.
      touchHelper.handleTouch(event, minOf(viewHeight, viewWidth))
    } else {
      super.onTouchEvent(event)
    }
  }

  override fun onDraw(canvas: Canvas?) {
    // Draws with the size cached in onSizeChanged, which is 0 by 0 until the first layout.
    renderer.drawFrame(canvas!!, viewWidth, viewHeight)
    super.onDraw(canvas)
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    viewWidth = w
    viewHeight = h
  }

  override fun onDetachedFromWindow() {
    renderer.reset()
    // Pending loads are dropped first, and quitSafely still lets messages already due run. Only the
    // view's own thread is stopped; a looper supplied through setLoadLooper is left running.
    loadHandler?.removeMessages(LOAD_WHAT)
    synchronized(this) {
      if (ioThread != null && loadHandler?.looper == ioThread?.looper) loadHandler = null
      ioThread?.quitSafely()
      ioThread = null
    }
    super.onDetachedFromWindow()
  }

  private class IoHandler(looper: Looper, viewGuide: GuideHanziRenderView) : Handler(looper) {
    /**
     * A weak reference keeps queued messages from holding a detached view in memory. Once the view
     * is collected, incoming messages are dropped.
     */
    private val viewRef = WeakReference(viewGuide)

    override fun handleMessage(msg: Message) {
      val v = viewRef.get() ?: return
      if (msg.what == LOAD_WHAT) {
        // Every load message must carry a String in obj, or this cast throws.
        val loadVale = msg.obj as String
        // arg1 selects how the value in obj is loaded; unknown codes count as success
        val result = when (msg.arg1) {
          0 -> {
            v.renderer.loadCharacter(loadVale, v.context)
          }
          1 -> {
            v.renderer.replaceCharacter(loadVale, v.context)
          }

          2 -> {
            v.renderer.replaceSource(loadVale)
          }

          3 -> {
            v.renderer.loadSource(loadVale)
          }
          else -> true
        }
        // Posting moves the result to the view's UI thread, so the load listener never runs on the
        // load thread.
        v.post(LoadResultRunnable(v, result))
      }
    }

    /**
     * Carries one load result to the UI thread and hands it to the listener set when it runs, not
     * the one set when it was posted.
     */
    class LoadResultRunnable(
      private val view: GuideHanziRenderView,
      private val result: Boolean
    ) : Runnable {
      override fun run() {
        view.loadListener?.invoke(result)
      }
    }
  }

  companion object {
    const val LOAD_WHAT = 1000
  }
}
