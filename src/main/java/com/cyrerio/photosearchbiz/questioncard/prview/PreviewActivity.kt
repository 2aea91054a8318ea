/*
 * Shows one image full-screen, opened through start(), which passes the URL, corner radius and
 * TransitionMode as intent extras. onCreate sets the translucent status bar, reads the extras,
 * configures the TouchTileImageView and then loads a bitmap bounded to a third of the screen. The
 * companion's ViewRectResolver is shared by every instance and chooses the behaviour: when it is
 * set, entry and exit go through the touch view with the source rects from the resolver; when it
 * is null, the root background fades in over 300 ms instead. The root background's alpha (0 to
 * 255) follows the enter and dismiss progress.
 */
package com.cyrerio.photosearchbiz.questioncard.prview

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.ixigua.touchtileimageview.TouchTileImageView
import com.belnodex.edu.ei.R
import app.gallery.thumb.TransitionCallback
import app.gallery.thumb.TransitionMode
import app.gallery.thumb.ViewRectResolver
import app.util4.ImageLoader
import app.util4.ScreenUtils
import app.util4.StatusBarUtils

class PreviewActivity : AppCompatActivity() {

    /**
     * Corner radius from the intent, passed to the touch view on both entry and exit.
     */
    private var radius = 0F
    /**
     * Holds the bitmap built in showBitmap so onDestroy can recycle it.
     */
    private var bitmap: Bitmap? = null
    private lateinit var style: TransitionMode
    private lateinit var imageUrl: String

    companion object {
        private const val EXTRA_IMAGE_URL = "extra_image_url"
        private const val EXTRA_IMAGE_RADIUS = "extra_radius"
        private const val EXTRA_IMAGE_STYLE = "extra_style"

        /**
         * image loader
         */
        private var imageLoader: ViewRectResolver? = null

        /**
         * Private and never written, so both transition calls receive the same all-zero array.
         */
        private val insets = intArrayOf(0, 0, 0, 0)

        /**
         * Static and shared across instances: it must be set before start() for the rect-based
         * transition, and each onDestroy clears it again.
         */
        fun setImageLoader(imgLoader: ViewRectResolver?) {
            imageLoader = imgLoader
        }

        /**
         * Opens the preview page for an image.
         *
         * @param activity caller's Activity
         * @param imageUrl image url
         * @param radius   corner radius
         * @param style    pull-down-to-dismiss style
         */
        fun start(
            activity: Activity, imageUrl: String,
            radius: Float = 0f, style: TransitionMode = TransitionMode.TransitionAndScale
        ) {
            // The style goes in as a Serializable extra, so readIntentExtras can read it back with
            // getSerializableExtra.
            val intent = Intent(activity, PreviewActivity::class.java)
            intent.putExtra(EXTRA_IMAGE_URL, imageUrl)
            intent.putExtra(EXTRA_IMAGE_RADIUS, radius)
            intent.putExtra(EXTRA_IMAGE_STYLE, style)
            activity.startActivity(intent)
        }
    }

    /**
     * Zero animations after finish() stop the system exit animation from playing after the touch
     * view's own transition.
     */
    private fun finishWithoutTransition() {
        finish()
        overridePendingTransition(0, 0)
    }

