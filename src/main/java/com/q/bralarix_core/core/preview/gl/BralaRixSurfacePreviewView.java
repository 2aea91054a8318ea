/*
 * Keeps the renderer handed to this GL surface view so it can be released when the surface goes
 * away. setRenderer forwards to GLSurfaceView and stores the same reference. surfaceDestroyed
 * first lets the superclass tear down, then calls release on the stored renderer, but only if it
 * implements Releasable.
 */
package com.q.bralarix_core.core.preview.gl;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

import bralarix.lifecycle.Releasable;
import bralarix.lifecycle.Resource;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BralaRixSurfacePreviewView extends GLSurfaceView implements Resource {
    /**
     * Null until setRenderer is called; surfaceDestroyed reads it.
     */
    public Renderer renderer;

    
    @JvmOverloads
    public BralaRixSurfacePreviewView(
        
        @NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    
    @JvmOverloads
    public BralaRixSurfacePreviewView(@NotNull Context context) {
        this(context, (AttributeSet)null);
    }

    public void setRenderer(@Nullable Renderer renderer) {
        super.setRenderer(renderer);
        this.renderer = renderer;
    }

    public void surfaceDestroyed(@NotNull SurfaceHolder holder) {
        super.surfaceDestroyed(holder);
        Renderer current = this.renderer;
        // Renderers that are null or not Releasable are left alone.
        if (!(current instanceof Releasable)) {
            current = null;
        }

        Releasable releasableRenderer = (Releasable)current;
        if (releasableRenderer != null) {
            releasableRenderer.release();
        }

    }

    // This view only works with GLSurfaceView renderers.
    public void setRenderer(@Nullable GLTextureView.Renderer renderer) {
    }
}
