package edu.drariza.signin;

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
 * The user's sign-in record; no caller reads a field of it yet.
 */
public final class GetUserSignRecordResponse extends AndroidMessage<GetUserSignRecordResponse, GetUserSignRecordResponse.Builder> {
  public static final ProtoAdapter<GetUserSignRecordResponse> ADAPTER = new ProtoAdapter_GetUserSignRecordResponse();

  public static final Parcelable.Creator<GetUserSignRecordResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public GetUserSignRecordResponse() {
    this(ByteString.EMPTY);
  }

  public GetUserSignRecordResponse(ByteString unknownFields) {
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
    if (!(other instanceof GetUserSignRecordResponse)) return false;
    GetUserSignRecordResponse o = (GetUserSignRecordResponse) other;
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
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
    return builder.replace(0, 2, "GetUserSignRecordResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetUserSignRecordResponse, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public GetUserSignRecordResponse build() {
      return new GetUserSignRecordResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetUserSignRecordResponse extends ProtoAdapter<GetUserSignRecordResponse> {
    public ProtoAdapter_GetUserSignRecordResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetUserSignRecordResponse.class);
    }

    @Override
    public int encodedSize(GetUserSignRecordResponse value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetUserSignRecordResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetUserSignRecordResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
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
    public GetUserSignRecordResponse redact(GetUserSignRecordResponse value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
