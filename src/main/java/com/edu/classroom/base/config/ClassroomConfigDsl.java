package com.edu.classroom.base.config;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.DslMarker;

/**
 * Marks the builders of the classroom configuration (ClassroomConfig, FeatureConfig, ToggleConfig ...), so that
 * in a nested config block only the innermost builder's members are reached without a receiver.
 */
@DslMarker
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface ClassroomConfigDsl {
}
