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
 * The coursewares of a room; no caller reads a field of it yet.
 */
public final class GetRoomCoursewareResponse extends AndroidMessage<GetRoomCoursewareResponse, GetRoomCoursewareResponse.Builder> {
  public static final ProtoAdapter<GetRoomCoursewareResponse> ADAPTER = new ProtoAdapter_GetRoomCoursewareResponse();

  public static final Parcelable.Creator<GetRoomCoursewareResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public GetRoomCoursewareResponse() {
    this(ByteString.EMPTY);
  }

  public GetRoomCoursewareResponse(ByteString unknownFields) {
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
    if (!(other instanceof GetRoomCoursewareResponse)) return false;
    GetRoomCoursewareResponse o = (GetRoomCoursewareResponse) other;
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
    return builder.replace(0, 2, "GetRoomCoursewareResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetRoomCoursewareResponse, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public GetRoomCoursewareResponse build() {
      return new GetRoomCoursewareResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetRoomCoursewareResponse extends ProtoAdapter<GetRoomCoursewareResponse> {
    public ProtoAdapter_GetRoomCoursewareResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetRoomCoursewareResponse.class);
    }

    @Override
    public int encodedSize(GetRoomCoursewareResponse value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetRoomCoursewareResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetRoomCoursewareResponse decode(ProtoReader reader) throws IOException {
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
    public GetRoomCoursewareResponse redact(GetRoomCoursewareResponse value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
