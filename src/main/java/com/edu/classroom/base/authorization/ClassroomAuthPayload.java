/*
 * Carries the claims of a classroom authorization token: the issuer and expiry handed to
 * JwtPayload, plus app, user, role and room fields and issue and expiry times. Every field is
 * final and set once in the constructor, which rejects null for each string argument. The getters
 * return the stored values unchanged.
 */
package com.edu.classroom.base.authorization;

import jwt.JwtPayload;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ClassroomAuthPayload extends JwtPayload {
    public final int aid;
    @NotNull
    public final String user_id;
    @NotNull
    public final String user_name;
    @NotNull
    public final String role_key;
    @NotNull
    public final String room_id;
    /**
     * Both times are stored as given, and nothing here relates them to each other or to the exp
     * passed to JwtPayload.
     */
    public final long issued_at;
    public final long expires_at;

    public ClassroomAuthPayload(@NotNull String iss, long exp, int aid, @NotNull String user_id, @NotNull String user_name, @NotNull String role_key, @NotNull String room_id, long issued_at, long expires_at) {
        // Java requires the super call first, so JwtPayload receives iss before it is checked for
        // null.
        super(iss, exp);
        Intrinsics.checkParameterIsNotNull(iss, "iss");
        Intrinsics.checkParameterIsNotNull(user_id, "user_id");
        Intrinsics.checkParameterIsNotNull(user_name, "user_name");
        Intrinsics.checkParameterIsNotNull(role_key, "role_key");
        Intrinsics.checkParameterIsNotNull(room_id, "room_id");
        this.aid = aid;
        this.user_id = user_id;
        this.user_name = user_name;
        this.role_key = role_key;
        this.room_id = room_id;
        this.issued_at = issued_at;
        this.expires_at = expires_at;
    }

    public final int getAid() {
        return this.aid;
    }

    public final long getExpires_at() {
        return this.expires_at;
    }

    public final long getIssued_at() {
        return this.issued_at;
    }

    @NotNull
    public final String getRole_key() {
        return this.role_key;
    }

    @NotNull
    public final String getRoom_id() {
        return this.room_id;
    }

    @NotNull
    public final String getUser_id() {
        return this.user_id;
    }

    @NotNull
    public final String getUser_name() {
        return this.user_name;
    }
}
