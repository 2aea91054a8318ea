/*
 * Marks methods and constructors that native code calls, kept in class files but not at run time.
 */
package com.evrilix.base;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

// 标记由 Native 侧调用的方法与构造函数，混淆时须保留。
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface CalledByNative {
    String value() default "";
}
