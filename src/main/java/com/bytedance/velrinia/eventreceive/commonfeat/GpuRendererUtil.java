/*
 * A GLSurfaceView whose renderer only logs the GL renderer, vendor, version and extension strings
 * when the surface is created, while its resize and draw callbacks do nothing. The constructor
 * sets an RGB_888 surface and installs the renderer, so the strings are logged once the view is
 * attached and its surface exists.
 */
package com.bytedance.velrinia.eventreceive.commonfeat;

import android.content.Context;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.util.Log;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import lib.core.log.Logger2;

public class GpuRendererUtil extends GLSurfaceView {

    public GpuRendererUtil(Context context) {
        super(context);
        getHolder().setFormat(PixelFormat.RGB_888);
        setRenderer(new GLSurfaceView.Renderer() {
            @Override
            public void onSurfaceCreated(GL10 gl, EGLConfig config) {
                try {
                    Log.d("SystemInfo", "GL_RENDERER = " + gl.glGetString(GL10.GL_RENDERER));
                    Log.d("SystemInfo", "GL_VENDOR = " + gl.glGetString(GL10.GL_VENDOR));
                    Log.d("SystemInfo", "GL_VERSION = " + gl.glGetString(GL10.GL_VERSION));
                    // Extensions are logged at info level, while the other strings use debug.
                    Log.i("SystemInfo", "GL_EXTENSIONS = " + gl.glGetString(GL10.GL_EXTENSIONS));
                } catch (Exception e) {
                    // A failure is logged here instead of propagating on the GL thread.
                    Logger2.INSTANCE.logException(e, "", "");
                }
            }

            @Override
            public void onSurfaceChanged(GL10 gl, int width, int height) {
            }

            @Override
            public void onDrawFrame(GL10 gl) {
            }

        });
    }
}
