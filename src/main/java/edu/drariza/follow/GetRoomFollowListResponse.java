/*
 * A field-less Wire protobuf message; its only state is the unknown-field bytes handed to the
 * constructor or collected while decoding. The adapter's decode buffers every tag and encode
 * writes those bytes back verbatim, so content from a sender with more fields is preserved;
 * builder, equals and hashCode all revolve around that byte string.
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
 * The room's follow-reading list. No caller reads or sets a field of it yet, so it carries none.
 */
public final class GetRoomFollowListResponse extends AndroidMessage<GetRoomFollowListResponse, GetRoomFollowListResponse.Builder> {
  public static final ProtoAdapter<GetRoomFollowListResponse> ADAPTER = new ProtoAdapter_GetRoomFollowListResponse();

  public static final Parcelable.Creator<GetRoomFollowListResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public GetRoomFollowListResponse() {
    // An empty unknown-field set gives the default instance, which encodes to zero bytes and
    // equals any other default instance.
    this(ByteString.EMPTY);
  }

  public GetRoomFollowListResponse(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder receives this message's unknown bytes, so an unmodified build() returns an equal
    // message.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetRoomFollowListResponse)) return false;
    GetRoomFollowListResponse o = (GetRoomFollowListResponse) other;
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited field; 0 marks it as not yet computed, so a real hash
    // of 0 is recomputed each time.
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
    // The empty builder means replace only inserts the name, so the string is always
    // "GetRoomFollowListResponse{}".
    return builder.replace(0, 2, "GetRoomFollowListResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetRoomFollowListResponse, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public GetRoomFollowListResponse build() {
      return new GetRoomFollowListResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetRoomFollowListResponse extends ProtoAdapter<GetRoomFollowListResponse> {
    public ProtoAdapter_GetRoomFollowListResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetRoomFollowListResponse.class);
    }

    @Override
    public int encodedSize(GetRoomFollowListResponse value) {
      // Only the unknown bytes are written, so the encoded size is their length.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetRoomFollowListResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetRoomFollowListResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            // Skips this field's value and keeps it, keyed by tag, until the message ends.
            reader.readUnknownField(tag);
          }
        }
      }
      // Handing back the beginMessage token ends this nesting level and collects the buffered
      // fields.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetRoomFollowListResponse redact(GetRoomFollowListResponse value) {
      Builder builder = value.newBuilder();
      // Clearing the unknown bytes leaves an empty message whatever the input was.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
