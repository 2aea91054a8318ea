package edu.drariza.student.list;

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
 * A page of the room's user list; no caller reads a field of it yet.
 */
public final class GetUserListResponse extends AndroidMessage<GetUserListResponse, GetUserListResponse.Builder> {
  public static final ProtoAdapter<GetUserListResponse> ADAPTER = new ProtoAdapter_GetUserListResponse();

  public static final Parcelable.Creator<GetUserListResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public GetUserListResponse() {
    this(ByteString.EMPTY);
  }

  public GetUserListResponse(ByteString unknownFields) {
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
    if (!(other instanceof GetUserListResponse)) return false;
    GetUserListResponse o = (GetUserListResponse) other;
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
    return builder.replace(0, 2, "GetUserListResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetUserListResponse, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public GetUserListResponse build() {
      return new GetUserListResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetUserListResponse extends ProtoAdapter<GetUserListResponse> {
    public ProtoAdapter_GetUserListResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetUserListResponse.class);
    }

    @Override
    public int encodedSize(GetUserListResponse value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetUserListResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetUserListResponse decode(ProtoReader reader) throws IOException {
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
    public GetUserListResponse redact(GetUserListResponse value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
