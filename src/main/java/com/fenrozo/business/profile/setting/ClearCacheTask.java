/*
 * Clears the storage cache when subscribed and then emits true; RxJava delivers anything thrown by
 * clearCache to the subscriber's error callback instead of this value.
 */
package com.fenrozo.business.profile.setting;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import app.storage.StorageUtils;

import org.jetbrains.annotations.NotNull;

public final class ClearCacheTask<T> implements ObservableOnSubscribe<Boolean> {

  // 定义一个单例模式的实例
  public static final ClearCacheTask instance = new ClearCacheTask();

  // 实现ObservableOnSubscribe接口的subscribe方法,在订阅者订阅时被调用
  @Override
  public final void subscribe(@NotNull ObservableEmitter<Boolean> emitter) {
    // 清除缓存
    StorageUtils.instance.clearCache();

    // 发射一个表示缓存清除成功的Boolean类型数据
    emitter.onNext((Boolean) true);
  }
}
