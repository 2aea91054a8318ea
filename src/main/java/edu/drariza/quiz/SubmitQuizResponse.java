/*
 * A protobuf message type with no declared fields, built on the Wire library. Decoding keeps every
 * tag it reads as raw unknown bytes, and encoding writes those bytes back unchanged, so content
 * this class does not model survives a round trip. The nested adapter does all the byte work. The
 * Builder gathers the unknown bytes before build() wraps them. CREATOR sends Android parcelling
 * through the same adapter.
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
 * The answer to SubmitQuizRequest. No caller reads or sets a field of it yet, so it carries none.
 */
public final class SubmitQuizResponse extends AndroidMessage<SubmitQuizResponse, SubmitQuizResponse.Builder> {
  public static final ProtoAdapter<SubmitQuizResponse> ADAPTER = new ProtoAdapter_SubmitQuizResponse();

  /**
   * Parcelling goes through ADAPTER, so a parcelled copy holds the same encoded bytes that would
   * be sent over the wire.
   */
  public static final Parcelable.Creator<SubmitQuizResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public SubmitQuizResponse() {
    this(ByteString.EMPTY);
  }

  public SubmitQuizResponse(ByteString unknownFields) {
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
    if (!(other instanceof SubmitQuizResponse)) return false;
    SubmitQuizResponse o = (SubmitQuizResponse) other;
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // The hashCode field comes from Message, and 0 there means "not computed yet". If a real hash
    // happens to be 0, it is recomputed on every call rather than cached.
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
    // Nothing is ever appended first, so replace on the empty builder clamps its end to length 0.
    // The result is therefore always "SubmitQuizResponse{}", whatever unknown bytes the message
    // holds.
    return builder.replace(0, 2, "SubmitQuizResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SubmitQuizResponse, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public SubmitQuizResponse build() {
      return new SubmitQuizResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SubmitQuizResponse extends ProtoAdapter<SubmitQuizResponse> {
    public ProtoAdapter_SubmitQuizResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, SubmitQuizResponse.class);
    }

    @Override
    public int encodedSize(SubmitQuizResponse value) {
      // With no modelled fields, the size is exactly the length of the kept unknown bytes, which
      // is what encode writes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SubmitQuizResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SubmitQuizResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes. Every tag reaches default, where
      // readUnknownField records it against the open token.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // The token from beginMessage must be passed back here. This closes the nested scope and
      // returns the bytes recorded in the loop.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SubmitQuizResponse redact(SubmitQuizResponse value) {
      // Clearing the unknown bytes removes everything this message holds, so the redacted value
      // equals new SubmitQuizResponse().
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
