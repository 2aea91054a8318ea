/*
 * Shows a scan animation laid over a loading image, sized to match the image as it is drawn on
 * screen. Setup inflates the layout, pads the root for the status bar and insets the scan
 * container using bounds from ConfigRegistry. A caller sets the bitmap and then calls
 * scheduleScan. That posts scanAfterLayout, which runs fitScanToImage: it sizes the ScanView from
 * the image matrix, waiting for a layout pass if one is pending, and then runs PreDrawAction.
 * PreDrawAction picks the scan direction from screenDegree just before the next draw and starts
 * the scan, which stopScan or detaching from the window ends.
 */
package com.cyrerio.photosearchbiz.photosearch.core.scan

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.ViewCompat
import app.util4.ScreenUtils
import app.common4.ViewUtilsKt.isScreenPortrait
import app.lib.module.photosearch.api.registry.ConfigRegistry
import com.bytedance.uikit.scan.ScanView
import com.belnodex.edu.ei.R

/**
 * 扫描效果View
 *
 * @description 用来显示扫描效果的View
 */
class PhotoScanView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // 是否处于竖屏
    private var isPortrait = false
    // 旋转角度，用于决定扫描方向
    var screenDegree: Int = 0
    // 显示在扫描View上的图片
    private var loadingBitmap: Bitmap? = null

    /**
     * The parameter is non-null, so the early return never fires; the image is only updated if the
     * layout holds the image view.
     */
    fun setLoadingBitmap(bitmap: Bitmap) {
        loadingBitmap = bitmap
        val loaded = loadingBitmap ?: return
        findViewById<ImageView>(R.id.scan_iv_search)?.setImageBitmap(loaded)
    }

    /**
     * Order matters: inflation must come first so the lookups find children, and the orientation
     * is read before setupViews because applyMargins picks bounds by isPortrait. isPortrait is
     * forced to true only afterwards, so later applyMargins calls use thumbnail bounds unless
     * updateScreenOrientation runs again.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.search_fragment_scan_new, this, true)
        updateScreenOrientation()
        setupViews()
        isPortrait = true
    }

    /**
     * 停止扫描动画
     */
    fun stopScan() {
        // Both steps are needed: stopScan ends the ScanView's own scan, and cancel stops any
        // property animation still running on it.
        findViewById<ScanView>(R.id.scan_sv_search).stopScan()
        findViewById<ScanView>(R.id.scan_sv_search).animate().cancel()
    }

    // 获取（是否）处于竖屏
    fun updateScreenOrientation() {
        isPortrait = isScreenPortrait(context)
    }

    fun setupViews() {
        findViewById<RelativeLayout>(R.id.scan_fl_root).apply {
            ScreenUtils.addStatusBarPadding(this)
        }

        findViewById<FrameLayout>(R.id.scan_fl_scan_container).apply {
            applyMargins(this)
        }
    }

    /**
     * 开始扫描
     */
    fun scheduleScan() {
        // Posting defers the work to the message queue, so a layout pass already queued for the
        // image view can happen first.
        post(object : Runnable {
            override fun run() {
                scanAfterLayout()
            }
        })
    }

    // view布局好后，再进入扫描
    fun scanAfterLayout() {
        // PreDrawAction is the callback fitScanToImage runs once the ScanView has its new size.
        val action = PreDrawAction()
        fitScanToImage(action)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Same teardown as stopScan, so the animation does not keep running after the view leaves
        // the window.
        findViewById<ScanView>(R.id.scan_sv_search).stopScan()
        findViewById<ScanView>(R.id.scan_sv_search).animate().cancel()
    }

    // 根据图片大小调整扫描视图的大小
    fun fitScanToImage(action: () -> Unit) {
        val imageView = findViewById<ImageView>(R.id.scan_iv_search) ?: return
        // Before layout, or while a layout is pending, the image matrix may not be final, so the
        // sizing waits for the next layout change.
        if (!ViewCompat.isLaidOut(imageView) || imageView.isLayoutRequested) {
            imageView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    // Removed first so this listener runs only once.
                    view.removeOnLayoutChangeListener(this)
                    val matrix = findViewById<ImageView>(R.id.scan_iv_search)?.imageMatrix ?: return
                    // Matrix.getValues fills nine entries, so ten leaves room.
                    val values = FloatArray(10)
                    matrix.getValues(values)
                    // Extract the scale on the x-axis and y-axis from the matrix.
                    val scaleX = (values[Matrix.MSCALE_X]) *
                            (findViewById<ImageView>(R.id.scan_iv_search)?.drawable?.bounds?.width() ?: 1)
                    // Displayed size is matrix scale times drawable size; for example, a 1000×750
                    // drawable at scale 0.5 gives 500×375. With no drawable the factor is 1, so a
                    // 0.5 scale truncates to 0.
                    val scaleY = (values[Matrix.MSCALE_Y]) *
                            (findViewById<ImageView>(R.id.scan_iv_search)?.drawable?.bounds?.height() ?: 1)
                    val layoutParams = findViewById<ScanView>(R.id.scan_sv_search).layoutParams
                    layoutParams.width = scaleX.toInt()
                    val width = layoutParams.width
                    layoutParams.height = scaleY.toInt()
                    val height = layoutParams.height
                    findViewById<ScanView>(R.id.scan_sv_search).layoutParams = layoutParams
                    // The scan area gets the same truncated size that was set on the layout
                    // params.
                    findViewById<ScanView>(R.id.scan_sv_search)?.setScanSize(width, height)
                    action.invoke()
                }
            })
        } else {
            // Already laid out, so the same sizing runs at once.
            val matrix = findViewById<ImageView>(R.id.scan_iv_search)?.imageMatrix ?: return
            val values = FloatArray(10)
            matrix.getValues(values)
            // Extract the scale on the x-axis and y-axis from the matrix.
            val scaleX = (values[Matrix.MSCALE_X]) *
                    (findViewById<ImageView>(R.id.scan_iv_search)?.drawable?.bounds?.width() ?: 1)
            val scaleY = (values[Matrix.MSCALE_Y]) *
                    (findViewById<ImageView>(R.id.scan_iv_search)?.drawable?.bounds?.height() ?: 1)
            val layoutParams = findViewById<ScanView>(R.id.scan_sv_search).layoutParams
            layoutParams.width = scaleX.toInt()
            val width = layoutParams.width
            layoutParams.height = scaleY.toInt()
            val height = layoutParams.height
            findViewById<ScanView>(R.id.scan_sv_search).layoutParams = layoutParams
            findViewById<ScanView>(R.id.scan_sv_search)?.setScanSize(width, height)
            action.invoke()
        }
    }

    // 设置margins
    fun applyMargins(view: View?) {
        view?.let {
            // Throws ClassCastException if the parent's layout params are not MarginLayoutParams.
            val margins = view.layoutParams as ViewGroup.MarginLayoutParams

            // All four rect fields are used as margins, so right and bottom act as insets, not
            // coordinates.
            val rect =  if (isPortrait) {
                ConfigRegistry.instance.boundsProvider.getThumbnailBounds()
            } else {
                ConfigRegistry.instance.boundsProvider.getPreviewBounds()
            }

            margins.setMargins(
                rect.left.toInt(),
                rect.top.toInt(),
                rect.right.toInt(),
                rect.bottom.toInt()
            )
            it.layoutParams = margins
        }
    }

    // 在图片即将绘制时按旋转角度开始扫描
    inner class PreDrawAction : () -> Unit {
        /**
         * Setting the direction just before the next draw lets the new ScanView size from
         * fitScanToImage take effect first.
         */
        override fun invoke() {
            val imageView = findViewById<ImageView>(R.id.scan_iv_search)
            OneShotPreDrawListener.add(
                imageView, OrientationRunnable(
                    view = imageView
                )
            )
        }

        inner class OrientationRunnable(private val view: View) : Runnable {
            override fun run() {
                // For 90 the scan is horizontal and starts from the bottom, and for 270 it is
                // horizontal and does not. Both 0 and any unlisted value, such as 180, give a
                // vertical scan that does not start from the bottom.
                when (screenDegree) {
                    0 -> {
                        findViewById<ScanView>(R.id.scan_sv_search)?.setVertical(true)
                        findViewById<ScanView>(R.id.scan_sv_search)?.setStartFromBottom(false)
                    }
                    90 -> {
                        findViewById<ScanView>(R.id.scan_sv_search)?.setVertical(false)
                        findViewById<ScanView>(R.id.scan_sv_search)?.setStartFromBottom(true)
                    }
                    270 -> {
                        findViewById<ScanView>(R.id.scan_sv_search)?.setVertical(false)
                        findViewById<ScanView>(R.id.scan_sv_search)?.setStartFromBottom(false)
                    }
                    else -> {
                        findViewById<ScanView>(R.id.scan_sv_search)?.setVertical(true)
                        findViewById<ScanView>(R.id.scan_sv_search)?.setStartFromBottom(false)
                    }
                }
                // Starts only after the direction has been set above.
                findViewById<ScanView>(R.id.scan_sv_search)?.startScan()
            }
        }

    }
}
