/*
 * An empty protobuf message handled through Wire. It declares no fields, so every tag it reads is
 * kept as unknown bytes and written back unchanged. The nested adapter parses and writes the
 * message, and the Builder collects those bytes during decode. CREATOR reuses the same adapter to
 * move the message through Android parcels. Equality, hashing and redaction all work only on the
 * unknown-field bytes.
 */
package edu.drariza.ballot;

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
 * A ballot; no caller reads a field of it yet.
 */
public final class GetBallotDetailResponse extends AndroidMessage<GetBallotDetailResponse, GetBallotDetailResponse.Builder> {
  /**
   * This single shared adapter is used by CREATOR and by both constructors. It is declared before
   * CREATOR so that it is already set when AndroidMessage.newCreator receives it during static
   * initialization.
   */
  public static final ProtoAdapter<GetBallotDetailResponse> ADAPTER = new ProtoAdapter_GetBallotDetailResponse();

  public static final Parcelable.Creator<GetBallotDetailResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * The no-argument form builds a message with no unknown bytes, so it equals every other instance
   * built that way.
   */
  public GetBallotDetailResponse() {
    this(ByteString.EMPTY);
  }

  public GetBallotDetailResponse(ByteString unknownFields) {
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
    if (!(other instanceof GetBallotDetailResponse)) return false;
    GetBallotDetailResponse o = (GetBallotDetailResponse) other;
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // hashCode is the cache inherited from the Wire message, and 0 means it has not been computed
    // yet. A message whose real hash is 0 therefore recomputes it on every call.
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
    // Nothing is appended first, so the builder is empty. replace(0, 2, ...) then simply inserts
    // the prefix, and the result is GetBallotDetailResponse{}.
    return builder.replace(0, 2, "GetBallotDetailResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetBallotDetailResponse, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public GetBallotDetailResponse build() {
      return new GetBallotDetailResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetBallotDetailResponse extends ProtoAdapter<GetBallotDetailResponse> {
    public ProtoAdapter_GetBallotDetailResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetBallotDetailResponse.class);
    }

    @Override
    public int encodedSize(GetBallotDetailResponse value) {
      // This must match exactly the bytes that encode writes. Both count only the unknown fields.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetBallotDetailResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetBallotDetailResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. Every tag falls through to default, so the
      // reader records it as an unknown field.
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
    public GetBallotDetailResponse redact(GetBallotDetailResponse value) {
      // The only thing redaction can remove is the unknown fields, so the result always equals new
      // GetBallotDetailResponse().
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
