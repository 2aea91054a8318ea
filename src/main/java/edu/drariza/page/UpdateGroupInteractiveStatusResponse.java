/*
 * Wire protocol buffer message that declares no fields and so holds only unknown field bytes.
 * Decoding keeps every tag it meets as unknown, and encoding writes those bytes back as they came,
 * so a round trip preserves data it cannot read. The builder, equals and hashCode all go by the
 * same bytes.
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
 * Answer to a group page status update; no caller reads a field of it yet.
 */
public final class UpdateGroupInteractiveStatusResponse extends AndroidMessage<UpdateGroupInteractiveStatusResponse, UpdateGroupInteractiveStatusResponse.Builder> {
  public static final ProtoAdapter<UpdateGroupInteractiveStatusResponse> ADAPTER = new ProtoAdapter_UpdateGroupInteractiveStatusResponse();

  /**
   * Parceling runs through ADAPTER, so a parcel carries exactly the bytes encode writes; ADAPTER
   * must be declared first because this line reads it during static initialization.
   */
  public static final Parcelable.Creator<UpdateGroupInteractiveStatusResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public UpdateGroupInteractiveStatusResponse() {
    this(ByteString.EMPTY);
  }

  public UpdateGroupInteractiveStatusResponse(ByteString unknownFields) {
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
    if (!(other instanceof UpdateGroupInteractiveStatusResponse)) return false;
    UpdateGroupInteractiveStatusResponse o = (UpdateGroupInteractiveStatusResponse) other;
    // With no declared fields, equality comes down to matching unknown bytes.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // A cached value of 0 counts as not computed, so a hash that really is 0 is recomputed every
    // time.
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
    // Replace on the empty builder clamps its end to 0 and inserts the name, so the result is
    // "UpdateGroupInteractiveStatusResponse{}".
    return builder.replace(0, 2, "UpdateGroupInteractiveStatusResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UpdateGroupInteractiveStatusResponse, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public UpdateGroupInteractiveStatusResponse build() {
      return new UpdateGroupInteractiveStatusResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UpdateGroupInteractiveStatusResponse extends ProtoAdapter<UpdateGroupInteractiveStatusResponse> {
    public ProtoAdapter_UpdateGroupInteractiveStatusResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, UpdateGroupInteractiveStatusResponse.class);
    }

    @Override
    public int encodedSize(UpdateGroupInteractiveStatusResponse value) {
      // The size has to equal the bytes encode writes, for example 4 unknown bytes give 4.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UpdateGroupInteractiveStatusResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UpdateGroupInteractiveStatusResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop ends when nextTag returns -1; the only branch skips and records the field.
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
    public UpdateGroupInteractiveStatusResponse redact(UpdateGroupInteractiveStatusResponse value) {
      Builder builder = value.newBuilder();
      // With the unknown bytes gone, the redacted copy equals the default instance.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
