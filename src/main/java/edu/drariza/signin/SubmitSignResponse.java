/*
 * Keeps nothing but the unknown-field bytes it was built or decoded with. Decode routes every tag
 * into those bytes, and encode and encodedSize pass them through unchanged. newBuilder and build
 * move the bytes between instance and Builder, so a copy made that way keeps them. equals and
 * hashCode look at those bytes alone.
 */
package edu.drariza.signin;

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
 * The answer to SubmitSignRequest. No caller reads or sets a field of it yet, so it carries none.
 */
public final class SubmitSignResponse extends AndroidMessage<SubmitSignResponse, SubmitSignResponse.Builder> {
  public static final ProtoAdapter<SubmitSignResponse> ADAPTER = new ProtoAdapter_SubmitSignResponse();

  /**
   * Parcelling goes through ADAPTER, so only the unknown bytes cross the parcel.
   */
  public static final Parcelable.Creator<SubmitSignResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * An instance made here has empty bytes; it encodes to nothing and equals any other empty
   * response.
   */
  public SubmitSignResponse() {
    this(ByteString.EMPTY);
  }

  public SubmitSignResponse(ByteString unknownFields) {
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
    if (!(other instanceof SubmitSignResponse)) return false;
    SubmitSignResponse o = (SubmitSignResponse) other;
    // Equality is byte equality of the unknown fields; the class check comes first, so a
    // SubmitSignRequest holding the same bytes is still unequal.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // The hash is computed once into the base class's field, with 0 meaning unset.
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
    // The StringBuilder stays empty, so the prefix is swapped in and the result is always
    // "SubmitSignResponse{}".
    return builder.replace(0, 2, "SubmitSignResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SubmitSignResponse, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public SubmitSignResponse build() {
      // The new instance takes whatever unknown bytes the builder has collected.
      return new SubmitSignResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SubmitSignResponse extends ProtoAdapter<SubmitSignResponse> {
    public ProtoAdapter_SubmitSignResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, SubmitSignResponse.class);
    }

    @Override
    public int encodedSize(SubmitSignResponse value) {
      // Equals the byte count that encode writes, since encode writes exactly these bytes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SubmitSignResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SubmitSignResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Every tag is skipped into the reader's buffer until -1 marks the end of this message.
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
    public SubmitSignResponse redact(SubmitSignResponse value) {
      Builder builder = value.newBuilder();
      // Gives a response with no unknown bytes, equal to new SubmitSignResponse().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
