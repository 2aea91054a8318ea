/*
 * An immutable Wire message without declared fields. Each tag found while decoding is stored as
 * unknown bytes, and encoding writes those bytes out again unchanged. Builder and newBuilder only
 * carry those bytes between mutable and immutable form. CREATOR moves the same encoding through an
 * Android Parcel.
 */
package edu.drariza.courseware;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Asks for what a room preloads. No caller reads or sets a field of it yet, so it carries none.
 */
public final class GetRoomPreloadInfoRequest extends AndroidMessage<GetRoomPreloadInfoRequest, GetRoomPreloadInfoRequest.Builder> {
  public static final ProtoAdapter<GetRoomPreloadInfoRequest> ADAPTER = new ProtoAdapter_GetRoomPreloadInfoRequest();

  public static final Parcelable.Creator<GetRoomPreloadInfoRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * The empty request: no unknown bytes, and an encoded size of zero.
   */
  public GetRoomPreloadInfoRequest() {
    this(ByteString.EMPTY);
  }

  public GetRoomPreloadInfoRequest(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetRoomPreloadInfoRequest)) return false;
    GetRoomPreloadInfoRequest o = (GetRoomPreloadInfoRequest) other;
    // With nothing declared, equality rests only on the unknown bytes, so two empty requests are
    // equal.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // Caches the unknown-bytes hash in the base field, recomputing it each call when it is zero.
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
    // No field is appended, so the output is always "GetRoomPreloadInfoRequest{}".
    return builder.replace(0, 2, "GetRoomPreloadInfoRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetRoomPreloadInfoRequest, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public GetRoomPreloadInfoRequest build() {
      return new GetRoomPreloadInfoRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetRoomPreloadInfoRequest extends ProtoAdapter<GetRoomPreloadInfoRequest> {
    public ProtoAdapter_GetRoomPreloadInfoRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetRoomPreloadInfoRequest.class);
    }

    @Override
    public int encodedSize(GetRoomPreloadInfoRequest value) {
      // The size is exactly the number of retained unknown bytes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetRoomPreloadInfoRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetRoomPreloadInfoRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Every tag reaches the default branch and is kept as an unknown field until the end of the
      // message.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Must follow the loop to close the message opened by beginMessage and attach what the loop
      // recorded.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetRoomPreloadInfoRequest redact(GetRoomPreloadInfoRequest value) {
      // Clearing the unknown bytes leaves an empty request equal to new
      // GetRoomPreloadInfoRequest().
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
