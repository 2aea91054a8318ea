/*
 * Shows a single image full screen, zoomable and rotatable, on top of a dimmed background.
 * onCreate reads a tag, an order id and a registry key from the intent. It looks up the preview
 * arguments under that key and hands the image and its container size to the tile view, along with
 * callbacks that dim the background or close the screen. The rotate buttons turn the view by 90
 * degrees and swap its layout width and height, logging only the first rotation. Closing hides the
 * controls and lets the tile view run its end action before the activity finishes.
 */
package com.fenrozo.business.preview

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.widget.FrameLayout

import androidx.core.view.isVisible

import com.fenrozo.common.uistandard.imageview.PressImageView
import com.fenrozo.common.uistandard.imageview.preview.LegendTouchTileImageView
import com.fenrozo.common.uistandard.loading.CommonLoadingView
import com.belnodex.edu.ei.R

import app.preview.PreviewController as PreviewArgs
import app.core.business.preview.PreviewTileCallback
import com.fenrozo.common.utility.context.BaseApplication as AppContextHolder
import app.core.common.base.view.ViewClickBinder
import com.fenrozo.commonbusiness.context.BaseActivity
import app.lifecycle.ActivityDataRegistry
import app.extension.common.util.api.PbActivityApi
import app.albedor.EventBuilder as Event

class ImagePreviewActivity : BaseActivity(), LegendTouchTileImageView.VisibilityCallback {

  /**
   * Read from the "preview_tag" extra; the value "tutor_receive_order" fixes the background alpha
   * at 0.8 and hides the close icon.
   */
  private var previewTag = ""
  /**
   * Empty when the extra is absent, and then no rotation event is sent.
   */
  private var orderId = ""
  /**
   * Set after the first rotation even if no event was sent, so each activity instance sends at
   * most one rotation event.
   */
  private var rotateLogged = false

  override fun getLayoutId() = R.layout.preview_image_activity

  /**
   * Does not call super; finish runs only when the tile view invokes the runnable handed to
   * loadWithEndAction, and the zero transition arguments remove the exit animation.
   */
  override fun onBackPressed() {
    PbActivityApi.hide(findViewById<PressImageView>(R.id.preview_iv_rotate_anti_clockwise))
    PbActivityApi.hide(findViewById<PressImageView>(R.id.preview_iv_rotate_clockwise))
    PbActivityApi.hide(findViewById<PressImageView>(R.id.reduce_icon))
    findViewById<LegendTouchTileImageView>(R.id.iv_preview)?.loadWithEndAction(object : Runnable {
      override fun run() {
        finish()
        // 去除过渡动画
        overridePendingTransition(0, 0)
      }
    })
  }

  /**
   * Registered on the tile view in onCreate, so the loading spinner follows the view's processing
   * state.
   */
  override fun onVisibilityChanged(visibility: Boolean) {
    findViewById<CommonLoadingView>(R.id.loading_view)?.setLoading(visibility)
  }

  /**
   * Paints the root black with the given alpha, for example 1f gives 255 (opaque) and 0.5f gives
   * 127; for the tutor tag it is always 0.8 * 255 = 204. It also makes a tap on the root close the
   * preview.
   */
  fun dimBackground(alpha: Float = 1f) {
    if (previewTag == "tutor_receive_order") {
      findViewById<FrameLayout>(R.id.root_view)
        ?.setBackgroundColor(
          Color.argb(
            (0.8 * 255).toInt(),
            0,
            0,
            0
          )
        )
    } else {
      findViewById<FrameLayout>(R.id.root_view)
        ?.setBackgroundColor(
          Color.argb(
            (alpha * 255).toInt(),
            0,
            0,
            0
          )
        )
    }
    findViewById<FrameLayout>(R.id.root_view)?.setOnClickListener {
      onBackPressed()
    }
  }

