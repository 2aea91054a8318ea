package com.cyrerio.camera.preview;

/**
 * Marks executed by Renderer Thread
 */
public @interface RendererThread {

}
