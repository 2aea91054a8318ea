/*
 * Passes a response message through without interpreting it. Having no declared fields, it keeps
 * every decoded field as unknown-field bytes, and encode writes those same bytes out. The Builder
 * receives bytes from decode or newBuilder and build produces the instance, while equals and
 * hashCode look only at those bytes. redact empties them, and CREATOR parcels through the same
 * adapter.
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
 * The answer to SubmitOptionRequest. No caller reads or sets a field of it yet, so it carries none.
 */
public final class SubmitOptionResponse extends AndroidMessage<SubmitOptionResponse, SubmitOptionResponse.Builder> {
  public static final ProtoAdapter<SubmitOptionResponse> ADAPTER = new ProtoAdapter_SubmitOptionResponse();

  /**
   * Relies on ADAPTER being initialised first, which holds because ADAPTER is declared above.
   */
  public static final Parcelable.Creator<SubmitOptionResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public SubmitOptionResponse() {
    // No bytes, so this response encodes to nothing.
    this(ByteString.EMPTY);
  }

  public SubmitOptionResponse(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Carries the bytes across, so build() on an unmodified builder returns an equal response.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SubmitOptionResponse)) return false;
    SubmitOptionResponse o = (SubmitOptionResponse) other;
    // No declared fields exist, so the byte string is the whole comparison.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Cached in the inherited field on first use; zero means not yet computed.
    if (result == 0) {
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The empty builder makes replace act as an insert, so the text is always
    // "SubmitOptionResponse{}".
    return builder.replace(0, 2, "SubmitOptionResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SubmitOptionResponse, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public SubmitOptionResponse build() {
      return new SubmitOptionResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SubmitOptionResponse extends ProtoAdapter<SubmitOptionResponse> {
    public ProtoAdapter_SubmitOptionResponse() {
      // Length-delimited encoding lets this response be nested in another message as a length
      // prefix and its bytes.
      super(FieldEncoding.LENGTH_DELIMITED, SubmitOptionResponse.class);
    }

    @Override
    public int encodedSize(SubmitOptionResponse value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SubmitOptionResponse value) throws IOException {
      // Writes the stored bytes verbatim; their tags are already in them.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SubmitOptionResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // -1 marks the end of this message; each tag before it goes to default.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Hands the buffered fields to the builder; the token must be the one that beginMessage
      // returned.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SubmitOptionResponse redact(SubmitOptionResponse value) {
      Builder builder = value.newBuilder();
      // All content is unknown fields, so this yields an empty response.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
