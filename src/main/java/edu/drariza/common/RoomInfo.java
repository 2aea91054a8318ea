/*
 * Defines the room message as nine tagged protobuf fields: teacher strings, three int64 times, a
 * repeated Section list, and the room's id and name. Values flow from the wire through the private
 * adapter into a Builder with preset defaults, and build then freezes the section list into an
 * immutable copy. newBuilder reverses this for edits, and equals, hashCode, toString and the
 * adapter all walk the same fields in tag order plus any unknown bytes. encodedSize and encode
 * must list the same fields and tags.
 */
package edu.drariza.common;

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
 * The room as entering it returns it: its id, its teacher, its schedule (seconds) and the sections of the lesson.
 */
public final class RoomInfo extends AndroidMessage<RoomInfo, RoomInfo.Builder> {
  /**
   * Shared by the base class, CREATOR and every nested encode of RoomInfo; it must stay declared
   * above CREATOR, which reads it during static initialisation.
   */
  public static final ProtoAdapter<RoomInfo> ADAPTER = new ProtoAdapter_RoomInfo();

  public static final Parcelable.Creator<RoomInfo> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public static final String DEFAULT_TEACHER_ID = "";

  public static final String DEFAULT_TEACHER_NAME = "";

  public static final String DEFAULT_TEACHER_AVATAR = "";

  public static final Long DEFAULT_SCHEDULED_BEGIN_TS = 0L;

  public static final Long DEFAULT_SCHEDULED_END_TS = 0L;

  public static final Long DEFAULT_REAL_BEGIN_TS = 0L;

  public static final String DEFAULT_ROOM_ID = "";

  public static final String DEFAULT_ROOM_NAME = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String teacher_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String teacher_name;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String teacher_avatar;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long scheduled_begin_ts;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long scheduled_end_ts;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long real_begin_ts;

