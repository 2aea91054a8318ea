/*
 * Mirrors the surface-backed preview on GLTextureView. setRenderer stores the renderer next to the
 * superclass call, and surfaceDestroyed runs the superclass teardown before releasing that stored
 * renderer.
 */
package com.q.bralarix_core.core.preview.gl;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import bralarix.lifecycle.Releasable;
import bralarix.lifecycle.Resource;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Texture-backed counterpart of BralaRixSurfacePreviewView; releases a Releasable renderer when its
 * surface texture is destroyed.
 */
public final class BralaRixTexturePreviewView extends GLTextureView implements Resource {
    /**
     * Holds the same reference passed to super.setRenderer and stays null if setRenderer was never
     * called.
     */
    public Renderer renderer;

    
    @JvmOverloads
    public BralaRixTexturePreviewView(
        
        @NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    
    @JvmOverloads
    public BralaRixTexturePreviewView(@NotNull Context context) {
        this(context, (AttributeSet)null);
    }

    /**
     * Storing the renderer here is what lets surfaceDestroyed find it later.
     */
    public void setRenderer(@Nullable Renderer renderer) {
        super.setRenderer(renderer);
        this.renderer = renderer;
    }

    @Override
    public void surfaceDestroyed(@Nullable SurfaceTexture surface) {
        // The superclass teardown runs before the renderer is released.
        super.surfaceDestroyed(surface);
        Renderer current = this.renderer;
        // Null and non-Releasable renderers fall through to the null check below and are not
        // released.
        if (!(current instanceof Releasable)) {
            current = null;
        }

        Releasable releasableRenderer = (Releasable)current;
        if (releasableRenderer != null) {
            releasableRenderer.release();
        }

    }

    // This view only works with GLTextureView renderers.
    public void setRenderer(@Nullable GLSurfaceView.Renderer renderer) {
    }
}
