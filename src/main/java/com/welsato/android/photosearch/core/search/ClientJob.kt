/*
 * Wraps a Disposable so callers can check and cancel its subscription.
 */
package com.welsato.android.photosearch.core.search

import io.reactivex.disposables.Disposable

class ClientJob(private val disposable: Disposable) {
  fun isDisposed() = disposable.isDisposed

  fun dispose() = disposable.dispose()
}
