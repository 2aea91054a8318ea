/*
 * Receives the SDK's log calls from Logger in place of android.util.Log, and throwable defaults to
 * null.
 */
package com.welsato.android.photosearch.core.config

interface ILogConfig {
    fun logD(tag: String, msg: String)

    fun logI(tag: String, msg: String)

    fun logW(tag: String, msg: String)

    fun logE(tag: String, msg: String, throwable: Throwable? = null)
}
