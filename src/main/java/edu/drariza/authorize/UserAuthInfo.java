/*
 * Carries an authorization status enum at tag 1 and an optional nested extra message at tag 2 as
 * an immutable Wire protobuf message. Instances come from the constructors, from Builder, or from
 * ProtoAdapter_UserAuthInfo.decode, which fills a fresh Builder field by field, and newBuilder
 * copies an instance back into a Builder for edits. The single ADAPTER both serializes the message
 * and backs CREATOR for parcels. Bytes under tags this class does not model are kept in
 * unknownFields, so encode writes them back out.
 */
package edu.drariza.authorize;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import app.common.text.util.DisplayUtils;

import okio.ByteString;

import java.io.IOException;

public final class UserAuthInfo extends AndroidMessage<UserAuthInfo, UserAuthInfo.Builder> {
    public static final ProtoAdapter<UserAuthInfo> ADAPTER;
    public static final Parcelable.Creator<UserAuthInfo> CREATOR;
    public static final AuthStatus DEFAULT_AUTH_STATUS;
    public static final long serialVersionUID = 0;
    @WireField(adapter = "edu.drariza.authorize.AuthStatus#ADAPTER", tag = 1)
    public final AuthStatus auth_status;
    @WireField(adapter = "edu.drariza.authorize.AuthExtra#ADAPTER", tag = 2)
    public final AuthExtra extra;

    public UserAuthInfo(AuthStatus auth_status2, AuthExtra extra2) {
        this(auth_status2, extra2, ByteString.EMPTY);
    }

    /**
     * Nulls are stored as given; a missing status becomes AuthStatusUnknown only when the value
     * comes through a fresh Builder, as in decode.
     */
    public UserAuthInfo(AuthStatus auth_status2, AuthExtra extra2, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.auth_status = auth_status2;
        this.extra = extra2;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.auth_status = this.auth_status;
        builder.extra = this.extra;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof UserAuthInfo)) {
            return false;
        }
        UserAuthInfo o = (UserAuthInfo) other;
        // Unknown fields count toward equality, so equal status and extra with different leftover
        // bytes are unequal; Internal.equals treats two nulls as equal.
        if (!unknownFields().equals(o.unknownFields()) || !Internal.equals(this.auth_status, o.auth_status) || !Internal.equals(this.extra, o.extra)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A cached 0 means not yet computed, so a hash that truly works out to 0 is recomputed on
        // every call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Combines as (unknown*37 + status)*37 + extra, using 0 for a null field; for example
        // unknown hash 1, status hash 2 and null extra give (37 + 2)*37 = 1443.
        int hashCode = ((unknownFields().hashCode() * 37) + (this.auth_status != null ? this.auth_status.hashCode() : 0)) * 37;
        AuthExtra authExtra = this.extra;
        int result = hashCode + (authExtra != null ? authExtra.hashCode() : 0);
        this.hashCode = result;
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each present field is appended with a leading ", ", so whenever anything is appended the
        // first two characters are a separator; that range and the braces go to
        // DisplayUtils.replace.
        if (this.auth_status != null) {
            builder.append(", auth_status=");
            builder.append(this.auth_status);
        }
        if (this.extra != null) {
            builder.append(", extra=");
            builder.append(this.extra);
        }
        return DisplayUtils.replace(builder, 0, 2, "UserAuthInfo{", '}');
    }

    static {
        // ADAPTER is assigned before CREATOR is derived from it, so the creator never captures a
        // null adapter.
        ProtoAdapter<UserAuthInfo> newMessageAdapter = new ProtoAdapter_UserAuthInfo();
        ADAPTER = newMessageAdapter;
        CREATOR = AndroidMessage.newCreator(newMessageAdapter);
        DEFAULT_AUTH_STATUS = AuthStatus.AuthStatusUnknown;
    }

    public static final class Builder extends Message.Builder<UserAuthInfo, Builder> {
        public AuthExtra extra;
        /**
         * Starting at AuthStatusUnknown means a message decoded without tag 1 still has a non-null
         * status, while extra stays null when tag 2 is absent.
         */
        public AuthStatus auth_status = AuthStatus.AuthStatusUnknown;

        public Builder auth_status(AuthStatus auth_status2) {
            this.auth_status = auth_status2;
            return this;
        }

        public Builder extra(AuthExtra extra2) {
            this.extra = extra2;
            return this;
        }

        @Override
        public UserAuthInfo build() {
            return new UserAuthInfo(this.auth_status, this.extra, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_UserAuthInfo extends ProtoAdapter<UserAuthInfo> {
        public ProtoAdapter_UserAuthInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, UserAuthInfo.class);
        }

        @Override
        public int encodedSize(UserAuthInfo value) {
            // A null field adds no bytes here or in encode; both methods must list the same fields
            // and tags so the size matches what is written.
            return AuthStatus.ADAPTER.encodedSizeWithTag(1, value.auth_status) + AuthExtra.ADAPTER.encodedSizeWithTag(2, value.extra) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UserAuthInfo value) throws IOException {
            AuthStatus.ADAPTER.encodeWithTag(writer, 1, value.auth_status);
            AuthExtra.ADAPTER.encodeWithTag(writer, 2, value.extra);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UserAuthInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                int nextTag2 = nextTag;
                // The reader signals end of message with -1; the unknown tags it buffered since
                // beginMessage are attached before building.
                if (nextTag == -1) {
                    builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                    return builder.build();
                } else if (nextTag2 != 1) {
                    if (nextTag2 != 2) {
                        reader.readUnknownField(nextTag2);
                    } else {
                        builder.extra(AuthExtra.ADAPTER.decode(reader));
                    }
                } else {
                    // A status number with no enum constant is stored as a varint unknown field
                    // under tag 1 instead of failing the decode, so re-encoding writes the same
                    // number back while auth_status keeps its prior or default value.
                    try {
                        builder.auth_status(AuthStatus.ADAPTER.decode(reader));
                    } catch (EnumConstantNotFoundException e) {
                        EnumConstantNotFoundException enumConstantNotFoundException = e;
                        builder.addUnknownField(nextTag2, FieldEncoding.VARINT, Long.valueOf((long) enumConstantNotFoundException.value));
                    }
                }
            }
        }

        @Override
        public UserAuthInfo redact(UserAuthInfo value) {
            Builder builder = value.newBuilder();
            // Only the nested extra is redacted; the status is kept unchanged and every unknown
            // byte is dropped.
            if (builder.extra != null) {
                builder.extra = AuthExtra.ADAPTER.redact(builder.extra);
            }
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
