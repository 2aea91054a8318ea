/*
 * Runtime-retained marker annotation limited to type declarations, so it can be found reflectively
 * on classes.
 */
package com.bytedance.lego.init.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface PeriodTask {

}