    /**
     * readIntentExtras must run before setupViews, because loadImage reads the lateinit imageUrl.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.rendercore_activity_preview)
        bindTouchImageView()
        readIntentExtras()
        setupViews()
    }

    private fun readIntentExtras() {
        // A missing URL becomes empty, and loadImage then returns without loading anything.
        imageUrl = intent.getStringExtra(EXTRA_IMAGE_URL) ?: ""
        radius = intent.getFloatExtra(EXTRA_IMAGE_RADIUS, 0F)
        // start() always sets this extra; an intent without it makes the non-null cast fail.
        style = intent.getSerializableExtra(EXTRA_IMAGE_STYLE) as TransitionMode
    }

    private fun setupViews() {
        // The background starts opaque without a resolver and transparent with one.
        var progress = if (imageLoader == null) 255 else 0
        startEnterAnimation()

        findViewById<TouchTileImageView>(R.id.preview_touch_imageview).setBounceEdgeEffect(true)
        findViewById<TouchTileImageView>(R.id.preview_touch_imageview).setBounceScaleEffect(true)
        findViewById<TouchTileImageView>(R.id.preview_touch_imageview).setBounceFlingEffect(true)
        findViewById<TouchTileImageView>(R.id.preview_touch_imageview).setMultiThreadDecodeEnabled(
            true
        )
        setBackgroundAlpha(findViewById<FrameLayout>(R.id.preview_fl_root), progress)
        // Drag-to-dismiss callbacks: onStart and isCancelled both start the exit through
        // onBackPressed, and onProgress maps 0..1 to alpha, e.g. 0.5 gives 127.
        findViewById<TouchTileImageView>(R.id.preview_touch_imageview).setCallback(object :
            TransitionCallback {
            override fun onStart() {
                onBackPressed()
            }

            override fun onEnd() {
            }

            override fun onProgress(progress: Float) {
                setBackgroundAlpha(
                    findViewById<FrameLayout>(R.id.preview_fl_root),
                    (progress * 255).toInt()
                )
            }

            override fun isCancelled(): Boolean {
                onBackPressed()
                return true
            }
        })
        loadImage()
    }

    private fun loadImage() {
        if (imageUrl.isEmpty()) return

        // The decode size is capped at a third of each screen dimension, e.g. a 1080x2400 screen
        // gives at most 360x800.
        val maxWidth = ScreenUtils.getScreenWidth(this) / 3
        val maxHeight = ScreenUtils.getScreenHeight(this) / 3

        ImageLoader.INSTANCE.loadImage(
            this,
            imageUrl,
            maxWidth,
            maxHeight,
            { bitmap ->
                showBitmap(bitmap)
            },
            {
                // When loading fails, the background is made opaque and a tap on the root closes
                // the page without a transition.
                val progress = 255
                setBackgroundAlpha(
                    findViewById<FrameLayout>(R.id.preview_fl_root),
                    progress
                )
                findViewById<FrameLayout>(R.id.preview_fl_root).setOnClickListener {
                    finishWithoutTransition()
                }
            }
        )
    }

    private fun bindTouchImageView() {
        // Runs straight after setContentView, so the touch view already exists.
        StatusBarUtils.setTranslucentStatusBar(this, findViewById<TouchTileImageView>(R.id.preview_touch_imageview))
    }

    private var animator: ValueAnimator? = null
    private fun startEnterAnimation() {
        // Only without a resolver: animates the background alpha from 0 to 255 over 300 ms.
        if (imageLoader == null) {
            animator = ValueAnimator.ofInt(0, 255)
            animator?.apply {
                duration = 300
                addUpdateListener {
                    val progress = it.animatedValue as Int
                    setBackgroundAlpha(
                        findViewById<FrameLayout>(R.id.preview_fl_root),
                        progress
                    )
                }
                start()
            }
        }
    }

    fun showBitmap(bm: Bitmap) {
        val imgUri: Uri = Uri.parse(imageUrl)
        val sourceBitmap: Bitmap? = Bitmap.createBitmap(bm)
        bitmap = sourceBitmap

        // The aspect ratio is intrinsic width over height, e.g. 300x600 gives 0.5.
        val bitmapDrawable = BitmapDrawable(resources, sourceBitmap)
        // set image aspect ratio
        findViewById<TouchTileImageView>(R.id.preview_touch_imageview).setImageAspectRatio(
            bitmapDrawable.intrinsicWidth.toFloat() / bitmapDrawable.intrinsicHeight
        )
        findViewById<TouchTileImageView>(R.id.preview_touch_imageview).a(bitmapDrawable)
        // start animation
        if (imageLoader != null) {
            // With a resolver, the source rect and visible rect are both looked up by the same Uri
            // as in onBackPressed; pull-down and scale dismiss are enabled only on this path.
            findViewById<TouchTileImageView>(R.id.preview_touch_imageview).a(
                imageLoader!!.getRect(imgUri), insets, imageLoader!!.getVisibleRect(imgUri),
                false, 0,
                radius,
                k.z.a.q.a.a,
                createTransitionConfig()
            )
            findViewById<TouchTileImageView>(R.id.preview_touch_imageview).setPullDownToDismissStyle(style)
            findViewById<TouchTileImageView>(R.id.preview_touch_imageview).setScaleToDismissEnabled(true)
        }
    }

    /**
     * Both branches finish through finishWithoutTransition once the touch view runs the given
     * Runnable; only the resolver branch passes source rects and the radius.
     */
    override fun onBackPressed() {
        val imgUri: Uri = Uri.parse(imageUrl)
        if (imageLoader != null) {
            findViewById<TouchTileImageView>(R.id.preview_touch_imageview).a(
                imageLoader!!.getRect(imgUri), insets, imageLoader!!.getVisibleRect(imgUri),
                false, 0,
                radius,
                k.z.a.q.a.a,
                createTransitionConfig(),
                Runnable {
                    finishWithoutTransition()
                }
            )
        } else {
            findViewById<TouchTileImageView>(R.id.preview_touch_imageview).a(
                null,
                Runnable { finishWithoutTransition() }
            )
        }
    }

    /**
     * Clearing the shared resolver means a later preview falls back to the fade unless
     * setImageLoader is called again.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancelAnimation()
        imageLoader = null
        bitmap?.recycle()
    }

    /**
     * Does nothing when a resolver was present, because no animator was created then.
     */
    private fun cancelAnimation() {
        animator?.apply {
            removeAllUpdateListeners()
            cancel()
        }
    }

    /**
     * create transition config
     */
    private fun createTransitionConfig(): k.z.a.n {
        // The touch-tile view's options (k.z.a.n): mask, content, alpha and matrix durations
        return k.z.a.n.a().d(300).c(300).b(300).a(300)
    }

    /**
     * A view without a background is left unchanged; progress is a Drawable alpha from 0 to 255.
     */
    private fun setBackgroundAlpha(view: View?, progress: Int) {
        val background = view?.background
        if (background != null) {
            background.alpha = progress
        }
    }
}
