/*
 * Holds the single SDK Config; reading config before init throws.
 */
package com.welsato.android.photosearch.core.config

object ConfigManager {
    lateinit var config: Config
    fun init(config: Config) {
        this.config = config
    }
}
