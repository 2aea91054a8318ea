package core.base.app.ui.image.preview.util

import android.opengl.GLES10

/**
 * Limits the preview view decodes against.
 */
object DefValue {

    /**
     * The largest texture side the GPU draws (GL_MAX_TEXTURE_SIZE). Without a current GL context
     * nothing answers and this is 0, which callers read as "no limit".
     */
    @JvmStatic
    fun maxSize(): Int {
        val size = IntArray(1)
        runCatching { GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, size, 0) }
        return size[0]
    }
}
