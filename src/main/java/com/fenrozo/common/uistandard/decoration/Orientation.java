/*
 * Memberless marker annotation kept only in source, with no run-time effect.
 */
package com.fenrozo.common.uistandard.decoration;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Orientation {
}
