/*
 * Goes on method parameters and is kept at runtime. value names the brace placeholder the argument
 * fills, e.g. "id" for {id}.
 */
package com.bytedance.rpc.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 注解类型：参数替换 RpcOperation 路径里的 {name}
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER})
public @interface RpcPath {
    String value();
}