  /**
   * Rotation accumulates without wrapping, so four clockwise taps give 360, then 450.
   */
  fun rotatePreview(isClockwise: Boolean) {
    if (isClockwise) {
      findViewById<LegendTouchTileImageView>(R.id.iv_preview).rotation =
        findViewById<LegendTouchTileImageView>(R.id.iv_preview).rotation + 90f
    } else {
      findViewById<LegendTouchTileImageView>(R.id.iv_preview).rotation =
        findViewById<LegendTouchTileImageView>(R.id.iv_preview).rotation - 90f
    }

    // 设置宽高
    val layoutParams = findViewById<LegendTouchTileImageView>(R.id.iv_preview).layoutParams
    // Swaps the current measured size into the params, so a 1080x600 view gets params of 600 wide
    // and 1080 tall and the turned image keeps its footprint.
    layoutParams.height = findViewById<LegendTouchTileImageView>(R.id.iv_preview).width
    layoutParams.width = findViewById<LegendTouchTileImageView>(R.id.iv_preview).height
    // 重置大小
    findViewById<LegendTouchTileImageView>(R.id.iv_preview).requestLayout()
    if (rotateLogged.not()) {
      if (orderId.isNotBlank()) {
        val eventTracker =
          Event.create(
            "tutor_question_zoom_rotate"
          )
        eventTracker.addParam("question_id", orderId)
        PbActivityApi.sendEvent(this, eventTracker)
      }
      rotateLogged = true
    }
  }

  /**
   * initWindow and the orientation request run before super.onCreate; portrait is locked on every
   * API level except 26.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    initWindow()
    if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
      requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
    super.onCreate(savedInstanceState)
    // Missing extras become empty strings so the tag and id comparisons never see null.
    previewTag = intent.getStringExtra("preview_tag") ?: ""
    orderId = intent.getStringExtra("preview_order_id") ?: ""
    if (previewTag == "tutor_receive_order") {
      findViewById<PressImageView>(R.id.reduce_icon).isVisible = false//隐藏掉关闭按钮
    }
    findViewById<LegendTouchTileImageView>(R.id.iv_preview)
      ?.setCallback(PreviewTileCallback(this))
    findViewById<LegendTouchTileImageView>(R.id.iv_preview)?.setProcessVisibilityCallback(this)

    findViewById<PressImageView>(R.id.preview_iv_rotate_anti_clockwise).let {
      // 将dp值转成px
      val size = (18f * AppContextHolder.instance.resources.displayMetrics.density + 0.5f).toInt()
      ViewClickBinder.bind(it, this)
    }

    findViewById<PressImageView>(R.id.preview_iv_rotate_clockwise).let {
      // 将dp值转成px
      val size = (18f * AppContextHolder.instance.resources.displayMetrics.density + 0.5f).toInt()
      ViewClickBinder.bind(it, this)
    }

    // The key defaults to 0; if no arguments or no depend are stored under it, the screen closes
    // at once.
    val key = intent.getIntExtra("bundle_token", 0)
    val previewArgs = ActivityDataRegistry.dataMap[key] as PreviewArgs?
    val depend = previewArgs?.depend
    if (previewArgs == null || depend == null) {
      onBackPressed()
    } else {
      // The first callback dims the background at full alpha and the second closes the preview.
      findViewById<LegendTouchTileImageView>(R.id.iv_preview)?.setMedia(
        this,
        depend.legendImage,
        depend.imageContainerSize.first,
        depend.imageContainerSize.second,
        {
          dimBackground()
        },
        {
          onBackPressed()
        }
      )
      findViewById<LegendTouchTileImageView>(R.id.iv_preview)?.reset()
    }

    findViewById<PressImageView>(R.id.preview_iv_rotate_clockwise).setOnClickListener {
      rotatePreview(true)
    }
    findViewById<PressImageView>(R.id.preview_iv_rotate_anti_clockwise).setOnClickListener {
      rotatePreview(false)
    }
    // Runs whether or not arguments were found, so the background and tap-to-close are always set.
    dimBackground(1f)
  }

  override fun onResume() {
    super.onResume()
  }

  override fun onWindowFocusChanged(hasFocus: Boolean) {
    super.onWindowFocusChanged(hasFocus)
  }
}
