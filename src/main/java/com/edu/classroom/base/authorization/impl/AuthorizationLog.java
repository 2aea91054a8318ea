package com.edu.classroom.base.authorization.impl;

import app.logging2.Logger2;

/**
 * Shared logger for authorization code, created with the name "authorization".
 */
public final class AuthorizationLog extends Logger2 {

    public static final AuthorizationLog INSTANCE = new AuthorizationLog();

    public AuthorizationLog() {
        super("authorization");
    }
}
