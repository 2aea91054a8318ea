/*
 * Exposes Companion.authorizationManager as a Kotlin mutable property reference bound to a
 * Companion receiver. get and set route through the Companion's static accessors, so a read throws
 * while the manager is unset and never builds one the way inst does. getName, getOwner and
 * getSignature supply the metadata that Kotlin reflection reports for the property.
 */
package com.edu.classroom.base.authorization;

import kotlin.jvm.internal.MutablePropertyReference0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import org.jetbrains.annotations.Nullable;

// Bound reference to Companion.authorizationManager
public final class AuthorizationManagerPropertyReference extends MutablePropertyReference0 {
    public AuthorizationManagerPropertyReference(AuthorizationManager.Companion companion) {
        super(companion);
    }

    @Override
    @Nullable
    public Object get() {
        return AuthorizationManager.Companion.getAuthorizationManager((AuthorizationManager.Companion) this.receiver);
    }

    @Override
    public String getName() {
        return "authorizationManager";
    }

    @Override
    public KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(AuthorizationManager.Companion.class);
    }

    @Override
    public String getSignature() {
        return "getAuthorizationManager()Lcom/edu/drariza/base/authorization/AuthorizationManager;";
    }

    public void set(@Nullable Object obj) {
        // A value that is not an AuthorizationManager fails the cast with ClassCastException; null
        // passes the cast and clears the holder, after which get throws.
        AuthorizationManager.Companion.setAuthorizationManager((AuthorizationManager.Companion) this.receiver,
                (AuthorizationManager) obj);
    }
}
