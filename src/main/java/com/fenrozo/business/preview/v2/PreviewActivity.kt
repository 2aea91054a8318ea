package com.fenrozo.business.preview.v2

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.common.image.ImageLoader
import com.facebook.common.executors.UiThreadImmediateExecutorService
import app.assistant.AssistantListener
import app.assistant.VoiceAssistant
import app.speech.WakeUpState
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import app.gallery.thumb.TransitionMode as PullDownToDismissStyle
import com.ixigua.touchtileimageview.TouchTileImageView
import com.fenrozo.commonbusiness.context.BaseActivity
import com.belnodex.edu.ei.R
import app.gallery.thumb.TransitionCallback
import app.gallery.thumb.ViewRectResolver
import kotlinx.android.synthetic.main.preview_activity_preview.*

private const val ANIMATION_DURATION: Long = 300

private const val TRANSITION_MASK_CONTENT_DURATION: Long = 300

class PreviewActivity : BaseActivity(), AssistantListener {

    private var animator: ValueAnimator? = null

    private lateinit var imageUrl: String

    private var radius: Float = 0f

    private lateinit var style: PullDownToDismissStyle
    private var bitmap: Bitmap? = null

    companion object {
        const val EXTRA_IMAGE_URL = "extra_image_url"
        const val KEY_RADIUS = "extra_radius"
        val zeroPadding = intArrayOf(0, 0, 0, 0)
        /**
         * This is static, so it outlives the activity. While it is set, the background starts
         * transparent with no fade-in, and onDestroy clears it for the next launch.
         */
        var imageProvider: ViewRectResolver? = null

        const val KEY_Transition_STYLE = "extra_style"

        fun launch(
            activity: Activity,
            imageUrl: String,
            radius: Float = 0f,
            style: PullDownToDismissStyle = PullDownToDismissStyle.TransitionAndScale,
        ) {
            val intent = Intent(activity, PreviewActivity::class.java)
            intent.putExtra(EXTRA_IMAGE_URL, imageUrl)
            intent.putExtra(KEY_RADIUS, radius)
            intent.putExtra("delay_override_activity_trans", true)
            intent.putExtra(KEY_Transition_STYLE, style)
            activity.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
       return R.layout.preview_activity_preview
    }

    override fun initViews() {
        // This throws if the activity is started without a URL. launch always puts one, and the
        // style read by the cast below as well.
        imageUrl = intent.getStringExtra(EXTRA_IMAGE_URL)!!
        radius = intent.getFloatExtra(KEY_RADIUS, 0f)
        style = intent.getSerializableExtra(KEY_Transition_STYLE) as PullDownToDismissStyle
    }

    override fun setupLoadView() {
        super.setupLoadView()
        //背景初始透明度：无来源位置时为不透明
        val i = if (imageProvider == null) 255 else 0
        // This returns at once when imageProvider is set, leaving alpha at 0 for the image view
        // callback to raise.
        startFadeIn()
        image_view.setBounceEdgeEffect(true)
        image_view.setBounceScaleEffect(true)
        image_view.setBounceFlingEffect(true)
        image_view.setMultiThreadDecodeEnabled(true)
        background.setBackgroundAlpha(i)
        image_view.setCallback(object : TransitionCallback {
            override fun onProgress(progress: Float) {
                // Progress is scaled to an alpha of 0..255, so 0.5 gives 127.
                background.setBackgroundAlpha((255 * progress).toInt())
            }

            override fun onEnd() {
                onBackPressed()
            }

            override fun onStart() {
            }

            override fun isCancelled(): Boolean {
                onBackPressed()
               return true
            }

        })

        loadImage()
    }

    fun cancelAnimator() {
        animator?.run {
            removeAllUpdateListeners()
            cancel()
        }
    }

    fun createTransitionOptions() = k.z.a.n.a().apply {
        d(TRANSITION_MASK_CONTENT_DURATION)
        c(TRANSITION_MASK_CONTENT_DURATION)
        b(TRANSITION_MASK_CONTENT_DURATION)
        a(TRANSITION_MASK_CONTENT_DURATION)
    }

    fun closeActivity() {
        finish()
        // Zero animations replace the default window exit transition after finish.
        overridePendingTransition(0, 0)
    }

    fun loadImage() {
        // An empty URL loads nothing, and the background keeps whatever alpha it was given.
        if (imageUrl.isEmpty()) return
        // On failure the background turns opaque, and tapping it closes the screen.
        ImageLoader.INSTANCE.loadImage(this, imageUrl,
            {
                showBitmap(it)
            },
            {
                background.setBackgroundAlpha(255)
                background.setOnClickListener { closeActivity() }
            }, UiThreadImmediateExecutorService.getInstance())
    }


    fun startFadeIn() {
        if (imageProvider != null) {
            return
        }
        animator = ValueAnimator.ofInt(0, 255)
        animator?.run {
            duration = ANIMATION_DURATION
            addUpdateListener {
                val intValue = it.animatedValue as Int
                background.setBackgroundAlpha(intValue)
            }
            start()
        }
    }

    fun showBitmap(bitmap: Bitmap) {
        val uri = Uri.parse(imageUrl)
        // This is the bitmap that onDestroy recycles.
        this.bitmap = Bitmap.createBitmap(bitmap)
        val drawable = BitmapDrawable(resources, this.bitmap)
        // The ratio is width over height, so 1080×1920 gives 0.5625.
        image_view.setImageAspectRatio(drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight.toFloat())
        image_view.a(drawable)
        imageProvider?.run {
            image_view.a(getRect(uri), zeroPadding, getVisibleRect(uri), false, 0, radius, k.z.a.q.a.a, createTransitionOptions())
            image_view.setPullDownToDismissStyle(style)
            image_view.setScaleToDismissEnabled(true)
        }
    }

    override fun onBackPressed() {
        // Both branches call closeActivity only from the callback given to image_view.a, so finish
        // waits for that call.
        val uri = Uri.parse(imageUrl)
        imageProvider?.run {
            image_view.a(getRect(uri), zeroPadding, getVisibleRect(uri), false, 0, radius, k.z.a.q.a.a, createTransitionOptions()) {
                closeActivity()
            }
        } ?: image_view.a(null) {
            closeActivity()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        VoiceAssistant.addListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the fade so that no update touches the background after destroy.
        cancelAnimator()
        imageProvider = null
        bitmap?.recycle()
        VoiceAssistant.removeListener(this)
    }

    fun View?.setBackgroundAlpha(alpha: Int) {
        // A null view or background is ignored.
        this?.background?.alpha = alpha
    }

    override fun onVadStart() {
    }

    override fun onWakeUp(weakUp: WakeUpState) {
        // This is skipped while already finishing, so a repeated wake-up does not close twice.
        if (!isFinishing) {
            closeActivity()
        }
    }

    override fun onWakeUpDetailed(weakUp: WakeUpState, isRecognized: Boolean) {

    }

    override fun onVadTimeout() {
    }

}
