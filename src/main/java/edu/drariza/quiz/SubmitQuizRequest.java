/*
 * Holds a request message with no declared fields, so the data it carries is exactly the
 * unknown-field bytes read from the wire or copied in through the Builder. Decoding fills a
 * Builder, build wraps the bytes, and encode writes them back unchanged, giving a byte-for-byte
 * round trip. equals, hashCode, parceling via CREATOR and redact each use that one ByteString.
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
 * Submits a quiz. No caller reads or sets a field of it yet, so it carries none.
 */
public final class SubmitQuizRequest extends AndroidMessage<SubmitQuizRequest, SubmitQuizRequest.Builder> {
  public static final ProtoAdapter<SubmitQuizRequest> ADAPTER = new ProtoAdapter_SubmitQuizRequest();

  /**
   * Order matters here: static fields initialise top to bottom, and this one reads ADAPTER.
   */
  public static final Parcelable.Creator<SubmitQuizRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public SubmitQuizRequest() {
    // Empty content; such a request encodes to zero bytes.
    this(ByteString.EMPTY);
  }

  public SubmitQuizRequest(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Copies the current bytes so that rebuilding keeps them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SubmitQuizRequest)) return false;
    SubmitQuizRequest o = (SubmitQuizRequest) other;
    // Equality is byte equality of the stored fields, so the same fields in another order compare
    // unequal.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Zero marks the cache as unset, so the hash is stored on the first call.
    if (result == 0) {
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The output is always "SubmitQuizRequest{}", since the name is inserted into an empty
    // builder.
    return builder.replace(0, 2, "SubmitQuizRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SubmitQuizRequest, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public SubmitQuizRequest build() {
      return new SubmitQuizRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SubmitQuizRequest extends ProtoAdapter<SubmitQuizRequest> {
    public ProtoAdapter_SubmitQuizRequest() {
      // When nested as a field, this request is written as a length prefix followed by these
      // bytes.
      super(FieldEncoding.LENGTH_DELIMITED, SubmitQuizRequest.class);
    }

    @Override
    public int encodedSize(SubmitQuizRequest value) {
      // Matches encode: a request holding 6 unknown bytes reports 6.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SubmitQuizRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SubmitQuizRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // Opens this message for reading; the token is needed to close it after the loop.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            // No tag is recognised, so each is buffered unchanged.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SubmitQuizRequest redact(SubmitQuizRequest value) {
      Builder builder = value.newBuilder();
      // Leaves an empty request, equal to new SubmitQuizRequest().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
