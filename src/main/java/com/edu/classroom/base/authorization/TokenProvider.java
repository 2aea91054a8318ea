/*
 * Contract for fetching a raw token string asynchronously as a one-value Single.
 */
package com.edu.classroom.base.authorization;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface TokenProvider {
    @NotNull
    Single<String> requestToken();
}
