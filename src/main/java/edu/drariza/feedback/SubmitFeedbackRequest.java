/*
 * Defines a field-less protobuf message on the Wire library that holds only the unknown-field
 * bytes given to it or read while decoding. Encoding writes those bytes back as they are, and
 * decoding treats every tag as unknown, so they survive a round trip. The builder, equals,
 * hashCode and the Parcelable creator all rely on those same bytes.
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
 * Submits a feedback. No caller reads or sets a field of it yet, so it carries none.
 */
public final class SubmitFeedbackRequest extends AndroidMessage<SubmitFeedbackRequest, SubmitFeedbackRequest.Builder> {
  public static final ProtoAdapter<SubmitFeedbackRequest> ADAPTER = new ProtoAdapter_SubmitFeedbackRequest();

  /**
   * The creator parcels through ADAPTER, which is why ADAPTER is declared, and so initialised,
   * first.
   */
  public static final Parcelable.Creator<SubmitFeedbackRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public SubmitFeedbackRequest() {
    this(ByteString.EMPTY);
  }

  public SubmitFeedbackRequest(ByteString unknownFields) {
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
    if (!(other instanceof SubmitFeedbackRequest)) return false;
    SubmitFeedbackRequest o = (SubmitFeedbackRequest) other;
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, with zero meaning unset, so a message
    // hashing to zero recomputes each time.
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
    // With nothing appended, replace(0, 2, ...) on the empty buffer just inserts the prefix,
    // giving "SubmitFeedbackRequest{}".
    return builder.replace(0, 2, "SubmitFeedbackRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SubmitFeedbackRequest, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public SubmitFeedbackRequest build() {
      return new SubmitFeedbackRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SubmitFeedbackRequest extends ProtoAdapter<SubmitFeedbackRequest> {
    public ProtoAdapter_SubmitFeedbackRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, SubmitFeedbackRequest.class);
    }

    @Override
    public int encodedSize(SubmitFeedbackRequest value) {
      // Returns exactly the count of unknown bytes that encode writes, as the length prefix in an
      // enclosing message requires.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SubmitFeedbackRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SubmitFeedbackRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads to the end marker -1; every tag takes the default branch and is kept as an unknown
      // field.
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
    public SubmitFeedbackRequest redact(SubmitFeedbackRequest value) {
      Builder builder = value.newBuilder();
      // Once the unknown bytes are cleared nothing remains, so the redacted copy equals new
      // SubmitFeedbackRequest().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
