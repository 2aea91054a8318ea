/*
 * Models the reply to an up-mic state update as a protobuf message with no declared fields, so it
 * carries only the unknown fields it was decoded with. Its adapter reads every tag into unknown
 * fields and writes them back byte for byte. The builder copies those bytes in and out, and the
 * Parcelable creator uses the adapter for its byte form.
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
 * Answer to an up-mic state update. No caller reads or writes a field of it: it carries none (unknown fields pass through).
 */
public final class UpdateUpMicStateResponse extends AndroidMessage<UpdateUpMicStateResponse, UpdateUpMicStateResponse.Builder> {
  public static final ProtoAdapter<UpdateUpMicStateResponse> ADAPTER = new ProtoAdapter_UpdateUpMicStateResponse();

  /**
   * Built from ADAPTER, so it relies on ADAPTER being initialized first in textual order.
   */
  public static final Parcelable.Creator<UpdateUpMicStateResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public UpdateUpMicStateResponse() {
    this(ByteString.EMPTY);
  }

  public UpdateUpMicStateResponse(ByteString unknownFields) {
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
    if (!(other instanceof UpdateUpMicStateResponse)) return false;
    return unknownFields().equals(((UpdateUpMicStateResponse) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // A 0 in the cached hashCode field means not computed yet; a hash that truly is 0 is simply
    // recomputed on each call.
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
    return builder.replace(0, 2, "UpdateUpMicStateResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UpdateUpMicStateResponse, Builder> {
    public Builder() {
    }

    @Override
    public UpdateUpMicStateResponse build() {
      // buildUnknownFields returns what addUnknownFields gathered, so newBuilder().build() equals
      // the original.
      return new UpdateUpMicStateResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UpdateUpMicStateResponse extends ProtoAdapter<UpdateUpMicStateResponse> {
    public ProtoAdapter_UpdateUpMicStateResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, UpdateUpMicStateResponse.class);
    }

    @Override
    public int encodedSize(UpdateUpMicStateResponse value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UpdateUpMicStateResponse value) throws IOException {
      // Only unknown-field bytes exist, so encoding copies them verbatim and encodedSize is their
      // length.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UpdateUpMicStateResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Ends the message begun by the token and attaches the unknown fields recorded in the loop,
      // preserving fields this class does not know.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UpdateUpMicStateResponse redact(UpdateUpMicStateResponse value) {
      // Redaction just clears the unknown fields, since no declared field exists to redact.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
