/*
 * Source-only marker annotation for verify-code login error codes; absent at runtime.
 */
package com.h.edu.account.api.callback;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LoginByVerifyCodeCallback$Error$ErrorCodeDef {
}
