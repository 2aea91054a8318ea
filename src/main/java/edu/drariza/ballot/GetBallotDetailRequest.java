/*
 * Wire message with no declared fields: it carries only the unknown fields it was built or decoded
 * with. Encoding writes those bytes back as they are, decoding keeps each tag it meets as unknown,
 * and CREATOR parcels it through ADAPTER.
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
 * Asks for a ballot; no caller sets a field of it yet.
 */
public final class GetBallotDetailRequest extends AndroidMessage<GetBallotDetailRequest, GetBallotDetailRequest.Builder> {
  public static final ProtoAdapter<GetBallotDetailRequest> ADAPTER = new ProtoAdapter_GetBallotDetailRequest();

  public static final Parcelable.Creator<GetBallotDetailRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public GetBallotDetailRequest() {
    // Made this way, the message encodes to zero bytes.
    this(ByteString.EMPTY);
  }

  public GetBallotDetailRequest(ByteString unknownFields) {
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
    if (!(other instanceof GetBallotDetailRequest)) return false;
    GetBallotDetailRequest o = (GetBallotDetailRequest) other;
    // Equality rests on the unknown bytes alone, so any two instances made by the no-argument
    // constructor are equal.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // The hash of the unknown bytes is cached in the base class's field and computed again only
      // while it is zero.
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Nothing is appended, so replace works on an empty buffer and clamps its end to the length.
    // The text is always "GetBallotDetailRequest{}", whatever unknown fields the message holds.
    return builder.replace(0, 2, "GetBallotDetailRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetBallotDetailRequest, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public GetBallotDetailRequest build() {
      return new GetBallotDetailRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetBallotDetailRequest extends ProtoAdapter<GetBallotDetailRequest> {
    public ProtoAdapter_GetBallotDetailRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetBallotDetailRequest.class);
    }

    @Override
    public int encodedSize(GetBallotDetailRequest value) {
      // The size is the unknown bytes alone, matching exactly what encode writes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetBallotDetailRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetBallotDetailRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // With no known tags the switch has only a default, so every field read is stored as
      // unknown. Fields this class does not declare therefore survive a decode followed by an
      // encode.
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
    public GetBallotDetailRequest redact(GetBallotDetailRequest value) {
      // Clearing the unknown fields leaves an empty message, equal to one made by the no-argument
      // constructor.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
