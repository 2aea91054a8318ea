/*
 * Defines a protobuf message type with no declared fields on the Wire runtime, so its whole state
 * is the unknown-field byte string. The adapter's decode collects every tag into that string, and
 * build() hands it to the constructor. encode and encodedSize write and measure the same bytes,
 * and equals, hashCode and newBuilder carry or compare nothing else.
 */
package edu.drariza.quiz;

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
 * The user's full quiz record. No caller reads or sets a field of it yet, so it carries none.
 */
public final class GetUserFullQuizRecordResponse extends AndroidMessage<GetUserFullQuizRecordResponse, GetUserFullQuizRecordResponse.Builder> {
  public static final ProtoAdapter<GetUserFullQuizRecordResponse> ADAPTER = new ProtoAdapter_GetUserFullQuizRecordResponse();

  /**
   * Declared after ADAPTER because newCreator reads it while this static field initializes; the
   * reverse order would pass null.
   */
  public static final Parcelable.Creator<GetUserFullQuizRecordResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public GetUserFullQuizRecordResponse() {
    this(ByteString.EMPTY);
  }

  public GetUserFullQuizRecordResponse(ByteString unknownFields) {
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
    if (!(other instanceof GetUserFullQuizRecordResponse)) return false;
    GetUserFullQuizRecordResponse o = (GetUserFullQuizRecordResponse) other;
    // Returns true exactly when both hold equal unknown bytes, so messages decoded from the same
    // input compare equal.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Caching uses 0 as the empty marker, so a hash that comes out as 0 is recomputed on each
      // call.
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // replace(0, 2, ...) on an empty builder inserts the prefix, so toString never shows the
    // unknown bytes and always returns "GetUserFullQuizRecordResponse{}".
    return builder.replace(0, 2, "GetUserFullQuizRecordResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetUserFullQuizRecordResponse, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public GetUserFullQuizRecordResponse build() {
      return new GetUserFullQuizRecordResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetUserFullQuizRecordResponse extends ProtoAdapter<GetUserFullQuizRecordResponse> {
    public ProtoAdapter_GetUserFullQuizRecordResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetUserFullQuizRecordResponse.class);
    }

    @Override
    public int encodedSize(GetUserFullQuizRecordResponse value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetUserFullQuizRecordResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetUserFullQuizRecordResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Without case labels every tag goes to readUnknownField, so nothing is lost before
      // endMessageAndGetUnknownFields below gathers it with the beginMessage token.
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
    public GetUserFullQuizRecordResponse redact(GetUserFullQuizRecordResponse value) {
      Builder builder = value.newBuilder();
      // Redaction drops the unknown bytes, and with them everything the message holds.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
