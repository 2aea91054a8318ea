package com.edu.classroom.base.authorization.impl

import app.logging2.Logger2

/**
 * Shared logger for authorization code, created with the name "authorization".
 */
object AuthorizationLog : Logger2("authorization")
