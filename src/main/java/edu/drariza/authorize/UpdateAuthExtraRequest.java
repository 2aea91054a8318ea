/*
 * Holds a protobuf request message with a room id, a group id, an AuthExtra payload and an
 * AuthType, built on Wire's AndroidMessage so it can be encoded, decoded and passed through a
 * Parcel. Instances are immutable; changes go through newBuilder, which copies every field and the
 * unknown bytes into a mutable Builder whose build creates a new message. The nested adapter does
 * the wire work: it writes tags 1 to 4 in order, reads them back in any order, and keeps
 * unrecognized data as unknown fields so it survives a decode and re-encode.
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

import edu.drariza.authorize.AuthExtra;
import edu.drariza.authorize.AuthType;

import java.io.IOException;

import okio.ByteString;

public final class UpdateAuthExtraRequest extends AndroidMessage<UpdateAuthExtraRequest, UpdateAuthExtraRequest.Builder> {
    public static final ProtoAdapter<UpdateAuthExtraRequest> ADAPTER;

    public static final Parcelable.Creator<UpdateAuthExtraRequest> CREATOR;

    public static final AuthType DEFAULT_AUTH_TYPE;

    public static final String DEFAULT_GROUP_ID = "";

    public static final String DEFAULT_ROOM_ID = "";

    public static final long serialVersionUID = 0L;

    @WireField(
            adapter = "edu.drariza.common.AuthType#ADAPTER",
            tag = 4
    )
    public final AuthType auth_type;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 2
    )
    public final String group_id;

    @WireField(
            adapter = "edu.drariza.common.AuthExtra#ADAPTER",
            tag = 3
    )
    public final AuthExtra new_extra;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 1
    )
    public final String room_id;

    static {
        // ADAPTER must be assigned before CREATOR, because newCreator is handed the adapter and
        // would otherwise receive null.
        ADAPTER = new ProtoAdapter_UpdateAuthExtraRequest();
        CREATOR = AndroidMessage.newCreator(ADAPTER);
        DEFAULT_AUTH_TYPE = AuthType.AuthTypeUnknown;
    }

    public UpdateAuthExtraRequest(String room_id, String group_id, AuthExtra new_extra, AuthType auth_type) {
        // Messages built in code carry no unknown fields, so the empty ByteString is passed on.
        this(room_id, group_id, new_extra, auth_type, ByteString.EMPTY);
    }

    public UpdateAuthExtraRequest(String room_id, String group_id, AuthExtra new_extra, AuthType auth_type, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.room_id = room_id;
        this.group_id = group_id;
        this.new_extra = new_extra;
        this.auth_type = auth_type;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof UpdateAuthExtraRequest))
            return false;
        UpdateAuthExtraRequest o = (UpdateAuthExtraRequest) other;
        // Unknown fields take part in equality, so two requests with the same four fields but
        // different unrecognized bytes are not equal.
        if (!unknownFields().equals(o.unknownFields()) ||
                !Internal.equals(this.room_id, o.room_id) ||
                !Internal.equals(this.group_id, o.group_id) ||
                !Internal.equals(this.new_extra, o.new_extra) ||
                !Internal.equals(this.auth_type, o.auth_type))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a
        // message whose real hash is 0 is recomputed on every call, which gives the same value.
        int result = this.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step multiplies by 37 and adds the next field's hash, or 0 for null; with all
            // four fields null and an unknown-field hash of h, the result is h*37*37*37*37.
            result = result * 37 + ((this.room_id != null) ? this.room_id.hashCode() : 0);
            result = result * 37 + ((this.group_id != null) ? this.group_id.hashCode() : 0);
            result = result * 37 + ((this.new_extra != null) ? this.new_extra.hashCode() : 0);
            result = result * 37 + ((this.auth_type != null) ? this.auth_type.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.room_id != null)
            builder.append(", room_id=").append(this.room_id);
        if (this.group_id != null)
            builder.append(", group_id=").append(this.group_id);
        if (this.new_extra != null)
            builder.append(", new_extra=").append(this.new_extra);
        if (this.auth_type != null)
            builder.append(", auth_type=").append(this.auth_type);
        // Each present field was appended with a leading ", ", so swapping the first two
        // characters for the prefix gives, for a message with only room_id "r",
        // "UpdateAuthExtraRequest{room_id=r}"; with no fields set, the replace on an empty builder
        // yields "UpdateAuthExtraRequest{}".
        return builder.replace(0, 2, "UpdateAuthExtraRequest{").append('}').toString();
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.room_id = this.room_id;
        builder.group_id = this.group_id;
        builder.new_extra = this.new_extra;
        builder.auth_type = this.auth_type;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class ProtoAdapter_UpdateAuthExtraRequest extends ProtoAdapter<UpdateAuthExtraRequest> {
        public ProtoAdapter_UpdateAuthExtraRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, UpdateAuthExtraRequest.class);
        }

        @Override
        public int encodedSize(UpdateAuthExtraRequest value) {
            // The size must match exactly what encode writes: the four tagged fields plus the raw
            // unknown-field bytes, with null fields adding nothing.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.room_id) + ProtoAdapter.STRING
                    .encodedSizeWithTag(2, value.group_id) + AuthExtra.ADAPTER
                    .encodedSizeWithTag(3, value.new_extra) + AuthType.ADAPTER.encodedSizeWithTag(4, value.auth_type) + value
                    .unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UpdateAuthExtraRequest value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.room_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.group_id);
            AuthExtra.ADAPTER.encodeWithTag(writer, 3, value.new_extra);
            AuthType.ADAPTER.encodeWithTag(writer, 4, value.auth_type);
            // Unknown fields are written back as raw bytes after the known fields, so data from
            // newer senders is passed on unchanged.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UpdateAuthExtraRequest decode(ProtoReader reader) throws IOException {
            UpdateAuthExtraRequest.Builder builder = new UpdateAuthExtraRequest.Builder();
            // The token from beginMessage must be handed back to endMessageAndGetUnknownFields to
            // close this message and collect the unknown fields read inside it.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                // nextTag returns -1 once the message's bytes are used up, which ends the loop.
                if (tag == -1)
                    break;
                switch (tag) {
                    case 1:
                        builder.room_id(ProtoAdapter.STRING.decode(reader));
                        continue;
                    case 2:
                        builder.group_id(ProtoAdapter.STRING.decode(reader));
                        continue;
                    case 3:
                        builder.new_extra(AuthExtra.ADAPTER.decode(reader));
                        continue;
                    case 4:
                        try {
                            builder.auth_type(AuthType.ADAPTER.decode(reader));
                        } catch (EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, Long.valueOf(e.value));
                        }
                        continue;
                }
                // Tags outside 1 to 4 are read here so the reader moves past them, and they end up
                // in the unknown fields collected at the end.
                reader.readUnknownField(tag);
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public UpdateAuthExtraRequest redact(UpdateAuthExtraRequest value) {
            UpdateAuthExtraRequest.Builder builder = value.newBuilder();
            // Only new_extra is redacted through its own adapter; room_id, group_id and auth_type
            // are kept as they are, while unknown fields are cleared because their content can't
            // be checked.
            if (builder.new_extra != null)
                builder.new_extra = AuthExtra.ADAPTER.redact(builder.new_extra);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<UpdateAuthExtraRequest, Builder> {
        public AuthType auth_type;

        public String group_id;

        public AuthExtra new_extra;

        public String room_id;

        /**
         * The starting values match the DEFAULT_ constants, while new_extra starts null, so a
         * request built without setting it has no payload.
         */
        public Builder() {
            this.room_id = "";
            this.group_id = "";
            this.auth_type = AuthType.AuthTypeUnknown;
        }

        public Builder room_id(String room_id) {
            this.room_id = room_id;
            return this;
        }

        public Builder group_id(String group_id) {
            this.group_id = group_id;
            return this;
        }

        public Builder new_extra(AuthExtra new_extra) {
            this.new_extra = new_extra;
            return this;
        }

        public Builder auth_type(AuthType auth_type) {
            this.auth_type = auth_type;
            return this;
        }

        @Override
        public UpdateAuthExtraRequest build() {
            // build does no checks, so fields set to null stay null in the message.
            return new UpdateAuthExtraRequest(this.room_id, this.group_id, this.new_extra, this.auth_type, super
                    .buildUnknownFields());
        }
    }
}
