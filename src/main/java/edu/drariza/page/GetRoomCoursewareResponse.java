/*
 * Holds a default courseware id and a list of Courseware messages as an immutable protobuf
 * message, converted by ADAPTER. Decoding starts a Builder with an empty id and an empty mutable
 * list, appends one Courseware for each tag-2 record, and lets build() pass the list to the
 * constructor through Internal.immutableCopyOf. newBuilder reverses this for edits. equals,
 * hashCode and toString read both fields together with, except for toString, the unknown bytes.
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
 * The coursewares of a room and the one shown first. Callers show no wire tags: fields are numbered in declaration order.
 */
public final class GetRoomCoursewareResponse extends AndroidMessage<GetRoomCoursewareResponse, GetRoomCoursewareResponse.Builder> {
  public static final ProtoAdapter<GetRoomCoursewareResponse> ADAPTER = new ProtoAdapter_GetRoomCoursewareResponse();

  public static final Parcelable.Creator<GetRoomCoursewareResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public static final String DEFAULT_DEFAULT_COURSEWARE_ID = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String default_courseware_id;

  @WireField(
      tag = 2,
      adapter = "edu.drariza.page.Courseware#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Courseware> courseware_list;

  public GetRoomCoursewareResponse(String default_courseware_id, List<Courseware> courseware_list) {
    this(default_courseware_id, courseware_list, ByteString.EMPTY);
  }

  public GetRoomCoursewareResponse(String default_courseware_id, List<Courseware> courseware_list, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.default_courseware_id = default_courseware_id;
    // The message keeps the result of Internal.immutableCopyOf, not the list the caller passed in.
    this.courseware_list = Internal.immutableCopyOf("courseware_list", courseware_list);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.default_courseware_id = default_courseware_id;
    builder.courseware_list = Internal.copyOf(courseware_list);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetRoomCoursewareResponse)) return false;
    GetRoomCoursewareResponse o = (GetRoomCoursewareResponse) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(default_courseware_id, o.default_courseware_id)
        && courseware_list.equals(o.courseware_list);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (default_courseware_id != null ? default_courseware_id.hashCode() : 0);
      result = result * 37 + courseware_list.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (default_courseware_id != null) builder.append(", default_courseware_id=").append(default_courseware_id);
    // An empty list is left out of the text, just as a null id is.
    if (!courseware_list.isEmpty()) builder.append(", courseware_list=").append(courseware_list);
    return builder.replace(0, 2, "GetRoomCoursewareResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetRoomCoursewareResponse, Builder> {
    public String default_courseware_id;

    public List<Courseware> courseware_list;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      default_courseware_id = DEFAULT_DEFAULT_COURSEWARE_ID;
      // An empty mutable list is what lets decode append straight to courseware_list, one element
      // per tag-2 record.
      courseware_list = Internal.newMutableList();
    }

    public Builder default_courseware_id(String default_courseware_id) {
      this.default_courseware_id = default_courseware_id;
      return this;
    }

    public Builder courseware_list(List<Courseware> courseware_list) {
      // This replaces the whole list rather than appending to it, after
      // Internal.checkElementsNotNull has looked over its elements.
      Internal.checkElementsNotNull(courseware_list);
      this.courseware_list = courseware_list;
      return this;
    }

    @Override
    public GetRoomCoursewareResponse build() {
      return new GetRoomCoursewareResponse(default_courseware_id, courseware_list, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetRoomCoursewareResponse extends ProtoAdapter<GetRoomCoursewareResponse> {
    public ProtoAdapter_GetRoomCoursewareResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetRoomCoursewareResponse.class);
    }

    @Override
    public int encodedSize(GetRoomCoursewareResponse value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.default_courseware_id)
          + Courseware.ADAPTER.asRepeated().encodedSizeWithTag(2, value.courseware_list)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetRoomCoursewareResponse value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.default_courseware_id);
      // Elements are written in list order, which decode keeps, so the order survives a round
      // trip.
      Courseware.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.courseware_list);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetRoomCoursewareResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 overwrites the earlier value, so the last default_courseware_id read
          // wins.
          case 1: builder.default_courseware_id(ProtoAdapter.STRING.decode(reader)); break;
          // Tag-2 records need not be next to each other in the input; every one is appended in
          // the order it is read.
          case 2: builder.courseware_list.add(Courseware.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Must follow the loop with the token from beginMessage; it returns the bytes of any tags
      // readUnknownField skipped.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetRoomCoursewareResponse redact(GetRoomCoursewareResponse value) {
      Builder builder = value.newBuilder();
      // The id and list elements are kept as they are; only this message's own unknown bytes are
      // cleared.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
