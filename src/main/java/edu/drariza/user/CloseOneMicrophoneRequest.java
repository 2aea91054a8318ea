/*
 * Defines an immutable protobuf message holding a room_id string under tag 1 and a user_id string
 * under tag 2, plus any unknown fields. Builder collects the two ids, starting from their DEFAULT_
 * values, and build passes them with the gathered unknown bytes to the three-argument constructor.
 * The private adapter writes the ids in tag order and then the unknown bytes, and decodes by
 * reading tags until the message ends. CREATOR lets Android parcel the message using that same
 * adapter.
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

import java.io.IOException;

import okio.ByteString;

/**
 * Switches one user's microphone off in a room (as CloseOneCameraRequest; nothing builds one yet).
 */
public final class CloseOneMicrophoneRequest extends AndroidMessage<CloseOneMicrophoneRequest, CloseOneMicrophoneRequest.Builder> {
  public static final ProtoAdapter<CloseOneMicrophoneRequest> ADAPTER = new ProtoAdapter_CloseOneMicrophoneRequest();

  /**
   * Parcelling goes through ADAPTER, so a parcel carries the same bytes that encode would produce.
   */
  public static final Parcelable.Creator<CloseOneMicrophoneRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public static final String DEFAULT_ROOM_ID = "";

  public static final String DEFAULT_USER_ID = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String room_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String user_id;

  public CloseOneMicrophoneRequest(String room_id, String user_id) {
    this(room_id, user_id, ByteString.EMPTY);
  }

  /**
   * Null ids are accepted and stored. They are left out of the encoding and of toString, and they
   * compare equal only to another null.
   */
  public CloseOneMicrophoneRequest(String room_id, String user_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.room_id = room_id;
    this.user_id = user_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.room_id = room_id;
    builder.user_id = user_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CloseOneMicrophoneRequest)) return false;
    CloseOneMicrophoneRequest o = (CloseOneMicrophoneRequest) other;
    // Unknown bytes take part in equality, so a request decoded with an extra unknown tag differs
    // from one built with the same ids.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(room_id, o.room_id)
        && Internal.equals(user_id, o.user_id);
  }

  @Override
  public int hashCode() {
    // A cached value of 0 means not yet computed. Otherwise the hash is unknownFields hash * 37 +
    // room_id hash, then * 37 + user_id hash, with 0 for null.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (room_id != null ? room_id.hashCode() : 0);
      result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (room_id != null) builder.append(", room_id=").append(room_id);
    if (user_id != null) builder.append(", user_id=").append(user_id);
    // The leading ", " is overwritten by the type name. With room_id null and user_id u2, the
    // output is CloseOneMicrophoneRequest{user_id=u2}.
    return builder.replace(0, 2, "CloseOneMicrophoneRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CloseOneMicrophoneRequest, Builder> {
    public String room_id;

    public String user_id;

    /**
     * Absent scalar and enum fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      // Starting from the DEFAULT_ values means an id absent from the input decodes as that
      // default, not as null.
      room_id = DEFAULT_ROOM_ID;
      user_id = DEFAULT_USER_ID;
    }

    public Builder room_id(String room_id) {
      this.room_id = room_id;
      return this;
    }

    public Builder user_id(String user_id) {
      this.user_id = user_id;
      return this;
    }

    @Override
    public CloseOneMicrophoneRequest build() {
      return new CloseOneMicrophoneRequest(room_id, user_id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CloseOneMicrophoneRequest extends ProtoAdapter<CloseOneMicrophoneRequest> {
    public ProtoAdapter_CloseOneMicrophoneRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, CloseOneMicrophoneRequest.class);
    }

    @Override
    public int encodedSize(CloseOneMicrophoneRequest value) {
      // The length prefix is a varint, so it grows with the string. A 200-byte user_id costs 1 + 2
      // + 200 = 203 bytes, and a 2-byte one costs 1 + 1 + 2 = 4. The unknown bytes are added on
      // top.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.room_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.user_id)
          +
          value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CloseOneMicrophoneRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.room_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.user_id);
      // The unknown bytes are written last, exactly as they were stored.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CloseOneMicrophoneRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // When tag 1 or 2 is repeated, the later value replaces the earlier one. The loop ends when
      // nextTag returns -1.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.room_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.user_id(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognised tags are skipped here but kept by the reader, and they come back from
            // endMessageAndGetUnknownFields.
            reader.readUnknownField(tag);
          }
        }
      }
      // This call must use the token from beginMessage and come after the loop, since it closes
      // the message and returns its buffered unknown bytes.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CloseOneMicrophoneRequest redact(CloseOneMicrophoneRequest value) {
      // Neither id is marked redacted, so both are kept and only the unknown bytes are dropped.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
