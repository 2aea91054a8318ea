/*
 * Lifecycle observer that does setup when its owner is created and teardown when it is destroyed.
 * On ON_CREATE it logs, builds an Observable chain and subscribes an Observer to it, keeping the
 * Disposable it receives. On ON_DESTROY it calls onDestroy on each entry in destroyables, clears
 * posted events under the token "photosearch_event_token", and disposes the stored subscription.
 */
package com.cyrerio.photosearchbiz.photosearch.search

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.biz.base.module.api.ModuleApi
import app.core.lib.base.event.PostEventHelper
import app.core.lib.base.utils.LogUtils
import app.core.lib.photo.service.ServiceHolder
import app.core.lib.photo.task.Destroyable
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class PhotoSearchClient : LifecycleObserver {
    /**
     * Null until onSubscribe runs, so the safe call in onDestroy skips disposal when no
     * subscription was made.
     */
    internal var disposable: Disposable ?= null
    /**
     * Being lateinit, this must be assigned before ON_DESTROY fires, or reading it in onDestroy
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var destroyables: List<Destroyable>

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private fun onCreate() {
        LogUtils.log("PhotoSearch", "PhotoSearchClient onCreate")


        LogUtils.log("PhotoSearch", "PhotoSearchClient preProcess start")

        Observable.a { true }
                .a { it }
                .a(20, TimeUnit.SECONDS)
                .b(Schedulers.b())
                .a(object : Observer<Boolean> {
                    override fun onSubscribe(d: Disposable) {
                        // Storing d is what lets onDestroy end this chain when the owner goes
                        // away.
                        disposable = d
                    }

                    override fun onNext(t: Boolean) {
                    }

                    override fun onError(e: Throwable) {
                    }

                    override fun onComplete() {
                    }
                })
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {

        LogUtils.log("PhotoSearch", "PhotoSearchClient onDestroy")

        // Runs before the event clear and the disposal, so each Destroyable is torn down first.
        destroyables.forEach {
            it.onDestroy()
        }

        LogUtils.log("PhotoSearch", "PhotoSearchClient clearPostEvent")
        // The token string must match the one used when posting events, or nothing is cleared.
        PostEventHelper.clearPostEventByToken("photosearch_event_token")

        (ServiceHolder.getService() as ModuleApi.Service).getEntry() as ModuleApi.Service.Entry
        disposable?.dispose()
    }

}
