/*
 * Supplies a thread count and an engine count setting.
 */
package com.welsato.android.photosearch.core.config

interface IDirectionRectifyConfig {
    fun threadCount(): Int
    fun engineCount(): Int
}
