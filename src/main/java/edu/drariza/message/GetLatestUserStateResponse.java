package edu.drariza.message;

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
 * The answer to GetLatestUserStateRequest; no caller reads a field of it yet, so it carries none.
 */
public final class GetLatestUserStateResponse extends AndroidMessage<GetLatestUserStateResponse, GetLatestUserStateResponse.Builder> {
  public static final ProtoAdapter<GetLatestUserStateResponse> ADAPTER = new ProtoAdapter_GetLatestUserStateResponse();

  public static final Parcelable.Creator<GetLatestUserStateResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public GetLatestUserStateResponse() {
    this(ByteString.EMPTY);
  }

  public GetLatestUserStateResponse(ByteString unknownFields) {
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
    if (!(other instanceof GetLatestUserStateResponse)) return false;
    GetLatestUserStateResponse o = (GetLatestUserStateResponse) other;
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
    return builder.replace(0, 2, "GetLatestUserStateResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetLatestUserStateResponse, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public GetLatestUserStateResponse build() {
      return new GetLatestUserStateResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetLatestUserStateResponse extends ProtoAdapter<GetLatestUserStateResponse> {
    public ProtoAdapter_GetLatestUserStateResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetLatestUserStateResponse.class);
    }

    @Override
    public int encodedSize(GetLatestUserStateResponse value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetLatestUserStateResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetLatestUserStateResponse decode(ProtoReader reader) throws IOException {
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
    public GetLatestUserStateResponse redact(GetLatestUserStateResponse value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
