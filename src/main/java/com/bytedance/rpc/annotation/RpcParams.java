/*
 * A runtime method annotation. A bare @RpcParams means true, so @RpcParams(false) is how a method
 * leaves out the common parameters.
 */
package com.bytedance.rpc.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 是否带上通用参数，优先于 RpcOption.commonParams
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface RpcParams {
    boolean value() default true;
}
