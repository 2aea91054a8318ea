/*
 * Reports the total cache size as a one-decimal megabyte string such as "12.3M", computed from
 * StorageUtils when subscribed and emitted once through the emitter.
 */
package com.fenrozo.business.profile.setting;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.Arrays;

import app.storage.StorageUtils;

import org.jetbrains.annotations.NotNull;

public final class CacheSizeCalculator<T> implements ObservableOnSubscribe<String> {

  // 定义一个单例模式的实例
  public static final CacheSizeCalculator instance = new CacheSizeCalculator();

  // 实现ObservableOnSubscribe接口的subscribe方法,在订阅者订阅时被调用
  @Override
  public final void subscribe(@NotNull ObservableEmitter<String> emitter) {
    // 获取缓存大小
    float cacheSize = StorageUtils.instance.getCacheSize();

    // 计算出以兆字节为单位的缓存大小
    float cacheSizeInMB = cacheSize / (1024 * 1024);

    // 将缓存大小转换为保留一位小数的字符串格式
    Object[] args = new Object[]{cacheSizeInMB};
    // The byte count is divided by 1048576 (1024 * 1024) in float arithmetic. For example, 5767168
    // bytes becomes 5.5 and is formatted as "5.5M".
    String result = String.format("%.1fM", Arrays.copyOf(args, args.length));

    // 发射一个表示缓存大小的字符串类型数据
    emitter.onNext(result);
  }
}
