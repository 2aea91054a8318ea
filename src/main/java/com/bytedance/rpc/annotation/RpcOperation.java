/*
 * Kept at runtime and allowed only on methods. value has no default, so each use must spell out
 * the operation string.
 */
package com.bytedance.rpc.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * RPC接口的操作："$POST /path" 或 "$GET {url}"，由 RpcMethodInfo 解析
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface RpcOperation {
    String value();
}
