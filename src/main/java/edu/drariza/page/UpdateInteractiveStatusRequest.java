/*
 * Wire protocol buffer message without declared fields, whose only content is the unknown field
 * bytes it was built or decoded with. The adapter records each tag it reads as unknown and writes
 * those bytes back untouched, so data from a newer schema survives a round trip. Builder, equals
 * and hashCode all rely on just those bytes.
 */
package edu.drariza.page;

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
 * Updates the interactive status of a page. No caller reads or sets a field of it yet, so it carries none.
 */
public final class UpdateInteractiveStatusRequest extends AndroidMessage<UpdateInteractiveStatusRequest, UpdateInteractiveStatusRequest.Builder> {
  /**
   * Declared before CREATOR, which reads it while the class initializes; swapping them would hand
   * CREATOR a null adapter.
   */
  public static final ProtoAdapter<UpdateInteractiveStatusRequest> ADAPTER = new ProtoAdapter_UpdateInteractiveStatusRequest();

  public static final Parcelable.Creator<UpdateInteractiveStatusRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public UpdateInteractiveStatusRequest() {
    this(ByteString.EMPTY);
  }

  public UpdateInteractiveStatusRequest(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The copied bytes let build() produce an instance equal to this one.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UpdateInteractiveStatusRequest)) return false;
    UpdateInteractiveStatusRequest o = (UpdateInteractiveStatusRequest) other;
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the value, and 0 means not yet computed, so a real hash
    // of 0 is recomputed each call.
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
    // The builder starts empty, so replace only inserts the name and the result is
    // "UpdateInteractiveStatusRequest{}".
    return builder.replace(0, 2, "UpdateInteractiveStatusRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UpdateInteractiveStatusRequest, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public UpdateInteractiveStatusRequest build() {
      return new UpdateInteractiveStatusRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UpdateInteractiveStatusRequest extends ProtoAdapter<UpdateInteractiveStatusRequest> {
    public ProtoAdapter_UpdateInteractiveStatusRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, UpdateInteractiveStatusRequest.class);
    }

    @Override
    public int encodedSize(UpdateInteractiveStatusRequest value) {
      // Must agree with encode: 3 unknown bytes give a size of 3.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UpdateInteractiveStatusRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UpdateInteractiveStatusRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 when the message ends; any other tag is skipped and kept as unknown.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Must come after the loop, closing the message from beginMessage and returning every
      // skipped field.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UpdateInteractiveStatusRequest redact(UpdateInteractiveStatusRequest value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
