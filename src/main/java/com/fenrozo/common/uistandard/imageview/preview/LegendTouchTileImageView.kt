/*
 * Shows a zoomable, tiled preview of a LegendImage by first loading a small preview and then
 * decoding the full file. setMedia stores the media, size hints and callbacks, then runs loadMedia
 * at once or, if the view has no size yet, on the next pre-draw. A file URI whose file exists goes
 * through setLocalMedia, which loads a scaled preview and then passes the file to
 * setImageFileSafely. Any other URI goes through mThumbTask, whose success callback mFinalTask
 * sets visible and calls loadVisibleImage. That method decodes either the file URI or the cached
 * original found by the media name. loadCallback handles failures on both paths: it reports false
 * to the visibility callback, shows a failure drawable and runs the error action.
 */
package com.fenrozo.common.uistandard.imageview.preview

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.net.toFile
import androidx.lifecycle.LifecycleOwner
import com.fenrozo.common.media.common.LegendImage
import com.belnodex.edu.ei.R
import core.base.app.media.cache.ImageCache
import core.base.app.ui.image.preview.LoadFailedCallback
import com.ixigua.touchtileimageview.TouchTileImageView
import core.base.app.ui.image.preview.util.DefValue
import core.common.android.util.ext.PbActivityApi
import app.gallery.thumb.ImageSource
import app.gallery.thumb.TransitionMode as PullDownToDismissStyle
import java.io.InputStream

