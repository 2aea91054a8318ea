/*
 * Preview view forced to use a TextureView. It exposes that TextureView and the preview resolution
 * by reading PreviewView's private mImplementation field and calling its getPreview and
 * getResolution methods through reflection. The reflective handles are looked up once at
 * construction, and getTextureSize and getTextureView refresh the cached values from the current
 * implementation. captureBitmap draws from whichever TextureView was cached last, so one of those
 * getters must have run first. Reflection failures are logged, not thrown.
 */
package com.ai.edu.ei.photosearch.ui.views

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.util.Size
import android.view.TextureView

import androidx.camera.view.PreviewView

import java.lang.reflect.Field
import java.lang.reflect.Method

internal class CustomPreviewView @JvmOverloads constructor(context: Context,
                                                           attrs: AttributeSet? = null,
                                                           defStyleAttr: Int = 0,
                                                           defStyleRes: Int = 0) :
    PreviewView(context, attrs, defStyleAttr, defStyleRes) {
    private val logTag ="CameraPhotoCrop.CustomPreviewView"

    private var implementationField: Field? = null
    private var previewMethod: Method? = null
    private var resolutionMethod: Method? = null
    private var textureSize: Size? = null
    private var textureView: TextureView? = null

    init {
        initReflection()
        //强制使用TEXTURE模式
        preferredImplementationMode = PreviewView.ImplementationMode.TEXTURE_VIEW
    }

    /**
     * A failed lookup is logged and leaves the later handles null; updateFromImplementation then
     * fails inside its own try and logs that too.
     */
    private fun initReflection() {
        try {
            implementationField =
                PreviewView::class.java.getDeclaredField("mImplementation").apply {
                    isAccessible = true
                }

            previewMethod =
                Class.forName("androidx.camera.view.PreviewViewImplementation")
                    .getDeclaredMethod("getPreview").apply { isAccessible = true }
            resolutionMethod =
                Class.forName("androidx.camera.view.PreviewViewImplementation")
                    .getDeclaredMethod("getResolution").apply { isAccessible = true }
        } catch (t : Throwable) {
            ext.common.core.base.app.log.Logger.error(logTag, t)
        }

    }

    /**
     * Does nothing while the implementation field holds null. The resolution is cached on the
     * first success and never refreshed, while the TextureView is re-read on every call.
     */
    private fun updateFromImplementation() {
        try {
            implementationField!!.get(this)?.let { implementation ->
                if (textureSize == null) {
                    textureSize = resolutionMethod!!.invoke(implementation) as Size
                }
                textureView = previewMethod!!.invoke(implementation) as TextureView
            }
        }  catch (t : Throwable) {
            ext.common.core.base.app.log.Logger.error(logTag, t)
        }
    }

    /**
     * The bitmap is scaled to this view's current width and height; the result is null until a
     * getter has cached a TextureView.
     */
    fun captureBitmap(): Bitmap? {
        return textureView?.getBitmap(width, height)
    }

    fun getTextureSize(): Size? {
        updateFromImplementation();
        return textureSize;
    }

    fun getTextureView(): TextureView? {
        updateFromImplementation()
        // Returns null until the TextureView's SurfaceTexture is available, even if the view
        // itself was found.
        return if(textureView!=null && textureView!!.isAvailable){
            textureView
        } else {
            null
        }
    }
}
