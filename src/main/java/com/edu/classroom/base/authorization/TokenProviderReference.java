/*
 * Exposes Builder.tokenProvider as a Kotlin mutable property reference bound to one Builder. get
 * goes through getTokenProvider, so it throws while no provider is set. The remaining methods
 * supply the name, owner and signature that Kotlin reflection reports.
 */
package com.edu.classroom.base.authorization;

import kotlin.jvm.internal.MutablePropertyReference0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import org.jetbrains.annotations.Nullable;

// Bound reference to Builder.tokenProvider
public final class TokenProviderReference extends MutablePropertyReference0 {
    public TokenProviderReference(AuthorizationConfig.Builder builder) {
        super(builder);
    }

    @Override
    @Nullable
    public Object get() {
        return ((AuthorizationConfig.Builder) this.receiver).getTokenProvider();
    }

    @Override
    public String getName() {
        return "tokenProvider";
    }

    @Override
    public KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(AuthorizationConfig.Builder.class);
    }

    @Override
    public String getSignature() {
        return "getTokenProvider()Lcom/edu/drariza/base/authorization/TokenProvider;";
    }

    /**
     * Casts and then calls setTokenProvider; a null obj passes the cast, but the setter's null
     * check rejects it.
     */
    public void set(@Nullable Object obj) {
        ((AuthorizationConfig.Builder) this.receiver).setTokenProvider((TokenProvider) obj);
    }
}