  @WireField(
      tag = 7,
      adapter = "edu.drariza.common.Section#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Section> section_list;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String room_id;

  /**
   * The room's name (the gesture manager keeps it as the class name of its user info).
   */
  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String room_name;

  /**
   * Fills room_name with DEFAULT_ROOM_NAME and starts with no unknown fields, so a value built
   * here equals one from the full constructor given those two.
   */
  public RoomInfo(String teacher_id, String teacher_name, String teacher_avatar, Long scheduled_begin_ts, Long scheduled_end_ts, Long real_begin_ts, List<Section> section_list, String room_id) {
    this(teacher_id, teacher_name, teacher_avatar, scheduled_begin_ts, scheduled_end_ts, real_begin_ts, section_list, room_id, DEFAULT_ROOM_NAME, ByteString.EMPTY);
  }

  public RoomInfo(String teacher_id, String teacher_name, String teacher_avatar, Long scheduled_begin_ts, Long scheduled_end_ts, Long real_begin_ts, List<Section> section_list, String room_id, String room_name, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.teacher_id = teacher_id;
    this.teacher_name = teacher_name;
    this.teacher_avatar = teacher_avatar;
    this.scheduled_begin_ts = scheduled_begin_ts;
    this.scheduled_end_ts = scheduled_end_ts;
    this.real_begin_ts = real_begin_ts;
    // Stores an immutable copy, so later changes to the caller's or a builder's list never reach
    // this message; the rest of the class reads section_list without a null check.
    this.section_list = Internal.immutableCopyOf("section_list", section_list);
    this.room_id = room_id;
    this.room_name = room_name;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.teacher_id = teacher_id;
    builder.teacher_name = teacher_name;
    builder.teacher_avatar = teacher_avatar;
    builder.scheduled_begin_ts = scheduled_begin_ts;
    builder.scheduled_end_ts = scheduled_end_ts;
    builder.real_begin_ts = real_begin_ts;
    // A mutable copy, so adding to the builder's list leaves this message's immutable list
    // untouched.
    builder.section_list = Internal.copyOf("section_list", section_list);
    builder.room_id = room_id;
    builder.room_name = room_name;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RoomInfo)) return false;
    RoomInfo o = (RoomInfo) other;
    // Internal.equals treats two nulls as equal, so an unset field matches only another unset
    // field; section_list needs no such guard.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(teacher_id, o.teacher_id)
        && Internal.equals(teacher_name, o.teacher_name)
        && Internal.equals(teacher_avatar, o.teacher_avatar)
        && Internal.equals(scheduled_begin_ts, o.scheduled_begin_ts)
        && Internal.equals(scheduled_end_ts, o.scheduled_end_ts)
        && Internal.equals(real_begin_ts, o.real_begin_ts)
        && section_list.equals(o.section_list)
        && Internal.equals(room_id, o.room_id)
        && Internal.equals(room_name, o.room_name);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Starts from the unknown-field hash and folds in each field in tag order as result*37+h,
      // with null contributing 0, so changing the order changes every hash. A result of 0 is
      // recomputed each call, since 0 means not cached.
      result = unknownFields().hashCode();
      result = result * 37 + (teacher_id != null ? teacher_id.hashCode() : 0);
      result = result * 37 + (teacher_name != null ? teacher_name.hashCode() : 0);
      result = result * 37 + (teacher_avatar != null ? teacher_avatar.hashCode() : 0);
      result = result * 37 + (scheduled_begin_ts != null ? scheduled_begin_ts.hashCode() : 0);
      result = result * 37 + (scheduled_end_ts != null ? scheduled_end_ts.hashCode() : 0);
      result = result * 37 + (real_begin_ts != null ? real_begin_ts.hashCode() : 0);
      result = result * 37 + section_list.hashCode();
      result = result * 37 + (room_id != null ? room_id.hashCode() : 0);
      result = result * 37 + (room_name != null ? room_name.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field adds a leading separator that replace later overwrites: with only room_id
    // set to "r1" and the rest null, ", room_id=r1" becomes RoomInfo{room_id=r1}.
    if (teacher_id != null) builder.append(", teacher_id=").append(teacher_id);
    if (teacher_name != null) builder.append(", teacher_name=").append(teacher_name);
    if (teacher_avatar != null) builder.append(", teacher_avatar=").append(teacher_avatar);
    if (scheduled_begin_ts != null) builder.append(", scheduled_begin_ts=").append(scheduled_begin_ts);
    if (scheduled_end_ts != null) builder.append(", scheduled_end_ts=").append(scheduled_end_ts);
    if (real_begin_ts != null) builder.append(", real_begin_ts=").append(real_begin_ts);
    // Only the list is skipped when empty; scalars are skipped only when null, so builder defaults
    // still print, e.g. scheduled_begin_ts=0.
    if (!section_list.isEmpty()) builder.append(", section_list=").append(section_list);
    if (room_id != null) builder.append(", room_id=").append(room_id);
    if (room_name != null) builder.append(", room_name=").append(room_name);
    return builder.replace(0, 2, "RoomInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<RoomInfo, Builder> {
    public String teacher_id;

    public String teacher_name;

    public String teacher_avatar;

    public Long scheduled_begin_ts;

    public Long scheduled_end_ts;

    public Long real_begin_ts;

    public List<Section> section_list;

    public String room_id;

    public String room_name;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      teacher_id = DEFAULT_TEACHER_ID;
      teacher_name = DEFAULT_TEACHER_NAME;
      teacher_avatar = DEFAULT_TEACHER_AVATAR;
      scheduled_begin_ts = DEFAULT_SCHEDULED_BEGIN_TS;
      scheduled_end_ts = DEFAULT_SCHEDULED_END_TS;
      real_begin_ts = DEFAULT_REAL_BEGIN_TS;
      // A fresh mutable list, so decode can append sections to it directly.
      section_list = Internal.newMutableList();
      room_id = DEFAULT_ROOM_ID;
      room_name = DEFAULT_ROOM_NAME;
    }

    public Builder teacher_id(String teacher_id) {
      this.teacher_id = teacher_id;
      return this;
    }

    public Builder teacher_name(String teacher_name) {
      this.teacher_name = teacher_name;
      return this;
    }

    public Builder teacher_avatar(String teacher_avatar) {
      this.teacher_avatar = teacher_avatar;
      return this;
    }

    public Builder scheduled_begin_ts(Long scheduled_begin_ts) {
      this.scheduled_begin_ts = scheduled_begin_ts;
      return this;
    }

    public Builder scheduled_end_ts(Long scheduled_end_ts) {
      this.scheduled_end_ts = scheduled_end_ts;
      return this;
    }

    public Builder real_begin_ts(Long real_begin_ts) {
      this.real_begin_ts = real_begin_ts;
      return this;
    }

    public Builder section_list(List<Section> section_list) {
      // Rejects a list with null elements but keeps the caller's list itself until build copies
      // it, so edits to that list before build still count.
      Internal.checkElementsNotNull(section_list);
      this.section_list = section_list;
      return this;
    }

    public Builder room_id(String room_id) {
      this.room_id = room_id;
      return this;
    }

    public Builder room_name(String room_name) {
      this.room_name = room_name;
      return this;
    }

    @Override
    public RoomInfo build() {
      // Passes the builder's list to the full constructor, which copies it; the builder can be
      // reused afterwards without affecting this message.
      return new RoomInfo(teacher_id, teacher_name, teacher_avatar, scheduled_begin_ts, scheduled_end_ts, real_begin_ts, section_list, room_id, room_name, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_RoomInfo extends ProtoAdapter<RoomInfo> {
    public ProtoAdapter_RoomInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, RoomInfo.class);
    }

    @Override
    public int encodedSize(RoomInfo value) {
      // Each term is the size of one field with its tag; null fields add 0 and each element of
      // section_list counts with its own tag and length. This must match encode field for field,
      // since an outer message writes this total as the length prefix.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.teacher_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.teacher_name)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.teacher_avatar)
          + ProtoAdapter.INT64.encodedSizeWithTag(4, value.scheduled_begin_ts)
          + ProtoAdapter.INT64.encodedSizeWithTag(5, value.scheduled_end_ts)
          + ProtoAdapter.INT64.encodedSizeWithTag(6, value.real_begin_ts)
          + Section.ADAPTER.asRepeated().encodedSizeWithTag(7, value.section_list)
          + ProtoAdapter.STRING.encodedSizeWithTag(8, value.room_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(9, value.room_name)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RoomInfo value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.teacher_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.teacher_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.teacher_avatar);
      // A non-null time is written even when it is 0: 0L costs two bytes, one tag and one varint,
      // while a negative value like -1 takes ten varint bytes plus its tag.
      ProtoAdapter.INT64.encodeWithTag(writer, 4, value.scheduled_begin_ts);
      ProtoAdapter.INT64.encodeWithTag(writer, 5, value.scheduled_end_ts);
      ProtoAdapter.INT64.encodeWithTag(writer, 6, value.real_begin_ts);
      // Writes one tag-7 record per Section in list order; an empty list writes nothing.
      Section.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.section_list);
      ProtoAdapter.STRING.encodeWithTag(writer, 8, value.room_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 9, value.room_name);
      // Unknown bytes go last, after all known fields, so a round trip moves them behind fields
      // that followed them on the wire.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RoomInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A scalar tag seen twice keeps the last value, as each setter overwrites.
          case 1: builder.teacher_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.teacher_name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.teacher_avatar(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.scheduled_begin_ts(ProtoAdapter.INT64.decode(reader)); break;
          case 5: builder.scheduled_end_ts(ProtoAdapter.INT64.decode(reader)); break;
          case 6: builder.real_begin_ts(ProtoAdapter.INT64.decode(reader)); break;
          // Appends directly to the builder's preset mutable list, so repeated tag-7 records keep
          // their wire order.
          case 7: builder.section_list.add(Section.ADAPTER.decode(reader)); break;
          case 8: builder.room_id(ProtoAdapter.STRING.decode(reader)); break;
          case 9: builder.room_name(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // The token from beginMessage closes this message and returns the bytes of tags the switch
      // did not know.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public RoomInfo redact(RoomInfo value) {
      Builder builder = value.newBuilder();
      // Only unknown fields are removed; every declared field, including each Section, is kept as
      // it was.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
