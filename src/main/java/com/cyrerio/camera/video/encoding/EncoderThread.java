package com.cyrerio.camera.video.encoding;

/**
 * Marks executed by EncoderThread
 */
public @interface EncoderThread {

}
