/*
 * Source-only marker annotation for user-info error codes; absent at runtime.
 */
package com.h.edu.account.api.callback;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface GetUserInfoCallback$Error$ErrorCodeDef {
}
