/*
 * Method-level annotation selecting a RequestMeta, kept at runtime so reflection can read it.
 */
package com.bytedance.rpc.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import lib.rpc.core.meta.RequestMeta;

/**
 * 序列化格式
 *
 **/
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface RpcSerializer {
    // Defaults to RequestMeta.JSON, the same default RpcOption.serialize uses, so a bare
    // @RpcSerializer states JSON.
    RequestMeta value() default RequestMeta.JSON;
}
