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
 * Answer to a gesture submit; no caller reads a field of it yet.
 */
public final class SubmitGestureResponse extends AndroidMessage<SubmitGestureResponse, SubmitGestureResponse.Builder> {
  public static final ProtoAdapter<SubmitGestureResponse> ADAPTER = new ProtoAdapter_SubmitGestureResponse();

  public static final Parcelable.Creator<SubmitGestureResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public SubmitGestureResponse() {
    this(ByteString.EMPTY);
  }

  public SubmitGestureResponse(ByteString unknownFields) {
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
    if (!(other instanceof SubmitGestureResponse)) return false;
    SubmitGestureResponse o = (SubmitGestureResponse) other;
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
    return builder.replace(0, 2, "SubmitGestureResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SubmitGestureResponse, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public SubmitGestureResponse build() {
      return new SubmitGestureResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SubmitGestureResponse extends ProtoAdapter<SubmitGestureResponse> {
    public ProtoAdapter_SubmitGestureResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, SubmitGestureResponse.class);
    }

    @Override
    public int encodedSize(SubmitGestureResponse value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SubmitGestureResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SubmitGestureResponse decode(ProtoReader reader) throws IOException {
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
    public SubmitGestureResponse redact(SubmitGestureResponse value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
