/*
 * A protobuf message that declares no fields and keeps whatever it receives as unknown-field
 * bytes. Decoding sends every tag into the builder's unknown-field buffer, build() freezes that
 * buffer into a new instance, and encoding writes it straight back. The Parcelable creator reuses
 * the same adapter. Equality and hashing depend only on those bytes.
 */
package edu.drariza.feedback;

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
 * The answer to SubmitFeedbackRequest. No caller reads or sets a field of it yet, so it carries none.
 */
public final class SubmitFeedbackResponse extends AndroidMessage<SubmitFeedbackResponse, SubmitFeedbackResponse.Builder> {
  /**
   * CREATOR below reads this field, so it has to be initialized first; keep the declaration order.
   */
  public static final ProtoAdapter<SubmitFeedbackResponse> ADAPTER = new ProtoAdapter_SubmitFeedbackResponse();

  /**
   * A parcel holds the proto encoding from ADAPTER and is read back through its decode.
   */
  public static final Parcelable.Creator<SubmitFeedbackResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public SubmitFeedbackResponse() {
    // Uses ByteString.EMPTY, so this instance encodes to zero bytes.
    this(ByteString.EMPTY);
  }

  public SubmitFeedbackResponse(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Copies the unknown fields so that a builder made from a message rebuilds an equal one.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    // Rejects null and other types before the cast.
    if (!(other instanceof SubmitFeedbackResponse)) return false;
    SubmitFeedbackResponse o = (SubmitFeedbackResponse) other;
    // Two instances are equal exactly when their unknown-field bytes match.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Computed once and stored in the inherited cache; a real hash of 0 is indistinguishable
      // from "unset" and gets recomputed.
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // replace on the empty builder inserts the name because its end index 2 is clamped to length
    // 0; the output is "SubmitFeedbackResponse{}".
    return builder.replace(0, 2, "SubmitFeedbackResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SubmitFeedbackResponse, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public SubmitFeedbackResponse build() {
      // Collects the unknown fields added to this builder into one ByteString for the new message.
      return new SubmitFeedbackResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SubmitFeedbackResponse extends ProtoAdapter<SubmitFeedbackResponse> {
    public ProtoAdapter_SubmitFeedbackResponse() {
      // LENGTH_DELIMITED makes an enclosing message write this one as a length prefix followed by
      // these bytes.
      super(FieldEncoding.LENGTH_DELIMITED, SubmitFeedbackResponse.class);
    }

    @Override
    public int encodedSize(SubmitFeedbackResponse value) {
      // Equals the byte count that encode writes, for example 0 for an empty message.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SubmitFeedbackResponse value) throws IOException {
      // No declared fields, so the raw unknown-field buffer is the whole encoding.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SubmitFeedbackResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag reports -1 at the end of the message.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Pairs with beginMessage above; it closes the message and hands back the fields the default
      // case kept.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SubmitFeedbackResponse redact(SubmitFeedbackResponse value) {
      Builder builder = value.newBuilder();
      // Clearing the unknown fields empties the message completely.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
