/*
 * Stores the Application and appId passed to init; reading application before init throws, while
 * appId reads 0.
 */
package com.welsato.android.photosearch.core.config

import android.app.Application

object PhotoSearchManager {
    var appId: Int = 0

    lateinit var application: Application

    fun init(application: Application, appId: Int) {
        this.application = application
        this.appId = appId

    }

}
