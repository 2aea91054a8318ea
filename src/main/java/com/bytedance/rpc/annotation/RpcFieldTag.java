/*
 * Runtime annotation giving a field a numeric id and a Label; unlike the other field annotations
 * here, it is not marked @Documented.
 */
package com.bytedance.rpc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 *
 * 注解用于标记字段
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface RpcFieldTag {
    /**
     * Has no default, so each tagged field must state its id.
     */
    int id();
    enum Label {
        REQUIRED, OPTIONAL, REPEATED, ONE_OF, PACKED
    }
    /**
     * Omitting tag yields OPTIONAL.
     */
    Label tag() default Label.OPTIONAL;
}
