/*
 * Defines a protobuf message type with no declared fields that keeps every byte it receives as
 * unknown fields, so it can be decoded, re-encoded and parceled without losing data. The adapter's
 * decode sends each tag to readUnknownField, the builder stores the collected bytes, and encode
 * writes them back unchanged. Equality and hashing rest only on those bytes.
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
 * What a room preloads. No caller reads a field of it yet, so it carries none.
 */
public final class GetRoomPreloadInfoResponse extends AndroidMessage<GetRoomPreloadInfoResponse, GetRoomPreloadInfoResponse.Builder> {
  /**
   * Single adapter used by CREATOR, the base class and every encode or decode. It must be assigned
   * before CREATOR because static fields initialize in textual order and CREATOR is built from it.
   */
  public static final ProtoAdapter<GetRoomPreloadInfoResponse> ADAPTER = new ProtoAdapter_GetRoomPreloadInfoResponse();

  public static final Parcelable.Creator<GetRoomPreloadInfoResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public GetRoomPreloadInfoResponse() {
    this(ByteString.EMPTY);
  }

  public GetRoomPreloadInfoResponse(ByteString unknownFields) {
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
    if (!(other instanceof GetRoomPreloadInfoResponse)) return false;
    GetRoomPreloadInfoResponse o = (GetRoomPreloadInfoResponse) other;
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // The cached hash starts at 0, so 0 means not yet computed. A hash that really is 0 is
    // recomputed on each call, which costs time but gives the same result.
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
    // No field text is appended, so the builder is empty. replace clamps its end to the length, so
    // the result is just "GetRoomPreloadInfoResponse{}".
    return builder.replace(0, 2, "GetRoomPreloadInfoResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetRoomPreloadInfoResponse, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public GetRoomPreloadInfoResponse build() {
      return new GetRoomPreloadInfoResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetRoomPreloadInfoResponse extends ProtoAdapter<GetRoomPreloadInfoResponse> {
    public ProtoAdapter_GetRoomPreloadInfoResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetRoomPreloadInfoResponse.class);
    }

    @Override
    public int encodedSize(GetRoomPreloadInfoResponse value) {
      // The size is the length of the raw unknown bytes because encode writes nothing else.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetRoomPreloadInfoResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetRoomPreloadInfoResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes. Every tag falls to default, where
      // readUnknownField keeps it in the reader until endMessageAndGetUnknownFields collects it.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetRoomPreloadInfoResponse redact(GetRoomPreloadInfoResponse value) {
      Builder builder = value.newBuilder();
      // With no declared fields, clearing the unknown fields leaves an empty message, so a
      // redacted copy carries none of the original bytes.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
