/*
 * Stores the unknown-field bytes it was decoded or built with, and nothing more. decode buffers
 * every tag of the input into that byte string, and encode writes it out unchanged, so the content
 * round-trips intact. newBuilder and build copy the bytes between instance and Builder. equals,
 * hashCode and encodedSize read only those bytes.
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
 * The parameters of a data-collection upload. No caller reads or writes a field of it: it carries none (unknown fields pass through).
 */
public final class CreateUploadParamsResponse extends AndroidMessage<CreateUploadParamsResponse, CreateUploadParamsResponse.Builder> {
  public static final ProtoAdapter<CreateUploadParamsResponse> ADAPTER = new ProtoAdapter_CreateUploadParamsResponse();

  /**
   * Parcelling goes through ADAPTER, so a parcel carries only the unknown bytes.
   */
  public static final Parcelable.Creator<CreateUploadParamsResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * An empty response: encodedSize is 0 and it equals every other empty instance.
   */
  public CreateUploadParamsResponse() {
    this(ByteString.EMPTY);
  }

  public CreateUploadParamsResponse(ByteString unknownFields) {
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
    if (!(other instanceof CreateUploadParamsResponse)) return false;
    // After the type check, only the unknown bytes decide equality; a request holding the same
    // bytes is still unequal.
    return unknownFields().equals(((CreateUploadParamsResponse) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // Computed once into the base class's field; a hash of exactly 0 is recomputed on each call.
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
    // The builder is empty, so the result is always "CreateUploadParamsResponse{}".
    return builder.replace(0, 2, "CreateUploadParamsResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CreateUploadParamsResponse, Builder> {
    public Builder() {
    }

    @Override
    public CreateUploadParamsResponse build() {
      // Keeps whatever unknown bytes the builder has collected, from newBuilder or from decode.
      return new CreateUploadParamsResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CreateUploadParamsResponse extends ProtoAdapter<CreateUploadParamsResponse> {
    public ProtoAdapter_CreateUploadParamsResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, CreateUploadParamsResponse.class);
    }

    @Override
    public int encodedSize(CreateUploadParamsResponse value) {
      // The same count as the bytes encode writes: 20 unknown bytes report 20.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CreateUploadParamsResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CreateUploadParamsResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Every tag takes the default branch, so the loop only buffers fields until this message
      // ends.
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
    public CreateUploadParamsResponse redact(CreateUploadParamsResponse value) {
      Builder builder = value.newBuilder();
      // Removing the unknown bytes leaves nothing, so every redacted response is empty.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
