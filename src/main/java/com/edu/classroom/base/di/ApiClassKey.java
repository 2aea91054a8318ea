/*
 * Dagger map-key annotation: a provider method tagged with it contributes a map entry keyed by a
 * Class.
 */
package com.edu.classroom.base.di;

import dagger.MapKey;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
@MapKey
public @interface ApiClassKey {
    Class<?> value();
}
