/*
 * Describes a request for one page of a room's users: room_id as a string at tag 1, then limit and
 * offset as int32 at tags 2 and 3. The message is immutable and parcelable. Builder starts from
 * the DEFAULT_ values, so anything absent from decoded bytes reads as those rather than null.
 * ADAPTER writes non-null fields in tag order followed by retained unknown bytes, and decode
 * accepts tags in any order, the last occurrence of a repeated tag winning.
 */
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
 * Asks the room for one page of its users (fields as the user list repository sets them; numbered in that order).
 */
public final class GetUserListRequest extends AndroidMessage<GetUserListRequest, GetUserListRequest.Builder> {
  public static final ProtoAdapter<GetUserListRequest> ADAPTER = new ProtoAdapter_GetUserListRequest();

  /**
   * Unparcels by decoding through ADAPTER, so the parcel holds the encoded message bytes.
   */
  public static final Parcelable.Creator<GetUserListRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * Builder starts room_id from this, so bytes lacking tag 1 decode to it rather than null.
   */
  public static final String DEFAULT_ROOM_ID = "";

  public static final Integer DEFAULT_LIMIT = 0;

  public static final Integer DEFAULT_OFFSET = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String room_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer limit;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer offset;

  /**
   * Fields are stored as given, null included; a null here is left out of encoding and toString,
   * whereas the Builder path starts each field from its default.
   */
  public GetUserListRequest(String room_id, Integer limit, Integer offset) {
    this(room_id, limit, offset, ByteString.EMPTY);
  }

  public GetUserListRequest(String room_id, Integer limit, Integer offset, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.room_id = room_id;
    this.limit = limit;
    this.offset = offset;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.room_id = room_id;
    builder.limit = limit;
    builder.offset = offset;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetUserListRequest)) return false;
    GetUserListRequest o = (GetUserListRequest) other;
    // Unknown fields take part in equality, so two requests with the same room, limit and offset
    // differ if one was decoded with extra tags.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(room_id, o.room_id)
        && Internal.equals(limit, o.limit)
        && Internal.equals(offset, o.offset);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field's hash or 0 for null, so field order
      // matters: limit 20, offset 40 hashes differently from limit 40, offset 20.
      result = result * 37 + (room_id != null ? room_id.hashCode() : 0);
      result = result * 37 + (limit != null ? limit.hashCode() : 0);
      result = result * 37 + (offset != null ? offset.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (room_id != null) builder.append(", room_id=").append(room_id);
    if (limit != null) builder.append(", limit=").append(limit);
    if (offset != null) builder.append(", offset=").append(offset);
    // A request for room r1 with limit 20 and offset 40 prints as GetUserListRequest{room_id=r1,
    // limit=20, offset=40}.
    return builder.replace(0, 2, "GetUserListRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetUserListRequest, Builder> {
    public String room_id;

    public Integer limit;

    public Integer offset;

    /**
     * Absent scalar and enum fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      room_id = DEFAULT_ROOM_ID;
      limit = DEFAULT_LIMIT;
      offset = DEFAULT_OFFSET;
    }

    public Builder room_id(String room_id) {
      this.room_id = room_id;
      return this;
    }

    public Builder limit(Integer limit) {
      this.limit = limit;
      return this;
    }

    public Builder offset(Integer offset) {
      this.offset = offset;
      return this;
    }

    @Override
    public GetUserListRequest build() {
      return new GetUserListRequest(room_id, limit, offset, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetUserListRequest extends ProtoAdapter<GetUserListRequest> {
    public ProtoAdapter_GetUserListRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetUserListRequest.class);
    }

    @Override
    public int encodedSize(GetUserListRequest value) {
      // For room_id "abc", limit 20, offset 0 the size is 5 + 2 + 2 = 9 bytes: the string costs a
      // key byte, a length byte and three UTF-8 bytes, and each int32 below 128 costs a key byte
      // and one value byte. Offset 0 still counts, as only null is skipped.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.room_id)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.limit)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.offset)
          +
          value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetUserListRequest value) throws IOException {
      // The write order here must match the sum in encodedSize, since the caller sizes the nested
      // frame from it.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.room_id);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.limit);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.offset);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetUserListRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // The string adapter reads a length varint and then that many UTF-8 bytes.
          case 1: builder.room_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.limit(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.offset(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // Fields with any other tag are skipped over and kept by the reader, not dropped.
            reader.readUnknownField(tag);
          }
        }
      }
      // Runs after the loop with the token from beginMessage, closing the nested frame and
      // collecting the skipped fields.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetUserListRequest redact(GetUserListRequest value) {
      // room_id, limit and offset are kept as they are; only unknown fields are cleared.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
