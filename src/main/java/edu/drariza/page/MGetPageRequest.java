/*
 * Carries a request that names a room, a courseware and any number of page ids, and converts it
 * between objects, protobuf wire bytes and Android parcels. A Builder gathers the values, from a
 * caller or from the adapter's decode loop. build() turns them and any unrecognised bytes into an
 * immutable message. equals, hashCode and toString use page_ids without a null check, so the code
 * relies on that list being non-null; the builder starts it as an empty mutable list.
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
import java.util.List;

import okio.ByteString;

/**
 * Asks for some pages of a courseware in a room by their ids. Callers show no wire tags: fields are numbered in declaration order.
 */
public final class MGetPageRequest extends AndroidMessage<MGetPageRequest, MGetPageRequest.Builder> {
  public static final ProtoAdapter<MGetPageRequest> ADAPTER = new ProtoAdapter_MGetPageRequest();

  public static final Parcelable.Creator<MGetPageRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public static final String DEFAULT_ROOM_ID = "";

  public static final String DEFAULT_COURSEWARE_ID = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String room_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String courseware_id;

  /**
   * Repeated: each id goes on the wire as its own tag-3 entry in list order, and an empty list
   * writes nothing.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> page_ids;

  public MGetPageRequest(String room_id, String courseware_id, List<String> page_ids) {
    this(room_id, courseware_id, page_ids, ByteString.EMPTY);
  }

  public MGetPageRequest(String room_id, String courseware_id, List<String> page_ids, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.room_id = room_id;
    this.courseware_id = courseware_id;
    this.page_ids = Internal.immutableCopyOf("page_ids", page_ids);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.room_id = room_id;
    builder.courseware_id = courseware_id;
    builder.page_ids = Internal.copyOf(page_ids);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MGetPageRequest)) return false;
    MGetPageRequest o = (MGetPageRequest) other;
    // Lists compare element by element in order, so the same ids in another order make two
    // requests unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(room_id, o.room_id)
        && Internal.equals(courseware_id, o.courseware_id)
        && page_ids.equals(o.page_ids);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (room_id != null ? room_id.hashCode() : 0);
      result = result * 37 + (courseware_id != null ? courseware_id.hashCode() : 0);
      // List hashCode depends on order, and an empty list hashes to 1.
      result = result * 37 + page_ids.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (room_id != null) builder.append(", room_id=").append(room_id);
    if (courseware_id != null) builder.append(", courseware_id=").append(courseware_id);
    // An empty id list is left out entirely, so a request with no ids prints as
    // "MGetPageRequest{room_id=..., courseware_id=...}".
    if (!page_ids.isEmpty()) builder.append(", page_ids=").append(page_ids);
    return builder.replace(0, 2, "MGetPageRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<MGetPageRequest, Builder> {
    public String room_id;

    public String courseware_id;

    /**
     * Must stay mutable, because decode appends to it directly rather than through the setter.
     */
    public List<String> page_ids;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      room_id = DEFAULT_ROOM_ID;
      courseware_id = DEFAULT_COURSEWARE_ID;
      page_ids = Internal.newMutableList();
    }

    public Builder room_id(String room_id) {
      this.room_id = room_id;
      return this;
    }

    public Builder courseware_id(String courseware_id) {
      this.courseware_id = courseware_id;
      return this;
    }

    /**
     * After the element check, the caller's list itself is kept, so changing that list before
     * build() changes the request.
     */
    public Builder page_ids(List<String> page_ids) {
      Internal.checkElementsNotNull(page_ids);
      this.page_ids = page_ids;
      return this;
    }

    @Override
    public MGetPageRequest build() {
      return new MGetPageRequest(room_id, courseware_id, page_ids, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_MGetPageRequest extends ProtoAdapter<MGetPageRequest> {
    public ProtoAdapter_MGetPageRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, MGetPageRequest.class);
    }

    @Override
    public int encodedSize(MGetPageRequest value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.room_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.courseware_id)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.page_ids)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, MGetPageRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.room_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.courseware_id);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.page_ids);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public MGetPageRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.room_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.courseware_id(ProtoAdapter.STRING.decode(reader)); break;
          // Each tag-3 entry appends one id, so ids keep their wire order and duplicates are kept.
          case 3: builder.page_ids.add(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Adds the skipped tags collected by the reader; build() then passes them to the message.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public MGetPageRequest redact(MGetPageRequest value) {
      // Keeps the room, courseware and every id, and drops only the unknown bytes.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
