/*
 * Defines a protobuf message with no known fields, so every byte it holds is kept as unknown
 * fields. Decoding stores each tag it meets and encoding writes those bytes back unchanged. equals
 * and hashCode compare only those bytes, so any two requests without unknown fields are equal.
 */
package edu.drariza.page;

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
 * Asks for the page's current message seq id. No caller reads or sets a field of it yet, so it carries none.
 */
public final class GetSeqIdRequest extends AndroidMessage<GetSeqIdRequest, GetSeqIdRequest.Builder> {
  public static final ProtoAdapter<GetSeqIdRequest> ADAPTER = new ProtoAdapter_GetSeqIdRequest();

  public static final Parcelable.Creator<GetSeqIdRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * A request made this way encodes to zero bytes.
   */
  public GetSeqIdRequest() {
    this(ByteString.EMPTY);
  }

  public GetSeqIdRequest(ByteString unknownFields) {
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
    if (!(other instanceof GetSeqIdRequest)) return false;
    GetSeqIdRequest o = (GetSeqIdRequest) other;
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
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
    // Nothing is ever appended, so replace clamps its end to length 0 and the result is
    // GetSeqIdRequest{} whatever unknown bytes are held.
    return builder.replace(0, 2, "GetSeqIdRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetSeqIdRequest, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public GetSeqIdRequest build() {
      return new GetSeqIdRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetSeqIdRequest extends ProtoAdapter<GetSeqIdRequest> {
    public ProtoAdapter_GetSeqIdRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetSeqIdRequest.class);
    }

    @Override
    public int encodedSize(GetSeqIdRequest value) {
      // With no known fields, the size is just the unknown bytes, and 0 for an empty request.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetSeqIdRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetSeqIdRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Every tag lands here, so data from a sender that sets fields round-trips through
          // decode and encode unchanged.
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetSeqIdRequest redact(GetSeqIdRequest value) {
      // With no known fields, clearing the unknown bytes leaves an empty request.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
