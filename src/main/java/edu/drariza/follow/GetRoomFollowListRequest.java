/*
 * A Wire protobuf message that declares no fields; its state is just the unknown-field bytes from
 * construction or decoding. The adapter buffers each tag it meets and emits the same bytes on
 * encode, so a decode and re-encode preserves the payload, while equality, hashing and newBuilder
 * all depend on that byte string alone.
 */
package edu.drariza.follow;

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
 * Asks for the room's follow-reading list. No caller reads or sets a field of it yet, so it carries none.
 */
public final class GetRoomFollowListRequest extends AndroidMessage<GetRoomFollowListRequest, GetRoomFollowListRequest.Builder> {
  public static final ProtoAdapter<GetRoomFollowListRequest> ADAPTER = new ProtoAdapter_GetRoomFollowListRequest();

  /**
   * CREATOR parcels through ADAPTER, so a message restored from a Parcel equals the one written.
   */
  public static final Parcelable.Creator<GetRoomFollowListRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public GetRoomFollowListRequest() {
    this(ByteString.EMPTY);
  }

  public GetRoomFollowListRequest(ByteString unknownFields) {
    // Unknown bytes are stored as given; they are the message's entire content.
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    // Seeding the builder with the unknown bytes lets build() reproduce an equal message.
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetRoomFollowListRequest)) return false;
    GetRoomFollowListRequest o = (GetRoomFollowListRequest) other;
    // Two messages are equal exactly when their unknown bytes are; default instances always match.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field once computed; caching holds because the message
    // is immutable.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // With no field text appended, replacing 0 to 2 only inserts the prefix, so the output is
    // always "GetRoomFollowListRequest{}".
    return builder.replace(0, 2, "GetRoomFollowListRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetRoomFollowListRequest, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public GetRoomFollowListRequest build() {
      return new GetRoomFollowListRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetRoomFollowListRequest extends ProtoAdapter<GetRoomFollowListRequest> {
    public ProtoAdapter_GetRoomFollowListRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetRoomFollowListRequest.class);
    }

    @Override
    public int encodedSize(GetRoomFollowListRequest value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetRoomFollowListRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetRoomFollowListRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are used up; no tag is matched, so all become
      // unknown fields.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // The token from beginMessage closes this nesting level and yields every field buffered in
      // the loop.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetRoomFollowListRequest redact(GetRoomFollowListRequest value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
