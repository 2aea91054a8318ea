/*
 * Enumerates load outcomes, with two SUCCESS variants separating render failure from render
 * success.
 */
package com.cyrerio.photosearchbiz.questioncard.v2

public enum class WebViewLoadStatus {
    START,
    SUCCESS,
    SUCCESS_RENDER_FAIL,
    SUCCESS_RENDER_SUCCESS,
    FAIL,
}
