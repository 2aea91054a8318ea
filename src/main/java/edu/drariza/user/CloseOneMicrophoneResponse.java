/*
 * Defines a protobuf message with no declared fields, so everything it carries is the
 * unknown-field bytes it was constructed or decoded with. Builder, newBuilder and the adapter pass
 * those bytes through untouched, and equals, hashCode and the encoded size depend on them alone.
 */
package edu.drariza.user;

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
 * The answer to CloseOneMicrophoneRequest; no caller reads a field of it.
 */
public final class CloseOneMicrophoneResponse extends AndroidMessage<CloseOneMicrophoneResponse, CloseOneMicrophoneResponse.Builder> {
  public static final ProtoAdapter<CloseOneMicrophoneResponse> ADAPTER = new ProtoAdapter_CloseOneMicrophoneResponse();

  public static final Parcelable.Creator<CloseOneMicrophoneResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * This no-argument form holds no bytes and encodes to zero bytes.
   */
  public CloseOneMicrophoneResponse() {
    this(ByteString.EMPTY);
  }

  public CloseOneMicrophoneResponse(ByteString unknownFields) {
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
    if (!(other instanceof CloseOneMicrophoneResponse)) return false;
    CloseOneMicrophoneResponse o = (CloseOneMicrophoneResponse) other;
    // With no fields, equality comes down to the unknown bytes, so two responses decoded from
    // empty input are equal.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // The cached hash is only the unknown bytes' hash. If that hash is 0, it is recomputed on
    // every call.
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
    // The builder stays empty, and replace clamps its end index to the length 0. The output is
    // always CloseOneMicrophoneResponse{}.
    return builder.replace(0, 2, "CloseOneMicrophoneResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CloseOneMicrophoneResponse, Builder> {
    /**
     * Absent scalar and enum fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public CloseOneMicrophoneResponse build() {
      // Whatever unknown bytes the builder gathered become the entire message.
      return new CloseOneMicrophoneResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CloseOneMicrophoneResponse extends ProtoAdapter<CloseOneMicrophoneResponse> {
    public ProtoAdapter_CloseOneMicrophoneResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, CloseOneMicrophoneResponse.class);
    }

    @Override
    public int encodedSize(CloseOneMicrophoneResponse value) {
      // The encoded size equals the unknown byte count, because no known field adds to it.
      return 
          value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CloseOneMicrophoneResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CloseOneMicrophoneResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // There is no case label, so each tag read takes the default branch and is kept among the
      // unknown bytes.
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
    public CloseOneMicrophoneResponse redact(CloseOneMicrophoneResponse value) {
      // Redaction removes all content, and the result equals new CloseOneMicrophoneResponse().
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
