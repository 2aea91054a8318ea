/*
 * Upload callbacks, posted by EventListener through MainThreadHandler; onFail receives the parsed
 * message together with the throwable.
 */
package com.welsato.android.photosearch.core.listener

import com.welsato.android.photosearch.core.search.SearchPayload

interface IUploadListener {

    fun onStart()

    fun onComplete(searchPayload: SearchPayload)

    fun onFail(msg: String, throwable: Throwable?)

}
