/*
 * Wire protocol buffer message that declares no fields and so carries only unknown field bytes.
 * Decoding keeps every tag it meets as unknown, and encoding writes those bytes back as they came,
 * so nothing is lost on a round trip. The builder, equals and hashCode all go by the same bytes.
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
 * Answer to a group page event; no caller reads a field of it yet.
 */
public final class SubmitGroupInteractiveEventResponse extends AndroidMessage<SubmitGroupInteractiveEventResponse, SubmitGroupInteractiveEventResponse.Builder> {
  public static final ProtoAdapter<SubmitGroupInteractiveEventResponse> ADAPTER = new ProtoAdapter_SubmitGroupInteractiveEventResponse();

  /**
   * Parceling runs through ADAPTER, so a parcel carries exactly the bytes encode writes; ADAPTER
   * must be declared first because CREATOR reads it during static initialization.
   */
  public static final Parcelable.Creator<SubmitGroupInteractiveEventResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public SubmitGroupInteractiveEventResponse() {
    // Empty unknown bytes give the default instance, which encodes to zero bytes.
    this(ByteString.EMPTY);
  }

  public SubmitGroupInteractiveEventResponse(ByteString unknownFields) {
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
    if (!(other instanceof SubmitGroupInteractiveEventResponse)) return false;
    SubmitGroupInteractiveEventResponse o = (SubmitGroupInteractiveEventResponse) other;
    // With no declared fields, two instances are equal exactly when their unknown bytes match.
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
    // Replace on the empty builder clamps its end to 0 and just inserts the name, so the result is
    // "SubmitGroupInteractiveEventResponse{}".
    return builder.replace(0, 2, "SubmitGroupInteractiveEventResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SubmitGroupInteractiveEventResponse, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public SubmitGroupInteractiveEventResponse build() {
      return new SubmitGroupInteractiveEventResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SubmitGroupInteractiveEventResponse extends ProtoAdapter<SubmitGroupInteractiveEventResponse> {
    public ProtoAdapter_SubmitGroupInteractiveEventResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, SubmitGroupInteractiveEventResponse.class);
    }

    @Override
    public int encodedSize(SubmitGroupInteractiveEventResponse value) {
      // The size has to equal the bytes encode writes, for example 4 unknown bytes give 4.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SubmitGroupInteractiveEventResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SubmitGroupInteractiveEventResponse decode(ProtoReader reader) throws IOException {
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
    public SubmitGroupInteractiveEventResponse redact(SubmitGroupInteractiveEventResponse value) {
      Builder builder = value.newBuilder();
      // With the unknown bytes gone, the redacted copy equals the default instance.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
