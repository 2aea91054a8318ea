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
 * Answer to a ballot submit; no caller reads a field of it yet.
 */
public final class SubmitBallotResponse extends AndroidMessage<SubmitBallotResponse, SubmitBallotResponse.Builder> {
  public static final ProtoAdapter<SubmitBallotResponse> ADAPTER = new ProtoAdapter_SubmitBallotResponse();

  public static final Parcelable.Creator<SubmitBallotResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public SubmitBallotResponse() {
    this(ByteString.EMPTY);
  }

  public SubmitBallotResponse(ByteString unknownFields) {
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
    if (!(other instanceof SubmitBallotResponse)) return false;
    SubmitBallotResponse o = (SubmitBallotResponse) other;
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
    return builder.replace(0, 2, "SubmitBallotResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SubmitBallotResponse, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public SubmitBallotResponse build() {
      return new SubmitBallotResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SubmitBallotResponse extends ProtoAdapter<SubmitBallotResponse> {
    public ProtoAdapter_SubmitBallotResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, SubmitBallotResponse.class);
    }

    @Override
    public int encodedSize(SubmitBallotResponse value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SubmitBallotResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SubmitBallotResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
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
    public SubmitBallotResponse redact(SubmitBallotResponse value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
