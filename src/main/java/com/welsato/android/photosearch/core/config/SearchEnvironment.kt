/*
 * Lists the four values that a search config can return from env.
 */
package com.welsato.android.photosearch.core.config

enum class SearchEnvironment {
    ENV_PROD,
    ENV_BOE_DEV,
    ENV_BOE_TEST,
    ENV_BOE_PROD,
}
