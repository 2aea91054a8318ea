/*
 * Wire protocol buffer message that declares no fields, so it holds only the unknown field bytes
 * it was built or decoded with. Its adapter treats every incoming tag as unknown and encodes by
 * writing those bytes back unchanged, which keeps data intact over a round trip. The builder,
 * equals and hashCode all depend on those bytes alone.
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
 * Answer to a page event; no caller reads a field of it yet.
 */
public final class SubmitInteractiveEventResponse extends AndroidMessage<SubmitInteractiveEventResponse, SubmitInteractiveEventResponse.Builder> {
  public static final ProtoAdapter<SubmitInteractiveEventResponse> ADAPTER = new ProtoAdapter_SubmitInteractiveEventResponse();

  /**
   * Parcels go through ADAPTER, and ADAPTER must be declared above this line because static fields
   * initialize in order.
   */
  public static final Parcelable.Creator<SubmitInteractiveEventResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public SubmitInteractiveEventResponse() {
    // Empty unknown bytes give the default instance, which encodes to zero bytes.
    this(ByteString.EMPTY);
  }

  public SubmitInteractiveEventResponse(ByteString unknownFields) {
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
    if (!(other instanceof SubmitInteractiveEventResponse)) return false;
    SubmitInteractiveEventResponse o = (SubmitInteractiveEventResponse) other;
    // No declared fields exist, so equality comes down to equal unknown bytes.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // A cached 0 means not computed yet, so a hash that truly is 0 is recomputed on every call.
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
    // Replace on the empty builder clamps its end to 0 and inserts the name, yielding
    // "SubmitInteractiveEventResponse{}".
    return builder.replace(0, 2, "SubmitInteractiveEventResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SubmitInteractiveEventResponse, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public SubmitInteractiveEventResponse build() {
      return new SubmitInteractiveEventResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SubmitInteractiveEventResponse extends ProtoAdapter<SubmitInteractiveEventResponse> {
    public ProtoAdapter_SubmitInteractiveEventResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, SubmitInteractiveEventResponse.class);
    }

    @Override
    public int encodedSize(SubmitInteractiveEventResponse value) {
      // Has to match encode: 6 unknown bytes report a size of 6.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SubmitInteractiveEventResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SubmitInteractiveEventResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop stops when nextTag returns -1; its only branch skips and records each field.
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
    public SubmitInteractiveEventResponse redact(SubmitInteractiveEventResponse value) {
      Builder builder = value.newBuilder();
      // Clearing the unknown bytes leaves nothing, so the redacted copy equals the default
      // instance.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
