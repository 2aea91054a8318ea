/*
 * Runs a photo search by passing the payload through the client's node chain inside an Rx
 * Observable. Each search builds an EventListener from the client's listeners and signals client
 * start. search first initialises RPC and logs how long that took, then starts the chain. A new
 * search disposes the previous subscription, and anything the chain throws is reported through
 * onClientFail.
 */
package com.welsato.android.photosearch.core.search

import com.welsato.android.photosearch.core.Logger
import com.welsato.android.photosearch.core.TimeTracker
import com.welsato.android.photosearch.core.chain.PhotoSearchChain
import com.welsato.android.photosearch.core.config.PhotoSearchManager
import com.welsato.android.photosearch.core.listener.EventListener

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class PhotoSearch(private val client: PhotoSearchClient) : IPhotoSearch {
  /**
   * Subscription of the latest search, kept so the next search can dispose it.
   */
  private var disposable: Disposable? = null

  private fun searchWithNodeChain(payload: SearchPayload) {
    // Drops the previous search's subscription before a new one starts.
    disposable?.dispose()
    val eventListener = EventListener(client.blurredDetectListener,
        client.directionRectifyListener, client.uploadListener,
        client.searchListener, client.clientListener)
    eventListener.onClientStart()
    Observable.create(ObservableOnSubscribe<Any> {
      // The chain starts at index 0 and runs inside the emitter, so an exception from any node
      // ends the stream in onError.
      PhotoSearchChain(client.nodes, 0, eventListener).proceed(payload)
      it.onNext(Any())
      it.onComplete()
    }).b(Schedulers.b())
        .subscribe(object : Observer<Any> {
          override fun onComplete() {
          }

          override fun onSubscribe(d: Disposable) {
            disposable = d
          }

          override fun onNext(t: Any) {
          }

          override fun onError(e: Throwable) {
            Logger.e("module-photosearch", "PhotoSearch searchWithNodeChain fail", e)
            eventListener.onClientFail(e)
          }
        })
  }

  override fun search(payload: SearchPayload) {
    TimeTracker.startTrack("init rpc")
    // Start and end share one track key, so the logged time covers RPC initialisation only.
    RpcUtils.init(PhotoSearchManager.application)
    Logger.i("module-photosearch", "PhotoSearch search, init rpc ${TimeTracker.endTrack("init rpc")}ms")
    searchWithNodeChain(payload)
  }
}
