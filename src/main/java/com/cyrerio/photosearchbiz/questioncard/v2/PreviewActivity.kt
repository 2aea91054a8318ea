/*
 * Shows one image full screen with pull-down and scale-to-dismiss. The start method writes the
 * URL, corner radius and dismiss style into the Intent, and onCreate reads them back. onCreate
 * then loads the URL, and the load callback passes the bitmap to showBitmap. tileSource is held in
 * the companion, so it is shared by every instance. It must be set through updateTileSource before
 * launch to take part, and onDestroy clears it. When tileSource is set, the background starts
 * transparent, and showBitmap and onBackPressed hand tileSource-derived values, radius and
 * animationConfig() to image_view.a.
 */
package com.cyrerio.photosearchbiz.questioncard.v2

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View

import app.base.common.feature.preview.PreviewCallback
import app.base.common.ui.image.ImageLoader
import app.base.common.ui.image.PreviewHelper

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.ixigua.touchtileimageview.PullDownToDismissStyle
import com.belnodex.edu.ei.R

import kotlinx.android.synthetic.main.questioncard_activity_preview.*

import s.b.a.l

class PreviewActivity : l() {

    /**
     * A null view or a view with no background drawable is left untouched. Alpha uses the Drawable
     * range 0–255.
     */
    fun setBackgroundAlpha(view: View?, alpha: Int) {
        view?.let {
            it.background?.let { drawable ->
                drawable.alpha = alpha
            }
        }
    }

    /**
     * Holds the bitmap made in showBitmap so onDestroy can recycle it. It is null until the image
     * load callback has run.
     */
    var decodedBitmap: Bitmap? = null
    /**
     * Assigned in onCreate. showBitmap and onBackPressed parse it, so neither may run before
     * onCreate.
     */
    lateinit var imageUrl: String
    var radius: Float = 0f
    lateinit var style: PullDownToDismissStyle

    fun showBitmap(bitmap: Bitmap) {
        val uri = Uri.parse(imageUrl)

        decodedBitmap = Bitmap.createBitmap(bitmap)
        val bitmapDrawable = BitmapDrawable(resources, decodedBitmap)
        // The ratio is width over height as a float, for example 800×400 gives 2.0.
        image_view.setImageAspectRatio(bitmapDrawable.intrinsicWidth / bitmapDrawable.intrinsicHeight.toFloat())
        image_view.a(bitmapDrawable)

        // Copied to a local val because tileSource is a mutable companion var, which Kotlin cannot
        // smart-cast after a null check.
        val myTileSource = tileSource
        if (myTileSource != null) {
            image_view.a(myTileSource.a(uri), tileInsets, myTileSource.b(uri), false, 0, radius, f.m.a.p.a.a, animationConfig())
            image_view.setPullDownToDismissStyle(style)
            image_view.setScaleToDismissEnabled(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.cyrerio.photosearchbiz.questioncard.v2.PreviewActivity", "onCreate", true)
        // On API level 26 the orientation is left as declared; on every other level it is locked
        // to portrait before super.onCreate.
        if (Build.VERSION.SDK_INT != 26) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.questioncard_activity_preview)
        PreviewHelper.setUp(this, image_view)
        // These keys must match the ones written in start.
        imageUrl = intent.getStringExtra(EXTRA_IMAGE_URL)
        radius = intent.getFloatExtra(EXTRA_RADIUS, 0f)
        style = intent.getSerializableExtra(EXTRA_STYLE) as PullDownToDismissStyle
        // Fully opaque background without a tileSource, fully transparent with one.
        var alpha = 255
        if (tileSource != null) {
            alpha = 0
        }
        image_view.setBounceEdgeEffect(true)
        image_view.setBounceScaleEffect(true)
        image_view.setBounceFlingEffect(true)
        //开启多线程解码
        image_view.setMultiThreadDecodeEnabled(true)

        setBackgroundAlpha(background, alpha)

        image_view.setCallback(PreviewCallback(this))

        // An empty URL skips loading entirely, so showBitmap is never called and the view stays
        // blank.
        if (imageUrl.isNotEmpty()) {
            ImageLoader.load(this, imageUrl, { bitmap ->
                showBitmap(bitmap)
            }, null)
        }
        ActivityAgent.onTrace("com.cyrerio.photosearchbiz.questioncard.v2.PreviewActivity", "onCreate", false)
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.cyrerio.photosearchbiz.questioncard.v2.PreviewActivity", "onResume", true)
        super.onResume()

        ActivityAgent.onTrace("com.cyrerio.photosearchbiz.questioncard.v2.PreviewActivity", "onResume", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.cyrerio.photosearchbiz.questioncard.v2.PreviewActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the shared tileSource stops a later launch from reusing it unless
        // updateTileSource is called again.
        tileSource = null
        if (decodedBitmap != null) {
            decodedBitmap!!.recycle()
        }
    }

    override fun onBackPressed() {
        // Neither branch finishes the activity here. Closing is left to the Runnable handed to
        // image_view.a.
        val myTileSource = tileSource
        val uri = Uri.parse(imageUrl)
        if (myTileSource != null) {
            image_view.a(myTileSource.a(uri), tileInsets, myTileSource.b(uri), false, 0, radius, f.m.a.p.a.a, animationConfig(), Runnable {
                closeWithoutAnimation()
            })
        } else {
            image_view.a(null, Runnable {
                closeWithoutAnimation()
            })
        }
    }

    fun closeWithoutAnimation() {
        finish()
        // Passing zero for both animations suppresses the default exit transition.
        overridePendingTransition(0, 0)
    }

    fun animationConfig(): f.m.a.m.a {
        val config = f.m.a.m.a()
        config.e = 300L
        config.f = 300L
        config.g = 300L
        config.h = 300L
        return config
    }

    companion object {
        private const val EXTRA_IMAGE_URL = "extra_image_url"
        private const val EXTRA_RADIUS = "extra_radius"
        private const val EXTRA_STYLE = "extra_style"

        /**
         * Shared all-zero insets passed to both image_view.a calls that take tileSource values.
         */
        private val tileInsets = intArrayOf(0, 0, 0, 0)

        /**
         * Lives outside any single activity, so a value set before start is seen by the new
         * instance, and onDestroy resets it to null.
         */
        var tileSource: f.m.a.l? = null

        fun updateTileSource(myTileSource: f.m.a.l?) {
            tileSource = myTileSource
        }

        fun start(activity: Activity, imageUrl: String, radius: Float, style: PullDownToDismissStyle) {
            val intent = Intent(activity, PreviewActivity::class.java)
            intent.putExtra(EXTRA_IMAGE_URL, imageUrl)
            intent.putExtra(EXTRA_RADIUS, radius)
            intent.putExtra(EXTRA_STYLE, style)
            activity.startActivity(intent)
        }
    }
}
