/*
 * Handles a denied camera and microphone request for RoomNewbieActivity. invoke passes the result
 * to handle, which does nothing, and then returns Unit. The shared INSTANCE is given to onDenied,
 * so a denial leaves the newbie flow where it was.
 */
package com.fenrozo.business.studyroom.newbie;

import app.dialog4.PermissionResult;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EmptyPermissionCallback extends Lambda<Unit> implements Function1<PermissionResult, Unit> {
    public static final EmptyPermissionCallback INSTANCE = new EmptyPermissionCallback();

    public EmptyPermissionCallback() {
        // Arity 1 tells the Kotlin Lambda base class that this function takes one argument.
        super(1);
    }

    @Override
    public Unit invoke(PermissionResult permissionResult) {
        handle(permissionResult);
        return Unit.INSTANCE;
    }

    // Denied permissions are ignored.
    public final void handle(@NotNull PermissionResult permissionResult) {
    }
}
