/*
 * Field-only FieldMeta holder kept at runtime. It is built the same way as RpcFieldFrom, so the
 * compiler does not catch one used in place of the other on a field.
 */
package com.bytedance.rpc.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import lib.rpc.core.meta.FieldMeta;

/**
 * 注解类型：只能作用于字段
 *
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface RpcFieldTo {
    FieldMeta value();
}
