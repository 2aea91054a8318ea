/*
 * Holds one value, a byte string of unknown fields. Decode gathers every field of the input into
 * it, and encode writes it back as it is. encodedSize, equals and hashCode all depend on that one
 * value. newBuilder copies it into a Builder and build copies it out again; that is the only way
 * to get a changed copy.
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
 * Submits the user's sign-in. No caller reads or sets a field of it yet, so it carries none.
 */
public final class SubmitSignRequest extends AndroidMessage<SubmitSignRequest, SubmitSignRequest.Builder> {
  public static final ProtoAdapter<SubmitSignRequest> ADAPTER = new ProtoAdapter_SubmitSignRequest();

  /**
   * Parcelling goes through ADAPTER, so a parcel holds the unknown bytes and nothing else.
   */
  public static final Parcelable.Creator<SubmitSignRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * Starts with empty unknown fields, so encodedSize is 0 and encode writes no bytes.
   */
  public SubmitSignRequest() {
    this(ByteString.EMPTY);
  }

  public SubmitSignRequest(ByteString unknownFields) {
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
    if (!(other instanceof SubmitSignRequest)) return false;
    SubmitSignRequest o = (SubmitSignRequest) other;
    // Compares only the unknown bytes; two requests decoded from the same input compare equal.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // A 0 in the cached base-class field means "not yet computed".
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
    // No fields are appended, so the output is always "SubmitSignRequest{}".
    return builder.replace(0, 2, "SubmitSignRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SubmitSignRequest, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public SubmitSignRequest build() {
      // buildUnknownFields turns what the builder gathered into the instance's bytes; a fresh
      // builder gives an empty request.
      return new SubmitSignRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SubmitSignRequest extends ProtoAdapter<SubmitSignRequest> {
    public ProtoAdapter_SubmitSignRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, SubmitSignRequest.class);
    }

    @Override
    public int encodedSize(SubmitSignRequest value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SubmitSignRequest value) throws IOException {
      // Writes no tag or length of its own. When this message is nested, Wire's encodeWithTag
      // first writes the tag and a length taken from encodedSize.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SubmitSignRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // No case is declared, so each tag reaches the default branch and is buffered.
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
    public SubmitSignRequest redact(SubmitSignRequest value) {
      Builder builder = value.newBuilder();
      // With no declared fields, clearing the unknown bytes leaves an empty request.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
