/*
 * Dagger scope annotation: a scoped binding yields a single instance inside each component bearing
 * this scope.
 */
package com.edu.classroom.base.di;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.inject.Scope;

@Scope
@Target({ElementType.TYPE, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface ClassroomUiScope {
}
