package com.fenrozo.commonbusiness.service.upload

import io.reactivex.Observable

/**
 * 一个上传任务：startUpload 开始上传并发出 UploadResult；observe 让多个观察者共用同一次上传。
 * cancel 之后 active 为 false，任务不再重试。
 */
abstract class UploadTask<T>(val taskId: Long) {

    var active = true

    private val shared: Observable<T> by lazy { startUpload().replay(1).refCount() }

    abstract fun startUpload(): Observable<T>

    abstract fun cancel()

    fun observe(): Observable<T> = shared

    fun release() {
        cancel()
    }

    companion object {
        /** 上传 SDK 需要的配置；应用可以换成自己的。 */
        @JvmStatic
        var config: UploadConfig = UploadConfig()
    }
}
