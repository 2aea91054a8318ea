/*
 * Integer status codes whose toString gives the bare number, so PARAM_ERROR prints "-3".
 */
package com.cyrerio.photosearchbiz.questioncard.webview.bridge

enum class NativeCode(val code: Int) {
    FAIL(0),
    SUCCESS(1),
    NO_PERMISSION(-1),
    NO_METHOD(-2),
    PARAM_ERROR(-3);

    override fun toString(): String = code.toString()
}
