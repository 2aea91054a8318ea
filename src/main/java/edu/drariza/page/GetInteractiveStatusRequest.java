/*
 * Packs a 64-bit sequence id and three string ids into an immutable Wire message that can also be
 * parceled through CREATOR. The Builder starts every field at 0 or the empty string, and decode
 * fills such a Builder tag by tag, so a tag missing from the input yields the default rather than
 * null. Encoding writes seq_id as a varint and each id as a length-prefixed UTF-8 string, in tag
 * order, followed by any unknown bytes kept from decoding. equals and the cached hashCode cover
 * all four fields plus the unknown bytes, and redact strips only those bytes.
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
 * Asks for the interactive status of a page from a seq id on. Callers show no wire tags: fields are numbered in declaration order.
 */
public final class GetInteractiveStatusRequest extends AndroidMessage<GetInteractiveStatusRequest, GetInteractiveStatusRequest.Builder> {
  public static final ProtoAdapter<GetInteractiveStatusRequest> ADAPTER = new ProtoAdapter_GetInteractiveStatusRequest();

  public static final Parcelable.Creator<GetInteractiveStatusRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * Builder seeds its fields with these defaults. Only null is skipped on encode, so a default is
   * still written: seq_id 0 takes two bytes, and an empty id takes two bytes (tag plus zero
   * length).
   */
  public static final Long DEFAULT_SEQ_ID = 0L;

  public static final String DEFAULT_PAGE_ID = "";

  public static final String DEFAULT_ROOM_ID = "";

  public static final String DEFAULT_COURSEWARE_ID = "";

  /**
   * INT64 is a plain varint, so a negative seq_id costs ten value bytes while small positive ones
   * cost one.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long seq_id;

  /**
   * Tags here must match the case labels in decode and the tags in encode and encodedSize;
   * changing one alone breaks round trips.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String page_id;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String room_id;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String courseware_id;

  /**
   * Any argument may be null. A null field is left out of the encoding and decodes back as the
   * Builder default, not as null.
   */
  public GetInteractiveStatusRequest(Long seq_id, String page_id, String room_id, String courseware_id) {
    this(seq_id, page_id, room_id, courseware_id, ByteString.EMPTY);
  }

  /**
   * The values are stored unchecked, so empty or negative ids pass through unchanged.
   */
  public GetInteractiveStatusRequest(Long seq_id, String page_id, String room_id, String courseware_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.seq_id = seq_id;
    this.page_id = page_id;
    this.room_id = room_id;
    this.courseware_id = courseware_id;
  }

  /**
   * Copies all four fields and the unknown bytes, so an unchanged builder rebuilds an equal
   * request.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.seq_id = seq_id;
    builder.page_id = page_id;
    builder.room_id = room_id;
    builder.courseware_id = courseware_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetInteractiveStatusRequest)) return false;
    GetInteractiveStatusRequest o = (GetInteractiveStatusRequest) other;
    // Long and String compare by value, and the unknown bytes must also match exactly, so a null
    // field never equals one holding its default.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(seq_id, o.seq_id)
        && Internal.equals(page_id, o.page_id)
        && Internal.equals(room_id, o.room_id)
        && Internal.equals(courseware_id, o.courseware_id);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Example: with unknown-bytes hash h and seq_id = 5L (hash 5), this step gives h*37 + 5. Int
      // overflow simply wraps around.
      result = result * 37 + (seq_id != null ? seq_id.hashCode() : 0);
      result = result * 37 + (page_id != null ? page_id.hashCode() : 0);
      result = result * 37 + (room_id != null ? room_id.hashCode() : 0);
      result = result * 37 + (courseware_id != null ? courseware_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (seq_id != null) builder.append(", seq_id=").append(seq_id);
    if (page_id != null) builder.append(", page_id=").append(page_id);
    if (room_id != null) builder.append(", room_id=").append(room_id);
    if (courseware_id != null) builder.append(", courseware_id=").append(courseware_id);
    // Example: seq_id=3 and page_id "p" with the rest null gives
    // "GetInteractiveStatusRequest{seq_id=3, page_id=p}". Ids are printed unquoted, and with every
    // field null the result is "GetInteractiveStatusRequest{}".
    return builder.replace(0, 2, "GetInteractiveStatusRequest{").append('}').toString();
  }

  /**
   * decode uses this class, and callers can use it too. Its fields are public, so they can be set
   * directly without the fluent setters.
   */
  public static final class Builder extends Message.Builder<GetInteractiveStatusRequest, Builder> {
    public Long seq_id;

    public String page_id;

    public String room_id;

    public String courseware_id;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      seq_id = DEFAULT_SEQ_ID;
      page_id = DEFAULT_PAGE_ID;
      room_id = DEFAULT_ROOM_ID;
      courseware_id = DEFAULT_COURSEWARE_ID;
    }

    /**
     * Each setter returns this for chaining and accepts null, which overrides the default and
     * drops the field from the encoding.
     */
    public Builder seq_id(Long seq_id) {
      this.seq_id = seq_id;
      return this;
    }

    public Builder page_id(String page_id) {
      this.page_id = page_id;
      return this;
    }

    public Builder room_id(String room_id) {
      this.room_id = room_id;
      return this;
    }

    public Builder courseware_id(String courseware_id) {
      this.courseware_id = courseware_id;
      return this;
    }

    @Override
    public GetInteractiveStatusRequest build() {
      return new GetInteractiveStatusRequest(seq_id, page_id, room_id, courseware_id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetInteractiveStatusRequest extends ProtoAdapter<GetInteractiveStatusRequest> {
    public ProtoAdapter_GetInteractiveStatusRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetInteractiveStatusRequest.class);
    }

    @Override
    public int encodedSize(GetInteractiveStatusRequest value) {
      // Example: seq_id = 1 and page_id "ab" with the other two null measure (1+1) + (1+1+2) = 6
      // bytes. This must match what encode writes, because an enclosing message uses it as the
      // length prefix.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.seq_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.page_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.room_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.courseware_id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetInteractiveStatusRequest value) throws IOException {
      // Fields go out in tag order, then the unknown bytes are copied unchanged, so a tag this
      // class lacks survives a round trip.
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.seq_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.page_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.room_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.courseware_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetInteractiveStatusRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token bounds this message. nextTag returns -1 at the end, and the same token is needed
      // to close the message.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag overwrites the earlier value, so the last occurrence wins.
          case 1: builder.seq_id(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.page_id(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.room_id(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.courseware_id(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // A tag with no field here is buffered as unknown bytes instead of failing the decode.
            reader.readUnknownField(tag);
          }
        }
      }
      // This must follow the loop, because the reader returns the collected unknown bytes only
      // when the message is closed.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetInteractiveStatusRequest redact(GetInteractiveStatusRequest value) {
      // No field is marked redacted, so all four ids survive and only the unknown bytes are
      // removed.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
