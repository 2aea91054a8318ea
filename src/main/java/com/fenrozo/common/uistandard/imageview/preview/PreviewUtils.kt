/*
 * Finds the device's maximum OpenGL ES texture size through a temporary off-screen EGL setup,
 * caches it on first use, and reports bitmap byte sizes for comparison against that limit.
 */
package com.fenrozo.common.uistandard.imageview.preview

import android.graphics.Bitmap
import android.opengl.GLES10
import android.os.Build
import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.egl.EGLContext
import javax.microedition.khronos.egl.EGLDisplay
import javax.microedition.khronos.egl.EGLSurface

object PreviewUtils {
    /**
     * Builds a throwaway display, config, 64x64 pbuffer and context, and reads GL_MAX_TEXTURE_SIZE
     * while that context is current. It then releases everything and returns 0 when no config
     * matched.
     */
    fun queryGlesTextureLimit(): Int {
        // If this is not an EGL10, every egl?. call below is skipped, count[0] stays 0, and the
        // method returns 0.
        val egl: EGL10? =
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                EGLContext.getEGL()
            } else {
                javax.microedition.khronos.egl.EGLContext.getEGL()
            }) as? EGL10
        val display: EGLDisplay? = egl?.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY)
        egl?.eglInitialize(display, IntArray(2))
        val configs = arrayOfNulls<EGLConfig>(1)
        val count = IntArray(1)
        egl?.eglChooseConfig(
            display,
            intArrayOf(0x303F, 0x308E, EGL10.EGL_LEVEL, 0, EGL10.EGL_SURFACE_TYPE, EGL10.EGL_PBUFFER_BIT, EGL10.EGL_NONE),
            configs,
            1,
            count,
        )
        var textureLimit = 0
        if (count[0] != 0) {
            val config: EGLConfig? = configs[0]
            val pbuffer: EGLSurface? = egl?.eglCreatePbufferSurface(
                display, config, intArrayOf(EGL10.EGL_WIDTH, 64, EGL10.EGL_HEIGHT, 64, EGL10.EGL_NONE),
            )
            val context: EGLContext? =
                egl?.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT, intArrayOf(0x3098, 1, EGL10.EGL_NONE))
            // glGetIntegerv reads from whichever context is current, so the binding must come
            // first.
            egl?.eglMakeCurrent(display, pbuffer, pbuffer, context)
            val maxSize = IntArray(1)
            GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxSize, 0)
            egl?.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT)
            egl?.eglDestroySurface(display, pbuffer)
            egl?.eglDestroyContext(display, context)
            egl?.eglTerminate(display)
            textureLimit = maxSize[0]
        }

        return textureLimit
    }

    fun getBitmapSize(bitmap: Bitmap?): Int {
        // A null bitmap reports Int.MAX_VALUE, the largest size an Int can hold.
        return bitmap?.byteCount ?: Int.MAX_VALUE
    }

    /**
     * Runs the EGL query only on first access; later reads reuse the stored value.
     */
    val glesTextureLimit: Int by lazy {
        queryGlesTextureLimit()
    }
}
