/*
 * Keeps one token string in a private SharedPreferences file and reads it back as an RxJava Maybe.
 * Every write goes through save, which removes the key for null and stores the token string
 * otherwise; clear is just save(null). getToken defers the read until subscription and emits a
 * value only when a non-empty string is stored. The preference file is opened on first use through
 * SharedPreferencesInitializer.
 */
package com.edu.classroom.base.authorization.impl;

import android.content.SharedPreferences;

import com.edu.classroom.base.authorization.Token;
import com.edu.classroom.base.authorization.TokenCache;

import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;

public final class TokenCacheImpl implements TokenCache {

    public static final String TOKEN_KEY = "classroom_token";

    public static final String TOKEN_SP = "classroom_token_cache_preference";

    /**
     * Constructing the cache touches no storage; the file opens on the first getMSp call.
     */
    public final Lazy mSp$delegate = LazyKt.lazy(SharedPreferencesInitializer.INSTANCE);
    public static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TokenCacheImpl.class), "mSp", "getMSp()Landroid/content/SharedPreferences;"))};

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background, so a
     * getToken right after sees the change, but no write failure is reported.
     */
    private final void save(Token token) {
        SharedPreferences.Editor edit = getMSp().edit();
        if (token == null) {
            edit.remove(TOKEN_KEY);
        } else {
            edit.putString(TOKEN_KEY, token.getToken());
        }
        edit.apply();
    }

    @Override // com.edu.classroom.base.authorization.TokenCache
    public void clear() {
        save(null);
    }

    public final SharedPreferences getMSp() {
        Lazy lazy = this.mSp$delegate;
        KProperty kProperty = $$delegatedProperties[0];
        return (SharedPreferences) lazy.getValue();
    }

    @Override // com.edu.classroom.base.authorization.TokenCache
    @NotNull
    public Maybe<Token> getToken() {
        // Nothing is read until a subscriber arrives, and every subscription reads the stored
        // value afresh.
        return Maybe.create(new MaybeOnSubscribe<Token>() {
            @Override
            public final void subscribe(@NotNull MaybeEmitter<Token> emitter) {
                SharedPreferences mSp;
                try {
                    mSp = TokenCacheImpl.this.getMSp();
                    String string = mSp.getString("classroom_token", null);
                    if (string != null) {
                        // An empty string counts as absent: after saveToken with an empty token
                        // string, getToken completes with no value.
                        if (string.length() != 0) {
                            emitter.onSuccess(new Token(string));
                            return;
                        }
                    }
                    emitter.onComplete();
                } catch (Throwable t) {
                    emitter.onError(t);
                }
            }
        });
    }

    @Override // com.edu.classroom.base.authorization.TokenCache
    public void saveToken(@NotNull Token token) {
        save(token);
    }
}
