package com.edu.classroom.base.authorization;

import io.reactivex.n_2;

import org.jetbrains.annotations.NotNull;

public interface TokenCache {
    void clear();

    /**
     * Token storage: saveToken needs a non-null Token, and clear drops what was saved.
     */
    @NotNull
    n_2<Token> getToken();

    void saveToken(@NotNull Token token);
}
