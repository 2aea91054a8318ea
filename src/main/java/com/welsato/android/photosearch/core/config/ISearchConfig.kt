/*
 * Search settings supplied by the host, where searchTimeout is 10000 unless an implementation
 * overrides it.
 */
package com.welsato.android.photosearch.core.config

interface ISearchConfig {
    val env: SearchEnvironment
    val clientKey: String
    val deviceId: String
    val userId: String
    val appId: Int
    val appSecret: String
    val passport: Map<String, String>
    val searchTimeout: Int
        get() = 10000
}
