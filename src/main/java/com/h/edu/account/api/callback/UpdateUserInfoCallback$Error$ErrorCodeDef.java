/*
 * Source-only marker annotation for user-info update error codes; absent at runtime.
 */
package com.h.edu.account.api.callback;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface UpdateUserInfoCallback$Error$ErrorCodeDef {
}
