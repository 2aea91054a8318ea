/*
 * Wire protocol buffer message with no declared fields, so all it carries is the unknown field
 * bytes it was built or decoded with. Its adapter keeps every tag it reads as unknown and writes
 * those bytes back unchanged, so a round trip loses nothing it cannot parse. The builder, equals
 * and hashCode work only on those bytes.
 */
package edu.drariza.page;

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
 * Updates the interactive status of a group. No caller reads or sets a field of it yet, so it carries none.
 */
public final class UpdateGroupInteractiveStatusRequest extends AndroidMessage<UpdateGroupInteractiveStatusRequest, UpdateGroupInteractiveStatusRequest.Builder> {
  /**
   * Must stay above CREATOR: static fields initialize in order and CREATOR reads ADAPTER.
   */
  public static final ProtoAdapter<UpdateGroupInteractiveStatusRequest> ADAPTER = new ProtoAdapter_UpdateGroupInteractiveStatusRequest();

  public static final Parcelable.Creator<UpdateGroupInteractiveStatusRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public UpdateGroupInteractiveStatusRequest() {
    // Empty unknown bytes give the default instance, which encodes to zero bytes.
    this(ByteString.EMPTY);
  }

  public UpdateGroupInteractiveStatusRequest(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Copying the unknown bytes makes build() return an instance equal to this one.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UpdateGroupInteractiveStatusRequest)) return false;
    UpdateGroupInteractiveStatusRequest o = (UpdateGroupInteractiveStatusRequest) other;
    // With no declared fields, two instances are equal exactly when their unknown bytes match.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // The inherited field caches the hash; 0 means not yet computed, so a true hash of 0 is
    // recomputed each call.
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
    // On the empty builder, replace clamps its end to 0 and only inserts the name, giving
    // "UpdateGroupInteractiveStatusRequest{}".
    return builder.replace(0, 2, "UpdateGroupInteractiveStatusRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UpdateGroupInteractiveStatusRequest, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public UpdateGroupInteractiveStatusRequest build() {
      return new UpdateGroupInteractiveStatusRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UpdateGroupInteractiveStatusRequest extends ProtoAdapter<UpdateGroupInteractiveStatusRequest> {
    public ProtoAdapter_UpdateGroupInteractiveStatusRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, UpdateGroupInteractiveStatusRequest.class);
    }

    @Override
    public int encodedSize(UpdateGroupInteractiveStatusRequest value) {
      // Must match what encode writes: 7 unknown bytes report a size of 7.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UpdateGroupInteractiveStatusRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UpdateGroupInteractiveStatusRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; each other tag is skipped and kept as
      // unknown.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Closes the message opened by beginMessage and hands all skipped fields to the builder.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UpdateGroupInteractiveStatusRequest redact(UpdateGroupInteractiveStatusRequest value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
