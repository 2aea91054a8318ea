/*
 * Defines a request message with no declared fields: decode stores each incoming field as
 * unknown-field bytes and encode emits them again, so the message carries data through without
 * interpreting it. Builder, adapter and message share that one ByteString, which alone drives
 * equals, hashCode and redaction. Parcel support reuses the same adapter through CREATOR.
 */
package edu.drariza.quiz;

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
 * Submits a quiz option. No caller reads or sets a field of it yet, so it carries none.
 */
public final class SubmitOptionRequest extends AndroidMessage<SubmitOptionRequest, SubmitOptionRequest.Builder> {
  public static final ProtoAdapter<SubmitOptionRequest> ADAPTER = new ProtoAdapter_SubmitOptionRequest();

  /**
   * Must follow ADAPTER, because statics initialise in order; declared above it, newCreator would
   * see null.
   */
  public static final Parcelable.Creator<SubmitOptionRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public SubmitOptionRequest() {
    // Delegates with an empty ByteString, giving a request that encodes to zero bytes.
    this(ByteString.EMPTY);
  }

  public SubmitOptionRequest(ByteString unknownFields) {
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
    if (!(other instanceof SubmitOptionRequest)) return false;
    SubmitOptionRequest o = (SubmitOptionRequest) other;
    // Two requests are equal exactly when their unknown-field bytes match byte for byte.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Zero means the inherited cache is unset, so a zero hash is recomputed each time; the value
    // returned is the same.
    if (result == 0) {
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // replace on the empty builder just inserts the name, so the text is always
    // "SubmitOptionRequest{}".
    return builder.replace(0, 2, "SubmitOptionRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SubmitOptionRequest, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public SubmitOptionRequest build() {
      // Wraps the bytes collected by addUnknownFields; nothing else feeds the result.
      return new SubmitOptionRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SubmitOptionRequest extends ProtoAdapter<SubmitOptionRequest> {
    public ProtoAdapter_SubmitOptionRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, SubmitOptionRequest.class);
    }

    @Override
    public int encodedSize(SubmitOptionRequest value) {
      // Kept equal to what encode writes; a request with 9 unknown bytes reports 9.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SubmitOptionRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SubmitOptionRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            // Every tag takes this branch and is buffered for re-encoding.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SubmitOptionRequest redact(SubmitOptionRequest value) {
      Builder builder = value.newBuilder();
      // With its only content cleared, the result equals new SubmitOptionRequest().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