class LegendTouchTileImageView constructor(
    ctx: Context,
    attr: AttributeSet
) : TouchTileImageView(ctx, attr) {

    companion object {
        /**
         * 3 MiB, which is 3,145,728 bytes; isSmallFileSize returns true only for sizes strictly
         * below this.
         */
        const val SMALL_FILE_SIZE = 3 * 1024 * 1024
    }

    /**
     * Stays null until setMedia is called; once it is set, the next setMedia call runs
     * releaseMedia before replacing it.
     */
    private var media: LegendImage? = null

    /**
     * Decode size passed to setMedia; setLocalMedia uses it only when both width and height are
     * positive.
     */
    private var mediaWidth: Int = 0

    private var mediaHeight: Int = 0

    private var errorAction: Runnable? = null
    private var loadedAction: Runnable? = null
    /**
     * Assigned only in setMedia, so mThumbTask and setLocalMedia must not run before setMedia has
     * been called.
     */
    private lateinit var mLifecycleOwner: LifecycleOwner

    /**
     * Set to true by mFinalTask; until then loadVisibleImage does nothing.
     */
    private var visible = false
    private var visibilityCallback: VisibilityCallback? = null

    interface VisibilityCallback {
        fun onVisibilityChanged(isVisible: Boolean)
    }

    /**
     * Reads media when it runs, not when it is created, so it always uses the latest setMedia
     * value. It requests a quarter of the view size, so a 1080x1920 view asks for 270x480. It
     * reports true to the visibility callback only when a URI is present.
     */
    private val mThumbTask: Runnable by lazy {
        Runnable {
            val uri = media?.uri ?: return@Runnable
            notifyVisibility(true)
            PbActivityApi.loadImage(
                uri, width / 4, height / 4, 0, 0,
                this, getActivity(), mLifecycleOwner, { mFinalTask.run() },
                loadCallback
            )
        }
    }

    /**
     * Runs as the success callback of the thumbnail load. visible must be set before
     * loadVisibleImage is called, because that method returns early while visible is false.
     */
    val mFinalTask: Runnable by lazy {
        Runnable {
            notifyVisibility(false)
            visible = true
            loadedAction?.run()
            loadVisibleImage()
        }
    }

    init {
        setBounceEdgeEffect(true)
        setBounceScaleEffect(true)
        setBounceFlingEffect(true)
        setPullDownToDismissStyle(PullDownToDismissStyle.TransitionAndScale)

        // getActivity casts the context to Activity, so constructing this view with any other
        // context throws. Multi-thread decoding is turned off on low-RAM devices.
        val manager = getActivity().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val enableMultiThreadDecode = !manager.isLowRamDevice
        setMultiThreadDecodeEnabled(enableMultiThreadDecode)
    }

    fun reset() {
        resetScale(null, null, false, null)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        recycle()
    }

    /**
     * Shared by the thumbnail path and the local-file path, so both report failure the same way:
     * the visibility flag goes to false, the error drawable is shown, and then errorAction runs.
     */
    private val loadCallback: LoadFailedCallback = object : LoadFailedCallback {
        override fun onLoadFailed() {
            notifyVisibility(false)
            setErrorDrawable(PbActivityApi.getDrawable(R.drawable.ui_standard_image_fail, context))
            errorAction?.run()
        }
    }

    fun setMedia(
        lifecycleOwner: LifecycleOwner,
        media: LegendImage,
        mediaWidth: Int,
        mediaHeight: Int,
        loadedAction: Runnable?,
        errorAction: Runnable?
    ) {
        if (this.media != null) releaseMedia()
        this.media = media
        this.mLifecycleOwner = lifecycleOwner
        this.errorAction = errorAction
        this.loadedAction = loadedAction
        this.mediaWidth = mediaWidth
        this.mediaHeight = mediaHeight

        // 按旋转角度取预览宽高
        val previewImageWidth = if (media.rotation == 0 || media.rotation == 180) media.width else media.height
        val previewImageHeight = if (media.rotation == 0  || media.rotation == 180)  media.height else media.width

        // Before the first layout, width and height are 0, which would make the quarter and sixth
        // preview sizes 0. In that case loading waits for the next pre-draw pass.
        if (width == 0 || height == 0) {
            viewTreeObserver.addOnPreDrawListener(PreDrawRunnableListener(this) { loadMedia() })
        } else {
            loadMedia()
        }
    }

    private fun loadMedia() {
        val uri = media?.uri

        // A file URI whose file no longer exists does not take this branch. It falls back to the
        // thumbnail path instead.
        if (uri != null && PbActivityApi.isFileUri(uri) && uri.toFile().exists()) {
            setLocalMedia(uri)
        } else {
            mThumbTask.run()
        }
    }

    fun hasActivity(): Boolean {
        return getActivity() != null
    }

    fun getActivity(): Activity {
        return context as Activity
    }

    private fun loadVisibleImage() {
        if (!isAttachedToWindow) {
            return
        }
        if (visible) {
            val finalUri = media?.uri
            if (finalUri != null && PbActivityApi.isFileUri(finalUri) && finalUri.toFile().exists()) {
                // The local file is queued through enqueueAction, while the cached original in the
                // else branch is set directly.
                enqueueAction {
                    setImageFileSafely(finalUri)
                }
            } else {
                val originPath = media?.name
                // Looks up the original image in the cache by the media name. If neither file
                // exists, no full image is set.
                val uri = if (originPath != null) ImageCache.getUri(originPath, ImageCache.ImageType.ORIGIN, true) else null
                if (uri != null && PbActivityApi.isFileUri(uri) && uri.toFile().exists()) {
                    setImageFileSafely(uri)
                }
            }
        }
    }

    fun notifyVisibility(isVisible: Boolean) {
        visibilityCallback?.onVisibilityChanged(isVisible)
    }

    fun setProcessVisibilityCallback(callback: VisibilityCallback) {
        visibilityCallback = callback
    }

    fun loadWithEndAction(endAction: Runnable) {
        resetScaleWithEndAction(null, null, false, null, endAction)
    }

    fun setImageFileSafely(uri: Uri) {
        // takeIf returns null for a missing file, which skips the size check but still calls
        // setImageFile. Files over 5,242,880 bytes decode as RGB_565, which uses 2 bytes per
        // pixel.
        val imageFile = uri.toFile().takeIf { f -> f.exists() }
        // 文件大于5M 转为低位图
        if (imageFile != null && imageFile.length() > 5 * 1024 * 1024) {
            setPreferredBitmapConfig(Bitmap.Config.RGB_565)
        }
        setImageFile(object : ImageSource {
            override fun getInputStream(): InputStream? {
                // Opens a new stream through the content resolver each time a stream is requested.
                return context.contentResolver.openInputStream(uri)
            }

            override fun release() {}
        })
    }

    private fun setLocalMedia(uri: Uri) {
        // Without positive size hints, the preview is a sixth of the view size, so a 1080x1920
        // view loads at 180x320.
        if (mediaHeight > 0 && mediaWidth > 0) {
            PbActivityApi.loadImage(
                uri,
                mediaWidth,
                mediaHeight,
                0,
                0,
                this,
                getActivity(),
                mLifecycleOwner,
                { setImageFileSafely(uri) },
                loadCallback
            )
        } else {
            PbActivityApi.loadImage(
                uri,
                width / 6,
                height / 6,
                0,
                0,
                this,
                getActivity(),
                mLifecycleOwner,
                { setImageFileSafely(uri) },
                loadCallback
            )
        }
    }

    /**
     * A maxSize of 0 always returns true. Otherwise the result is false only when both sides are
     * under maxSize / 4. With maxSize 4096, 800x900 gives false and 800x2000 gives true.
     */
    fun fitsMemoryLimit(width: Int, height: Int): Boolean {
        val maxSize = DefValue.maxSize()
        return maxSize == 0 || !(maxSize / 4 > width && maxSize / 4 > height)
    }

    fun isSmallFileSize(size: Int): Boolean {
        return size < SMALL_FILE_SIZE
    }

    class PreDrawRunnableListener(private val view: View, private val runnable: Runnable) :
        ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
        /**
         * Removes itself before running, so the runnable fires on one pre-draw only. Returning
         * true lets that frame draw.
         */
        override fun onPreDraw(): Boolean {
            view.viewTreeObserver.removeOnPreDrawListener(this)
            runnable.run()
            return true
        }

        override fun onViewAttachedToWindow(v: View?) {}
        override fun onViewDetachedFromWindow(v: View?) {
            view.viewTreeObserver.removeOnPreDrawListener(this)
        }
    }
}
