/*
 * A Wire protobuf message with no declared fields, holding just the unknown-field bytes it was
 * built or decoded with. Every tag the adapter reads is buffered as unknown and written back on
 * encode, so whatever a sender included passes through a decode and re-encode unchanged;
 * newBuilder and build move those bytes between instances.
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
 * The full follow-reading record. No caller reads or sets a field of it yet, so it carries none.
 */
public final class GetFullFollowRecordResponse extends AndroidMessage<GetFullFollowRecordResponse, GetFullFollowRecordResponse.Builder> {
  public static final ProtoAdapter<GetFullFollowRecordResponse> ADAPTER = new ProtoAdapter_GetFullFollowRecordResponse();

  /**
   * Parceling writes and reads the message through ADAPTER, so unknown bytes cross a Parcel
   * unchanged.
   */
  public static final Parcelable.Creator<GetFullFollowRecordResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public GetFullFollowRecordResponse() {
    // The no-argument constructor gives an empty message, the same value an empty payload decodes
    // to.
    this(ByteString.EMPTY);
  }

  public GetFullFollowRecordResponse(ByteString unknownFields) {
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
    if (!(other instanceof GetFullFollowRecordResponse)) return false;
    GetFullFollowRecordResponse o = (GetFullFollowRecordResponse) other;
    // Equality falls back to the unknown-field bytes, the only state the message has.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // Computed once from the unknown bytes and stored in the inherited field; 0 means the cache is
    // empty, so a true hash of 0 is recomputed.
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
    // Nothing is appended before the replace, so it only inserts the prefix and the result is
    // always "GetFullFollowRecordResponse{}".
    return builder.replace(0, 2, "GetFullFollowRecordResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetFullFollowRecordResponse, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public GetFullFollowRecordResponse build() {
      return new GetFullFollowRecordResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetFullFollowRecordResponse extends ProtoAdapter<GetFullFollowRecordResponse> {
    public ProtoAdapter_GetFullFollowRecordResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetFullFollowRecordResponse.class);
    }

    @Override
    public int encodedSize(GetFullFollowRecordResponse value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetFullFollowRecordResponse value) throws IOException {
      // The preserved bytes are written as they are; encodedSize must report the same length.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetFullFollowRecordResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            // Skips the value of this field and buffers it under its tag, so it can be written
            // back later.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetFullFollowRecordResponse redact(GetFullFollowRecordResponse value) {
      Builder builder = value.newBuilder();
      // After the unknown bytes are cleared nothing is left, so the redacted copy is an empty
      // message.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
