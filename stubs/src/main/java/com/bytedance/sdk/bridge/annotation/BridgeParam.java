package com.bytedance.sdk.bridge.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stands in for the JS-bridge SDK's parameter annotation (no registry serves the SDK): the key of
 * the page's JSON params that fills the parameter, with the value used when the page leaves it out.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface BridgeParam {
    String value();

    String defaultString() default "";

    boolean defaultBoolean() default false;
}
