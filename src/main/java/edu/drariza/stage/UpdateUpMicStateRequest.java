/*
 * Models a protobuf message with no declared fields for the Wire runtime, so its entire content is
 * whatever unknown fields arrive. The nested adapter is the one codec: decode files every tag
 * under unknown fields, encode writes those bytes back unchanged, and both the builder and the
 * Parcelable creator go through it. Equality and hashing therefore depend only on those bytes.
 */
package edu.drariza.stage;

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
 * Tells the server the linked mic's push state. No caller reads or writes a field of it: it carries none (unknown fields pass through).
 */
public final class UpdateUpMicStateRequest extends AndroidMessage<UpdateUpMicStateRequest, UpdateUpMicStateRequest.Builder> {
  /**
   * Must stay above CREATOR: static fields initialize in textual order, and newCreator is handed
   * this adapter.
   */
  public static final ProtoAdapter<UpdateUpMicStateRequest> ADAPTER = new ProtoAdapter_UpdateUpMicStateRequest();

  public static final Parcelable.Creator<UpdateUpMicStateRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public UpdateUpMicStateRequest() {
    this(ByteString.EMPTY);
  }

  public UpdateUpMicStateRequest(ByteString unknownFields) {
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
    if (!(other instanceof UpdateUpMicStateRequest)) return false;
    return unknownFields().equals(((UpdateUpMicStateRequest) other).unknownFields());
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
    // The builder is empty, so replace clamps its end to length 0 and the result is just
    // UpdateUpMicStateRequest{}.
    return builder.replace(0, 2, "UpdateUpMicStateRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UpdateUpMicStateRequest, Builder> {
    public Builder() {
    }

    @Override
    public UpdateUpMicStateRequest build() {
      return new UpdateUpMicStateRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UpdateUpMicStateRequest extends ProtoAdapter<UpdateUpMicStateRequest> {
    public ProtoAdapter_UpdateUpMicStateRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, UpdateUpMicStateRequest.class);
    }

    @Override
    public int encodedSize(UpdateUpMicStateRequest value) {
      // Has to match the byte count encode writes, since an enclosing writer uses it as this
      // message's length prefix.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UpdateUpMicStateRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UpdateUpMicStateRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Every tag reaches default, where readUnknownField records it; nextTag returns -1 once this
      // message's bytes are used up.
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
    public UpdateUpMicStateRequest redact(UpdateUpMicStateRequest value) {
      // Dropping the unknown fields leaves an instance equal to new UpdateUpMicStateRequest().
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
