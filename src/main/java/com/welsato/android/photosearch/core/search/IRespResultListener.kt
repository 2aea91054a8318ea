/*
 * Generic callbacks for start, typed completion, and failure with optional cause.
 */
package com.welsato.android.photosearch.core.search

abstract class IRespResultListener<T> {
  abstract fun onStart()
  abstract fun onComplete(
    t: T
  )
  abstract fun onFail(
    failMessage: String,
    throwable: Throwable?
  )
}
