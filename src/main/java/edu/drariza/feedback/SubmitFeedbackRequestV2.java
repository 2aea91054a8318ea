/*
 * A protobuf message with no declared fields, held only as its unknown-field bytes. The nested
 * Wire adapter reads every incoming tag into that buffer and writes the buffer back out, so fields
 * it does not know still pass through intact. The Android Parcelable creator is built on the same
 * adapter. Equality, hashing, toString and the builder all work on that one ByteString.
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
 * Submits a feedback (second form). No caller reads or sets a field of it yet, so it carries none.
 */
public final class SubmitFeedbackRequestV2 extends AndroidMessage<SubmitFeedbackRequestV2, SubmitFeedbackRequestV2.Builder> {
  /**
   * Must stay declared above CREATOR, because static fields initialize in order and newCreator
   * reads ADAPTER; swapping them would pass it null.
   */
  public static final ProtoAdapter<SubmitFeedbackRequestV2> ADAPTER = new ProtoAdapter_SubmitFeedbackRequestV2();

  /**
   * Parceling runs through ADAPTER, so a parcel carries exactly the bytes that encode writes.
   */
  public static final Parcelable.Creator<SubmitFeedbackRequestV2> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public SubmitFeedbackRequestV2() {
    // An empty buffer makes a message that encodes to zero bytes and redacts to an equal message.
    this(ByteString.EMPTY);
  }

  public SubmitFeedbackRequestV2(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Seeding the builder with the current unknown fields lets build() return a message equal to
    // this one.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SubmitFeedbackRequestV2)) return false;
    SubmitFeedbackRequestV2 o = (SubmitFeedbackRequestV2) other;
    // With no declared fields, the unknown-field bytes are the only thing to compare; the
    // instanceof check also turns null into false.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Zero marks the cached hash as unset, so a buffer whose hash is 0 is recomputed on every call
    // instead of being reused.
    if (result == 0) {
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // On an empty StringBuilder, replace(0, 2, …) clamps its end to length 0 and simply inserts
    // the name, giving "SubmitFeedbackRequestV2{}".
    return builder.replace(0, 2, "SubmitFeedbackRequestV2{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SubmitFeedbackRequestV2, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public SubmitFeedbackRequestV2 build() {
      return new SubmitFeedbackRequestV2(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SubmitFeedbackRequestV2 extends ProtoAdapter<SubmitFeedbackRequestV2> {
    public ProtoAdapter_SubmitFeedbackRequestV2() {
      super(FieldEncoding.LENGTH_DELIMITED, SubmitFeedbackRequestV2.class);
    }

    @Override
    public int encodedSize(SubmitFeedbackRequestV2 value) {
      // Must agree with encode, which writes the raw buffer and nothing else; a 5-byte buffer
      // gives 5.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SubmitFeedbackRequestV2 value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SubmitFeedbackRequestV2 decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. The switch has only a default, so each tag
      // in between is stored as an unknown field.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Must come after the loop with the token from beginMessage; it returns all unknown fields
      // read since then.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SubmitFeedbackRequestV2 redact(SubmitFeedbackRequestV2 value) {
      Builder builder = value.newBuilder();
      // The unknown bytes are the message's whole content, so redacting leaves an empty message.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
