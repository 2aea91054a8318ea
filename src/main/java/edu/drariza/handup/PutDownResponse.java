package edu.drariza.handup;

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

public final class PutDownResponse extends AndroidMessage<PutDownResponse, PutDownResponse.Builder> {
  public static final ProtoAdapter<PutDownResponse> ADAPTER = new ProtoAdapter_PutDownResponse();

  public static final Parcelable.Creator<PutDownResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public PutDownResponse() {
    this(ByteString.EMPTY);
  }

  public PutDownResponse(ByteString unknownFields) {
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
    if (!(other instanceof PutDownResponse)) return false;
    PutDownResponse o = (PutDownResponse) other;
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
    return builder.replace(0, 2, "PutDownResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PutDownResponse, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public PutDownResponse build() {
      return new PutDownResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PutDownResponse extends ProtoAdapter<PutDownResponse> {
    public ProtoAdapter_PutDownResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, PutDownResponse.class);
    }

    @Override
    public int encodedSize(PutDownResponse value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PutDownResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PutDownResponse decode(ProtoReader reader) throws IOException {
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
    public PutDownResponse redact(PutDownResponse value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
