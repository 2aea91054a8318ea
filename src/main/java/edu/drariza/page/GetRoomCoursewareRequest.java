/*
 * Carries one room id string as an immutable protobuf message, converted to and from bytes by
 * ADAPTER. Decoding fills a Builder whose room_id starts as the empty string, so a decoded request
 * never has a null room_id, and build() passes that value and any kept unknown bytes to the
 * constructor. newBuilder copies both back for edits, and equals and hashCode count the unknown
 * bytes as well as room_id.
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
 * Asks for the coursewares of a room. Callers show no wire tags: fields are numbered in declaration order.
 */
public final class GetRoomCoursewareRequest extends AndroidMessage<GetRoomCoursewareRequest, GetRoomCoursewareRequest.Builder> {
  public static final ProtoAdapter<GetRoomCoursewareRequest> ADAPTER = new ProtoAdapter_GetRoomCoursewareRequest();

  /**
   * Parcel round trips go through ADAPTER, so ADAPTER has to be initialised first, which its place
   * above this line ensures.
   */
  public static final Parcelable.Creator<GetRoomCoursewareRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public static final String DEFAULT_ROOM_ID = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String room_id;

  public GetRoomCoursewareRequest(String room_id) {
    this(room_id, ByteString.EMPTY);
  }

  public GetRoomCoursewareRequest(String room_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.room_id = room_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.room_id = room_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetRoomCoursewareRequest)) return false;
    GetRoomCoursewareRequest o = (GetRoomCoursewareRequest) other;
    // Two requests with the same room_id but different unknown bytes are not equal, and their
    // hashes usually differ too.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(room_id, o.room_id);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (room_id != null ? room_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (room_id != null) builder.append(", room_id=").append(room_id);
    // With room_id null nothing is appended. replace on the empty builder clamps its end to length
    // 0 and yields GetRoomCoursewareRequest{}.
    return builder.replace(0, 2, "GetRoomCoursewareRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetRoomCoursewareRequest, Builder> {
    public String room_id;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      room_id = DEFAULT_ROOM_ID;
    }

    public Builder room_id(String room_id) {
      this.room_id = room_id;
      return this;
    }

    @Override
    public GetRoomCoursewareRequest build() {
      return new GetRoomCoursewareRequest(room_id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetRoomCoursewareRequest extends ProtoAdapter<GetRoomCoursewareRequest> {
    public ProtoAdapter_GetRoomCoursewareRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetRoomCoursewareRequest.class);
    }

    @Override
    public int encodedSize(GetRoomCoursewareRequest value) {
      // A string costs a tag byte, a length varint and its UTF-8 bytes, so "abc" gives 1 + 1 + 3 =
      // 5. An empty room_id still costs 2, and only null costs 0.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.room_id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetRoomCoursewareRequest value) throws IOException {
      // A null room_id is skipped, so such a request encodes to its unknown bytes alone and
      // decodes back with room_id "".
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.room_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetRoomCoursewareRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 appears more than once, each occurrence overwrites the last, so the final
          // room_id in the input wins.
          case 1: builder.room_id(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Any other tag is read past but kept, to be returned by endMessageAndGetUnknownFields
            // once the loop ends.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetRoomCoursewareRequest redact(GetRoomCoursewareRequest value) {
      // room_id survives; only the unknown bytes are cleared.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
