/*
 * Attaches one FieldMeta to a field or type, kept at runtime so reflection can read it.
 */
package com.bytedance.rpc.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import lib.rpc.core.meta.FieldMeta;

/**
 *
 * 注解类型：作用于字段或类型
 *
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.TYPE})
public @interface RpcField {
    // No default is given, so every use must name a FieldMeta explicitly.
    FieldMeta value();
}
