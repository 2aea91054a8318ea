package com.ss.video.rtc.oner.utils.gl;

/**
 * Common handle over one EGL setup. The context is returned as Object so either EGL flavour can be
 * passed back.
 */
public interface GlUtils {

    /*
     * EGL version which is supported
     * */
    enum EglVersion {
        EGL10, EGL14
    }

    /**
     *
     * Release the resource
     *
     */
    void release();

    /**
     *
     * Get EGL or EGL14 context
     *
     * upper class should transfer it to a right type
     * @return: EGLContext or EGL14.EGLContext
     */
    Object getEglContext();
}
