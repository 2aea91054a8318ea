package com.bytedance.rpc.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import lib.rpc.core.meta.RequestMeta;

/**
 * RPC接口配置的注解
 *
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface RpcOption {
    /**
     * 是否带上通用参数
     **/
    boolean commonParams() default true;

    /**
     * 业务参数
     **/
    String[] bizParams() default {};

    /**
     * 序列化格式
     **/
    RequestMeta serialize() default RequestMeta.JSON;
}
