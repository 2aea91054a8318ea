package edu.drariza.gesture;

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
 * The gesture settings; no caller reads a field of it yet.
 */
public final class GetGestureConfigResponse extends AndroidMessage<GetGestureConfigResponse, GetGestureConfigResponse.Builder> {
  public static final ProtoAdapter<GetGestureConfigResponse> ADAPTER = new ProtoAdapter_GetGestureConfigResponse();

  public static final Parcelable.Creator<GetGestureConfigResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public GetGestureConfigResponse() {
    this(ByteString.EMPTY);
  }

  public GetGestureConfigResponse(ByteString unknownFields) {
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
    if (!(other instanceof GetGestureConfigResponse)) return false;
    GetGestureConfigResponse o = (GetGestureConfigResponse) other;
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
    return builder.replace(0, 2, "GetGestureConfigResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetGestureConfigResponse, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public GetGestureConfigResponse build() {
      return new GetGestureConfigResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetGestureConfigResponse extends ProtoAdapter<GetGestureConfigResponse> {
    public ProtoAdapter_GetGestureConfigResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetGestureConfigResponse.class);
    }

    @Override
    public int encodedSize(GetGestureConfigResponse value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetGestureConfigResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetGestureConfigResponse decode(ProtoReader reader) throws IOException {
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
    public GetGestureConfigResponse redact(GetGestureConfigResponse value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
