/*
 * Contract for a token store: save a Token, read it back as a Maybe, or clear it.
 */
package com.edu.classroom.base.authorization;

import io.reactivex.Maybe;

import org.jetbrains.annotations.NotNull;

public interface TokenCache {
    void clear();

    @NotNull
    Maybe<Token> getToken();

    void saveToken(@NotNull Token token);
}
