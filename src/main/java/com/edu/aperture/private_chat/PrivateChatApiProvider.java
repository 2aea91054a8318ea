/*
 * Wraps a Kotlin zero-argument function whose invoke asks the classroom config's network client to
 * build a PrivateChatService; the one shared INSTANCE is the initializer for the lazy service in
 * PrivateChatService.Companion.
 */
package com.edu.aperture.private_chat;

import classroom.config.ClassroomConfig;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class PrivateChatApiProvider extends Lambda<PrivateChatService> implements Function0<PrivateChatService> {
    public static final PrivateChatApiProvider INSTANCE = new PrivateChatApiProvider();

    @Override
    @NotNull
    public final PrivateChatService invoke() {
        return ClassroomConfig.Companion.getInstance().getNetworkClient().create(PrivateChatService.class);
    }

    public PrivateChatApiProvider() {
        // Passes arity 0 to Kotlin's Lambda base, matching Function0's invoke, which takes no
        // arguments.
        super(0);
    }
}
