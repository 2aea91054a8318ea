/*
 * Sends each log call to the ILogConfig held in ConfigManager.config when one is set, and
 * otherwise to android.util.Log with the same tag, message and throwable. Every method reads
 * ConfigManager.config, so ConfigManager.init must run before any logging, or the lateinit
 * property throws.
 */
package com.welsato.android.photosearch.core

import android.util.Log

import com.welsato.android.photosearch.core.config.ConfigManager

object Logger {
    @JvmStatic
    fun d(tag: String, msg: String) {
        ConfigManager.config.logConfig?.let {
            it.logD(tag, msg)
        } ?: run {
            Log.d(tag, msg)
        }
    }

    @JvmStatic
    fun i(tag: String, msg: String) {
        ConfigManager.config.logConfig?.let {
            it.logI(tag, msg)
        } ?: run {
            Log.i(tag, msg)
        }
    }

    @JvmStatic
    fun w(tag: String, msg: String) {
        ConfigManager.config.logConfig?.let {
            it.logW(tag, msg)
        } ?: run {
            Log.w(tag, msg)
        }
    }

    /**
     * JvmOverloads gives Java callers an e(tag, msg) form that passes a null throwable.
     */
    @JvmStatic
    @JvmOverloads
    fun e(tag: String, msg: String, throwable: Throwable? = null) {
        ConfigManager.config.logConfig?.let {
            it.logE(tag, msg, throwable)
        } ?: run {
            Log.e(tag, msg, throwable)
        }
    }
}
