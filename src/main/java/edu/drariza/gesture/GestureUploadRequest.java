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
 * A gesture the user made, sent up; no caller sets a field of it yet.
 */
public final class GestureUploadRequest extends AndroidMessage<GestureUploadRequest, GestureUploadRequest.Builder> {
  public static final ProtoAdapter<GestureUploadRequest> ADAPTER = new ProtoAdapter_GestureUploadRequest();

  public static final Parcelable.Creator<GestureUploadRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public GestureUploadRequest() {
    this(ByteString.EMPTY);
  }

  public GestureUploadRequest(ByteString unknownFields) {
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
    if (!(other instanceof GestureUploadRequest)) return false;
    GestureUploadRequest o = (GestureUploadRequest) other;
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
    return builder.replace(0, 2, "GestureUploadRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GestureUploadRequest, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public GestureUploadRequest build() {
      return new GestureUploadRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GestureUploadRequest extends ProtoAdapter<GestureUploadRequest> {
    public ProtoAdapter_GestureUploadRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GestureUploadRequest.class);
    }

    @Override
    public int encodedSize(GestureUploadRequest value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GestureUploadRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GestureUploadRequest decode(ProtoReader reader) throws IOException {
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
    public GestureUploadRequest redact(GestureUploadRequest value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
