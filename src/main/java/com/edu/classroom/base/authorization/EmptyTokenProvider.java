/*
 * Token provider that succeeds at once with an empty string; AuthorizationConfig.Builder.build
 * installs it when no provider was set.
 */
package com.edu.classroom.base.authorization;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class EmptyTokenProvider implements TokenProvider {
    @Override
    @NotNull
    public Single<String> requestToken() {
        Single<String> single = Single.just("");
        Intrinsics.checkExpressionValueIsNotNull(single, "Single.just(\"\")");
        return single;
    }
}
