/*
 * Supplies an Int hard value and a Double adjust value.
 */
package com.welsato.android.photosearch.core.config

interface IBlurredDetectConfig {
    fun hard(): Int
    fun adjust(): Double
}
