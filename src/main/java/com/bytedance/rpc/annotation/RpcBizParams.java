/*
 * Kept at runtime so reflection can read it, and allowed only on methods.
 */
package com.bytedance.rpc.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 业务参数，优先于 RpcOption.bizParams
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface RpcBizParams {
    // Empty by default, so a bare @RpcBizParams adds no entries.
    String[] value() default {};
}
