/*
 * Holds one room data upload as an immutable Wire protobuf message: two strings, five enums, two
 * INT64 timestamps, a nested RoomDataEquipmentStatus and two repeated lists of VideoDuration and
 * RTCStatus, under tags 1 to 12. The Builder starts scalars and enums at their DEFAULT_ constants
 * and the lists empty; decode then overwrites or appends per tag, so only equipment_status can be
 * null in a decoded message. An unrecognised enum number is kept as an unknown field, as is any
 * unrecognised tag, and encode writes everything back in tag order followed by those bytes. redact
 * walks into the nested message and every list element.
 */
package edu.drariza.room;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import edu.drariza.common.ClientType;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

/**
 * The room data the client uploads on entering, leaving and each heartbeat of a room (its statistics service). Callers show no wire tags: fields are numbered in declaration order.
 */
public final class RoomDataUploadRequest extends AndroidMessage<RoomDataUploadRequest, RoomDataUploadRequest.Builder> {
  public static final ProtoAdapter<RoomDataUploadRequest> ADAPTER = new ProtoAdapter_RoomDataUploadRequest();

  public static final Parcelable.Creator<RoomDataUploadRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * String defaults are the empty string, so an absent room or user id decodes as "" and not as
   * null.
   */
  public static final String DEFAULT_ROOM_ID = "";

  public static final String DEFAULT_USER_ID = "";

  public static final RoomDataUploadType DEFAULT_UPLOAD_TYPE = RoomDataUploadType.RoomDataUploadTypeUnknown;

  public static final RoomDataRoleType DEFAULT_USER_ROLE = RoomDataRoleType.RoomDataRoleTypeUnknown;

  public static final RoomDataEventType DEFAULT_EVENT_TYPE = RoomDataEventType.RoomDataEventTypeUnknown;

  /**
   * Both timestamps default to 0, so a decoded message cannot tell an absent timestamp from one
   * sent as 0.
   */
  public static final Long DEFAULT_CURRENT_TIMESTAMP = 0L;

  public static final Long DEFAULT_LAST_TIMESTAMP = 0L;

  public static final RoomDataOnlineStatusType DEFAULT_ONLINE_STATUS = RoomDataOnlineStatusType.RoomDataOnlineStatusTypeUnknown;

  public static final ClientType DEFAULT_CLIENT_TYPE = ClientType.ClientTypeUnknown;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String room_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String user_id;

  @WireField(
      tag = 3,
      adapter = "edu.drariza.room.RoomDataUploadType#ADAPTER"
  )
  public final RoomDataUploadType upload_type;

  @WireField(
      tag = 4,
      adapter = "edu.drariza.room.RoomDataRoleType#ADAPTER"
  )
  public final RoomDataRoleType user_role;

  @WireField(
      tag = 5,
      adapter = "edu.drariza.room.RoomDataEventType#ADAPTER"
  )
  public final RoomDataEventType event_type;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long current_timestamp;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long last_timestamp;

  /**
   * The only singular message field, and the only field without a default, so it stays null when
   * tag 8 is absent.
   */
  @WireField(
      tag = 8,
      adapter = "edu.drariza.room.RoomDataEquipmentStatus#ADAPTER"
  )
  public final RoomDataEquipmentStatus equipment_status;

  @WireField(
      tag = 9,
      adapter = "edu.drariza.room.RoomDataOnlineStatusType#ADAPTER"
  )
  public final RoomDataOnlineStatusType online_status;

  @WireField(
      tag = 10,
      adapter = "edu.drariza.common.ClientType#ADAPTER"
  )
  public final ClientType client_type;

