/*
 * Holds a byte string of unknown fields and nothing else. decode gathers the input's tags into it,
 * and encode emits it unchanged, so bytes from a peer survive a decode and encode round trip.
 * newBuilder and build copy the string between instance and Builder. equals, hashCode and
 * encodedSize all depend only on it.
 */
package edu.drariza.stage;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Asks for the parameters of a data-collection upload. No caller reads or writes a field of it: it carries none (unknown fields pass through).
 */
public final class CreateUploadParamsRequest extends AndroidMessage<CreateUploadParamsRequest, CreateUploadParamsRequest.Builder> {
  public static final ProtoAdapter<CreateUploadParamsRequest> ADAPTER = new ProtoAdapter_CreateUploadParamsRequest();

  /**
   * A parcel carries the ADAPTER encoding, which here is only the unknown bytes.
   */
  public static final Parcelable.Creator<CreateUploadParamsRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * With empty unknown fields, encodedSize is 0 and encode writes nothing.
   */
  public CreateUploadParamsRequest() {
    this(ByteString.EMPTY);
  }

  public CreateUploadParamsRequest(ByteString unknownFields) {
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
    if (!(other instanceof CreateUploadParamsRequest)) return false;
    // Equal only to another CreateUploadParamsRequest with identical unknown bytes; the empty case
    // compares equal.
    return unknownFields().equals(((CreateUploadParamsRequest) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // The base-class cache stores the hash once; 0 is treated as "not computed".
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
    // No field text is added, so the output is always "CreateUploadParamsRequest{}" whatever bytes
    // are held.
    return builder.replace(0, 2, "CreateUploadParamsRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CreateUploadParamsRequest, Builder> {
    public Builder() {
    }

    @Override
    public CreateUploadParamsRequest build() {
      // Turns the builder's gathered unknown bytes into the new instance; a fresh builder gives an
      // empty request.
      return new CreateUploadParamsRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CreateUploadParamsRequest extends ProtoAdapter<CreateUploadParamsRequest> {
    public ProtoAdapter_CreateUploadParamsRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, CreateUploadParamsRequest.class);
    }

    @Override
    public int encodedSize(CreateUploadParamsRequest value) {
      // Used by encodeWithTag for the length prefix when this message is nested, so it must equal
      // what encode writes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CreateUploadParamsRequest value) throws IOException {
      // The body is just the raw unknown bytes, in the order decode gathered them.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CreateUploadParamsRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // No case matches any tag, so each tag is skipped and buffered until -1.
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
    public CreateUploadParamsRequest redact(CreateUploadParamsRequest value) {
      Builder builder = value.newBuilder();
      // Clearing the unknown bytes leaves an empty request, equal to new
      // CreateUploadParamsRequest().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
