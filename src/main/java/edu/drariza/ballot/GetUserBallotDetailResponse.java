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
 * What the user chose in a ballot; no caller reads a field of it yet.
 */
public final class GetUserBallotDetailResponse extends AndroidMessage<GetUserBallotDetailResponse, GetUserBallotDetailResponse.Builder> {
  public static final ProtoAdapter<GetUserBallotDetailResponse> ADAPTER = new ProtoAdapter_GetUserBallotDetailResponse();

  public static final Parcelable.Creator<GetUserBallotDetailResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public GetUserBallotDetailResponse() {
    this(ByteString.EMPTY);
  }

  public GetUserBallotDetailResponse(ByteString unknownFields) {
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
    if (!(other instanceof GetUserBallotDetailResponse)) return false;
    GetUserBallotDetailResponse o = (GetUserBallotDetailResponse) other;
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
    return builder.replace(0, 2, "GetUserBallotDetailResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetUserBallotDetailResponse, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public GetUserBallotDetailResponse build() {
      return new GetUserBallotDetailResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetUserBallotDetailResponse extends ProtoAdapter<GetUserBallotDetailResponse> {
    public ProtoAdapter_GetUserBallotDetailResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetUserBallotDetailResponse.class);
    }

    @Override
    public int encodedSize(GetUserBallotDetailResponse value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetUserBallotDetailResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetUserBallotDetailResponse decode(ProtoReader reader) throws IOException {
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
    public GetUserBallotDetailResponse redact(GetUserBallotDetailResponse value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