  /**
   * A repeated field: every element is written as its own tag-11 record, and an absent tag leaves
   * the list empty rather than null.
   */
  @WireField(
      tag = 11,
      adapter = "edu.drariza.room.VideoDuration#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<VideoDuration> video_duration_list;

  @WireField(
      tag = 12,
      adapter = "edu.drariza.room.RTCStatus#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<RTCStatus> rtc_status_list;

  public RoomDataUploadRequest(String room_id, String user_id, RoomDataUploadType upload_type, RoomDataRoleType user_role, RoomDataEventType event_type, Long current_timestamp, Long last_timestamp, RoomDataEquipmentStatus equipment_status, RoomDataOnlineStatusType online_status, ClientType client_type, List<VideoDuration> video_duration_list, List<RTCStatus> rtc_status_list) {
    this(room_id, user_id, upload_type, user_role, event_type, current_timestamp, last_timestamp, equipment_status, online_status, client_type, video_duration_list, rtc_status_list, ByteString.EMPTY);
  }

  public RoomDataUploadRequest(String room_id, String user_id, RoomDataUploadType upload_type, RoomDataRoleType user_role, RoomDataEventType event_type, Long current_timestamp, Long last_timestamp, RoomDataEquipmentStatus equipment_status, RoomDataOnlineStatusType online_status, ClientType client_type, List<VideoDuration> video_duration_list, List<RTCStatus> rtc_status_list, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.room_id = room_id;
    this.user_id = user_id;
    this.upload_type = upload_type;
    this.user_role = user_role;
    this.event_type = event_type;
    this.current_timestamp = current_timestamp;
    this.last_timestamp = last_timestamp;
    this.equipment_status = equipment_status;
    this.online_status = online_status;
    this.client_type = client_type;
    // Both lists are stored as immutable copies, so equals and the cached hashCode can rely on
    // them not changing.
    this.video_duration_list = Internal.immutableCopyOf("video_duration_list", video_duration_list);
    this.rtc_status_list = Internal.immutableCopyOf("rtc_status_list", rtc_status_list);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.room_id = room_id;
    builder.user_id = user_id;
    builder.upload_type = upload_type;
    builder.user_role = user_role;
    builder.event_type = event_type;
    builder.current_timestamp = current_timestamp;
    builder.last_timestamp = last_timestamp;
    builder.equipment_status = equipment_status;
    builder.online_status = online_status;
    builder.client_type = client_type;
    // The builder gets mutable copies, so edits through it never reach this message's lists.
    builder.video_duration_list = Internal.copyOf("video_duration_list", video_duration_list);
    builder.rtc_status_list = Internal.copyOf("rtc_status_list", rtc_status_list);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RoomDataUploadRequest)) return false;
    RoomDataUploadRequest o = (RoomDataUploadRequest) other;
    // Scalars and enums go through null-safe Internal.equals; the lists are never null after
    // construction and are compared with List.equals, so element order matters.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(room_id, o.room_id)
        && Internal.equals(user_id, o.user_id)
        && Internal.equals(upload_type, o.upload_type)
        && Internal.equals(user_role, o.user_role)
        && Internal.equals(event_type, o.event_type)
        && Internal.equals(current_timestamp, o.current_timestamp)
        && Internal.equals(last_timestamp, o.last_timestamp)
        && Internal.equals(equipment_status, o.equipment_status)
        && Internal.equals(online_status, o.online_status)
        && Internal.equals(client_type, o.client_type)
        && video_duration_list.equals(o.video_duration_list)
        && rtc_status_list.equals(o.rtc_status_list);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (room_id != null ? room_id.hashCode() : 0);
      result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
      result = result * 37 + (upload_type != null ? upload_type.hashCode() : 0);
      result = result * 37 + (user_role != null ? user_role.hashCode() : 0);
      result = result * 37 + (event_type != null ? event_type.hashCode() : 0);
      result = result * 37 + (current_timestamp != null ? current_timestamp.hashCode() : 0);
      result = result * 37 + (last_timestamp != null ? last_timestamp.hashCode() : 0);
      result = result * 37 + (equipment_status != null ? equipment_status.hashCode() : 0);
      result = result * 37 + (online_status != null ? online_status.hashCode() : 0);
      result = result * 37 + (client_type != null ? client_type.hashCode() : 0);
      // The lists contribute their List.hashCode directly, with no null check, since the
      // constructor always stores a list.
      result = result * 37 + video_duration_list.hashCode();
      result = result * 37 + rtc_status_list.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (room_id != null) builder.append(", room_id=").append(room_id);
    if (user_id != null) builder.append(", user_id=").append(user_id);
    if (upload_type != null) builder.append(", upload_type=").append(upload_type);
    if (user_role != null) builder.append(", user_role=").append(user_role);
    if (event_type != null) builder.append(", event_type=").append(event_type);
    if (current_timestamp != null) builder.append(", current_timestamp=").append(current_timestamp);
    if (last_timestamp != null) builder.append(", last_timestamp=").append(last_timestamp);
    if (equipment_status != null) builder.append(", equipment_status=").append(equipment_status);
    if (online_status != null) builder.append(", online_status=").append(online_status);
    if (client_type != null) builder.append(", client_type=").append(client_type);
    // Empty lists are left out of the text just as null scalars are, so a message with only
    // room_id prints "RoomDataUploadRequest{room_id=...}".
    if (!video_duration_list.isEmpty()) builder.append(", video_duration_list=").append(video_duration_list);
    if (!rtc_status_list.isEmpty()) builder.append(", rtc_status_list=").append(rtc_status_list);
    return builder.replace(0, 2, "RoomDataUploadRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<RoomDataUploadRequest, Builder> {
    public String room_id;

    public String user_id;

    public RoomDataUploadType upload_type;

    public RoomDataRoleType user_role;

    public RoomDataEventType event_type;

    public Long current_timestamp;

    public Long last_timestamp;

    public RoomDataEquipmentStatus equipment_status;

    public RoomDataOnlineStatusType online_status;

    public ClientType client_type;

    public List<VideoDuration> video_duration_list;

    public List<RTCStatus> rtc_status_list;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      // Every field except equipment_status gets a default here; the lists start as new mutable
      // lists so decode can add to them directly.
      room_id = DEFAULT_ROOM_ID;
      user_id = DEFAULT_USER_ID;
      upload_type = DEFAULT_UPLOAD_TYPE;
      user_role = DEFAULT_USER_ROLE;
      event_type = DEFAULT_EVENT_TYPE;
      current_timestamp = DEFAULT_CURRENT_TIMESTAMP;
      last_timestamp = DEFAULT_LAST_TIMESTAMP;
      online_status = DEFAULT_ONLINE_STATUS;
      client_type = DEFAULT_CLIENT_TYPE;
      video_duration_list = Internal.newMutableList();
      rtc_status_list = Internal.newMutableList();
    }

    public Builder room_id(String room_id) {
      this.room_id = room_id;
      return this;
    }

    public Builder user_id(String user_id) {
      this.user_id = user_id;
      return this;
    }

    public Builder upload_type(RoomDataUploadType upload_type) {
      this.upload_type = upload_type;
      return this;
    }

    public Builder user_role(RoomDataRoleType user_role) {
      this.user_role = user_role;
      return this;
    }

    public Builder event_type(RoomDataEventType event_type) {
      this.event_type = event_type;
      return this;
    }

    public Builder current_timestamp(Long current_timestamp) {
      this.current_timestamp = current_timestamp;
      return this;
    }

    public Builder last_timestamp(Long last_timestamp) {
      this.last_timestamp = last_timestamp;
      return this;
    }

    public Builder equipment_status(RoomDataEquipmentStatus equipment_status) {
      this.equipment_status = equipment_status;
      return this;
    }

    public Builder online_status(RoomDataOnlineStatusType online_status) {
      this.online_status = online_status;
      return this;
    }

    public Builder client_type(ClientType client_type) {
      this.client_type = client_type;
      return this;
    }

    public Builder video_duration_list(List<VideoDuration> video_duration_list) {
      // A null list or a null element is rejected before it is stored; the caller's list itself is
      // kept, and build() makes the immutable copy.
      Internal.checkElementsNotNull(video_duration_list);
      this.video_duration_list = video_duration_list;
      return this;
    }

    public Builder rtc_status_list(List<RTCStatus> rtc_status_list) {
      Internal.checkElementsNotNull(rtc_status_list);
      this.rtc_status_list = rtc_status_list;
      return this;
    }

    @Override
    public RoomDataUploadRequest build() {
      return new RoomDataUploadRequest(room_id, user_id, upload_type, user_role, event_type, current_timestamp, last_timestamp, equipment_status, online_status, client_type, video_duration_list, rtc_status_list, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_RoomDataUploadRequest extends ProtoAdapter<RoomDataUploadRequest> {
    public ProtoAdapter_RoomDataUploadRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, RoomDataUploadRequest.class);
    }

    @Override
    public int encodedSize(RoomDataUploadRequest value) {
      // The sum must match encode exactly, part for part, since a parent embedding this message
      // writes it as the length prefix. Tags 1 to 12 each take a one-byte key; each list element
      // adds its own key, length prefix and body.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.room_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.user_id)
          + RoomDataUploadType.ADAPTER.encodedSizeWithTag(3, value.upload_type)
          + RoomDataRoleType.ADAPTER.encodedSizeWithTag(4, value.user_role)
          + RoomDataEventType.ADAPTER.encodedSizeWithTag(5, value.event_type)
          + ProtoAdapter.INT64.encodedSizeWithTag(6, value.current_timestamp)
          + ProtoAdapter.INT64.encodedSizeWithTag(7, value.last_timestamp)
          + RoomDataEquipmentStatus.ADAPTER.encodedSizeWithTag(8, value.equipment_status)
          + RoomDataOnlineStatusType.ADAPTER.encodedSizeWithTag(9, value.online_status)
          + ClientType.ADAPTER.encodedSizeWithTag(10, value.client_type)
          + VideoDuration.ADAPTER.asRepeated().encodedSizeWithTag(11, value.video_duration_list)
          + RTCStatus.ADAPTER.asRepeated().encodedSizeWithTag(12, value.rtc_status_list)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RoomDataUploadRequest value) throws IOException {
      // Fields go out in ascending tag order; Wire skips a null value, so a null scalar, enum or
      // equipment_status writes nothing.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.room_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.user_id);
      RoomDataUploadType.ADAPTER.encodeWithTag(writer, 3, value.upload_type);
      RoomDataRoleType.ADAPTER.encodeWithTag(writer, 4, value.user_role);
      RoomDataEventType.ADAPTER.encodeWithTag(writer, 5, value.event_type);
      ProtoAdapter.INT64.encodeWithTag(writer, 6, value.current_timestamp);
      ProtoAdapter.INT64.encodeWithTag(writer, 7, value.last_timestamp);
      RoomDataEquipmentStatus.ADAPTER.encodeWithTag(writer, 8, value.equipment_status);
      RoomDataOnlineStatusType.ADAPTER.encodeWithTag(writer, 9, value.online_status);
      ClientType.ADAPTER.encodeWithTag(writer, 10, value.client_type);
      // Each list element becomes a separate length-delimited record under its tag, in list order.
      VideoDuration.ADAPTER.asRepeated().encodeWithTag(writer, 11, value.video_duration_list);
      RTCStatus.ADAPTER.asRepeated().encodeWithTag(writer, 12, value.rtc_status_list);
      // Unknown bytes, including any enum numbers kept during decode, come last after all known
      // fields.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RoomDataUploadRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes, which ends the loop; each pass
      // reads exactly one field.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.room_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.user_id(ProtoAdapter.STRING.decode(reader)); break;
          case 3: {
            try {
              // An upload_type number with no RoomDataUploadType constant is kept as a VARINT
              // unknown field under tag 3, and upload_type stays RoomDataUploadTypeUnknown.
              builder.upload_type(RoomDataUploadType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 4: {
            try {
              builder.user_role(RoomDataRoleType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 5: {
            try {
              builder.event_type(RoomDataEventType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // A repeated scalar tag overwrites, so the last timestamp in the input is the one kept.
          case 6: builder.current_timestamp(ProtoAdapter.INT64.decode(reader)); break;
          case 7: builder.last_timestamp(ProtoAdapter.INT64.decode(reader)); break;
          // If tag 8 appears twice, only the second nested message is kept.
          case 8: builder.equipment_status(RoomDataEquipmentStatus.ADAPTER.decode(reader)); break;
          case 9: {
            try {
              builder.online_status(RoomDataOnlineStatusType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 10: {
            try {
              // Same handling as the other enums: an unrecognised ClientType number becomes an
              // unknown field and client_type keeps ClientTypeUnknown.
              builder.client_type(ClientType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // Each record adds one element, so both lists keep their wire order even if records of
          // tags 11 and 12 are interleaved.
          case 11: builder.video_duration_list.add(VideoDuration.ADAPTER.decode(reader)); break;
          case 12: builder.rtc_status_list.add(RTCStatus.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // The reader's buffered unknown tags are attached after any enum numbers the catch blocks
      // added, and build() then freezes everything.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public RoomDataUploadRequest redact(RoomDataUploadRequest value) {
      Builder builder = value.newBuilder();
      // The nested message is replaced by its redacted copy; a null equipment_status is left null.
      if (builder.equipment_status != null) builder.equipment_status = RoomDataEquipmentStatus.ADAPTER.redact(builder.equipment_status);
      // Elements are replaced in the builder's own copies of the lists, so the lists of the
      // message passed in are not touched.
      Internal.redactElements(builder.video_duration_list, VideoDuration.ADAPTER);
      Internal.redactElements(builder.rtc_status_list, RTCStatus.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
