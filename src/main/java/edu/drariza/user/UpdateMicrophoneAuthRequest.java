/*
 * Carries a room id string and a microphone-auth flag as a Wire protobuf message that Android can
 * also pass through a Parcel. Callers fill a Builder and call build(), or use newBuilder() to copy
 * an instance. The nested adapter writes tag 1, then tag 2, then any kept unknown bytes, and reads
 * them back into a fresh Builder. Fields the decoder does not know are kept in unknownFields, so
 * they survive a decode-encode round trip.
 */
package edu.drariza.user;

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

public final class UpdateMicrophoneAuthRequest extends AndroidMessage<UpdateMicrophoneAuthRequest, UpdateMicrophoneAuthRequest.Builder> {
  public static final ProtoAdapter<UpdateMicrophoneAuthRequest> ADAPTER = new ProtoAdapter_UpdateMicrophoneAuthRequest();

  /**
   * Parcel creator built from ADAPTER, so parceling goes through the same protobuf bytes as encode
   * and decode.
   */
  public static final Parcelable.Creator<UpdateMicrophoneAuthRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public static final String DEFAULT_ROOM_ID = "";

  public static final Boolean DEFAULT_HAS_MICROPHONE_AUTH = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String room_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean has_microphone_auth;

  /**
   * Convenience form that keeps no unknown fields; both fields may be null here, unlike a Builder,
   * which starts at "" and false.
   */
  public UpdateMicrophoneAuthRequest(String room_id, Boolean has_microphone_auth) {
    this(room_id, has_microphone_auth, ByteString.EMPTY);
  }

  public UpdateMicrophoneAuthRequest(String room_id, Boolean has_microphone_auth, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.room_id = room_id;
    this.has_microphone_auth = has_microphone_auth;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.room_id = room_id;
    builder.has_microphone_auth = has_microphone_auth;
    // Copies the kept unknown bytes too, so a builder round trip does not lose fields this class
    // cannot read.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UpdateMicrophoneAuthRequest)) return false;
    UpdateMicrophoneAuthRequest o = (UpdateMicrophoneAuthRequest) other;
    // Unknown bytes take part in equality, so two messages with the same room_id and flag but
    // different unknown fields are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(room_id, o.room_id)
        && Internal.equals(has_microphone_auth, o.has_microphone_auth);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a
    // message whose hash really comes out as 0 is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (room_id != null ? room_id.hashCode() : 0);
      result = result * 37 + (has_microphone_auth != null ? has_microphone_auth.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (room_id != null) builder.append(", room_id=").append(room_id);
    if (has_microphone_auth != null) builder.append(", has_microphone_auth=").append(has_microphone_auth);
    return DisplayUtils.replaceAndAppend(builder, 0, 2, "UpdateMicrophoneAuthRequest{", '}');
  }

  public static final class Builder extends Message.Builder<UpdateMicrophoneAuthRequest, Builder> {
    public String room_id;

    public Boolean has_microphone_auth;

    /**
     * Starts from the proto3 defaults, so a message decoded without tag 1 or tag 2 gets "" and
     * false, never null.
     */
    public Builder() {
      room_id = "";
      has_microphone_auth = false;
    }

    public Builder room_id(String room_id) {
      this.room_id = room_id;
      return this;
    }

    public Builder has_microphone_auth(Boolean has_microphone_auth) {
      this.has_microphone_auth = has_microphone_auth;
      return this;
    }

    @Override
    public UpdateMicrophoneAuthRequest build() {
      return new UpdateMicrophoneAuthRequest(room_id, has_microphone_auth, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_UpdateMicrophoneAuthRequest extends ProtoAdapter<UpdateMicrophoneAuthRequest> {
    public ProtoAdapter_UpdateMicrophoneAuthRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, UpdateMicrophoneAuthRequest.class);
    }

    @Override
    public int encodedSize(UpdateMicrophoneAuthRequest value) {
      // Wire's encodedSizeWithTag counts nothing for a null field, matching encode, which skips
      // it, so the size and the written bytes stay in step.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.room_id)
          + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.has_microphone_auth)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UpdateMicrophoneAuthRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.room_id);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.has_microphone_auth);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UpdateMicrophoneAuthRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.room_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.has_microphone_auth(ProtoAdapter.BOOL.decode(reader)); break;
          // Any other tag is read and kept by the reader, then attached below when the message
          // ends.
          default: reader.readUnknownField(tag); break;
        }
      }
      // Must come after the loop: endMessageAndGetUnknownFields closes the message opened by
      // beginMessage and returns the bytes gathered for unknown tags.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UpdateMicrophoneAuthRequest redact(UpdateMicrophoneAuthRequest value) {
      Builder builder = value.newBuilder();
      // Redaction here only drops unknown fields; room_id and has_microphone_auth are copied
      // unchanged.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
