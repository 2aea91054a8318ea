/*
 * Creates an OpenGL ES 2 context through the EGL10 API on the default display, optionally sharing
 * objects with another context, and tears it down on release. Both constructors run getEglDisplay,
 * then getEglConfig with CONFIG_PLAIN, then createEglContext, in that order, because each step
 * needs the previous result. Any failed EGL step throws a RuntimeException carrying the EGL error
 * code in hex. No surface is created here: eglSurface keeps EGL_NO_SURFACE. release detaches,
 * destroys the context and terminates the display, then stores sentinel values that
 * checkIsNotReleased uses to reject a second release.
 */
package com.ss.video.rtc.oner.utils.gl;

import android.opengl.EGL14;

import androidx.annotation.Nullable;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public class GlUtils10 implements GlUtils {

    public static final String TAG = "GlUtils10";

    public final EGL10 mEgl;
    public EGLSurface eglSurface = EGL10.EGL_NO_SURFACE;
    public EGLDisplay mEglDisplay;
    public EGLContext mEglContext;

    /**
     * Standard EGL values for the ES2 renderable-type bit and the client-version context
     * attribute, used with the EGL10 calls below.
     */
    public static final int EGL_OPENGL_ES2_BIT = 0x0004;
    public static final int EGL_CONTEXT_CLIENT_VERSION = 0x3098;

    /**
     * Each array is key/value pairs ended by EGL_NONE; the constructors use only CONFIG_PLAIN,
     * while the others add an 8-bit alpha channel, a pbuffer surface type, or both.
     */
    public static final int[] CONFIG_PLAIN = {
            EGL14.EGL_RED_SIZE, 8,
            EGL14.EGL_GREEN_SIZE, 8,
            EGL14.EGL_BLUE_SIZE, 8,
            EGL14.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT,
            EGL14.EGL_NONE
    };
    public static final int[] CONFIG_RGBA = {
            EGL14.EGL_RED_SIZE, 8,
            EGL14.EGL_GREEN_SIZE, 8,
            EGL14.EGL_BLUE_SIZE, 8,
            EGL14.EGL_ALPHA_SIZE, 8,
            EGL14.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT,
            EGL14.EGL_NONE
    };
    public static final int[] CONFIG_PIXEL_BUFFER = {
            EGL14.EGL_RED_SIZE, 8,
            EGL14.EGL_GREEN_SIZE, 8,
            EGL14.EGL_BLUE_SIZE, 8,
            EGL14.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT,
            EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT,
            EGL14.EGL_NONE
    };
    public static final int[] CONFIG_PIXEL_RGBA_BUFFER = {
            EGL14.EGL_RED_SIZE, 8,
            EGL14.EGL_GREEN_SIZE, 8,
            EGL14.EGL_BLUE_SIZE, 8,
            EGL14.EGL_ALPHA_SIZE, 8,
            EGL14.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT,
            EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT,
            EGL14.EGL_NONE
    };

    /**
     * Set to null by release, which checkIsNotReleased treats as the released state.
     */
    @Nullable
    public EGLConfig mEglConfig;

    public GlUtils10() {
        mEgl = (EGL10) EGLContext.getEGL();
        mEglDisplay = getEglDisplay();
        mEglConfig = getEglConfig(mEglDisplay, CONFIG_PLAIN);
        mEglContext = createEglContext(null, mEglDisplay, mEglConfig);
    }

    /**
     * A null shared context behaves like the no-argument constructor; passing EGL_NO_CONTEXT
     * throws in createEglContext.
     */
    public GlUtils10(EGLContext shared) {
        mEgl = (EGL10) EGLContext.getEGL();
        mEglDisplay = getEglDisplay();
        mEglConfig = getEglConfig(mEglDisplay, CONFIG_PLAIN);
        mEglContext = createEglContext(shared, mEglDisplay, mEglConfig);
    }

    private EGLDisplay getEglDisplay() {
        EGLDisplay display = mEgl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        if (display == EGL10.EGL_NO_DISPLAY) {
            throw new RuntimeException("Unable to get EGL10 display: 0x" + Integer.toHexString(mEgl.eglGetError()));
        }
        // eglInitialize writes the major and minor version into this array; the values are not
        // used afterwards.
        int[] version = new int[2];
        if(!mEgl.eglInitialize(display, version)) {
            throw new RuntimeException("Unable to initialize EGL10: 0x" + Integer.toHexString(mEgl.eglGetError()));
        }
        return display;
    }


    @Nullable
    private EGLConfig getEglConfig(EGLDisplay display, int[] attribs) {
        EGLConfig [] cfg = new EGLConfig[1];
        int[] count = new int[1];
        // Asks for at most one matching config (cfg.length is 1); count receives how many were
        // returned, so 0 means nothing matched the attributes.
        if (!mEgl.eglChooseConfig(display, attribs,cfg, cfg.length, count)) {
            throw new RuntimeException("eglChooseConfig failed: 0x" + Integer.toHexString(mEgl.eglGetError()));
        } else if (count[0] <= 0) {
            throw new RuntimeException("Unable to find any matching EGL config");
        } else {
            EGLConfig config = cfg[0];
            if (config == null) {
                throw new RuntimeException("eglChooseConfig returned null");
            } else {
                return config;
            }
        }
    }

    private EGLContext createEglContext(@Nullable EGLContext sharedContext, EGLDisplay display, EGLConfig config) {
        // EGL_NO_CONTEXT is rejected outright, while null is mapped to EGL_NO_CONTEXT below to
        // mean no sharing.
        if (sharedContext != null && sharedContext == EGL10.EGL_NO_CONTEXT) {
            throw new RuntimeException("Invalid sharedContext");
        }

        // Requests an ES 2 context, matching the ES2 renderable bit required in the chosen config.
        int[] attribs = {
                EGL_CONTEXT_CLIENT_VERSION, 2,
                EGL14.EGL_NONE
        };
        EGLContext shared = (sharedContext == null) ? EGL10.EGL_NO_CONTEXT : sharedContext;
        EGLContext context = mEgl.eglCreateContext(
                display,
                config,
                shared,
                attribs
        );

        // Check if egl context has been created successfully.
        if (context == EGL10.EGL_NO_CONTEXT) {
            throw new RuntimeException("Failed to create EGL context: 0x" + Integer.toHexString(mEgl.eglGetError()));
        } else {
            return context;
        }
    }

    @Override
    public void release() {
        // Calling release twice throws here instead of destroying the context a second time.
        checkIsNotReleased();
        // Unbinds whatever context is current on the calling thread before mEglContext is
        // destroyed.
        detachCurrent();

        mEgl.eglDestroyContext(mEglDisplay, mEglContext);
        mEgl.eglTerminate(mEglDisplay);

        // These three sentinels together mark the object as released for checkIsNotReleased.
        mEglContext = EGL10.EGL_NO_CONTEXT;
        mEglDisplay = EGL10.EGL_NO_DISPLAY;
        mEglConfig = null;
    }

    /*
     * Releases the context that is current on this thread
     */
    public void detachCurrent() {
        if (!mEgl.eglMakeCurrent(mEglDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT)) {
            throw new RuntimeException("eglDetachCurrent failed: 0x" + Integer.toHexString(mEgl.eglGetError()));
        }
    }

    /*
     * Throws if release() has already been called
     * */
    private void checkIsNotReleased() {
        // Any one sentinel is enough to count as released, since release sets all three.
        if (mEglDisplay == EGL10.EGL_NO_DISPLAY
                || mEglContext == EGL10.EGL_NO_CONTEXT
                || mEglConfig == null) {
            throw new RuntimeException("This object has been released");
        }
    }

    /**
     * Narrows the interface's Object return to the EGL10 context type; after release this returns
     * EGL_NO_CONTEXT.
     */
    @Override
    public EGLContext getEglContext() {
        return mEglContext;
    }
}
