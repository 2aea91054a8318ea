package com.edu.classroom.courseware.api.provider.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks an int that holds a courseware page's system status (KeynotePage.status).
 */
@Retention(RetentionPolicy.SOURCE)
public @interface CoursewareSystemStatus {
}
