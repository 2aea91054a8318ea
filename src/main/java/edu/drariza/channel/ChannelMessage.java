/*
 * Defines the protobuf model for one pushed channel message: an immutable value class, a mutable
 * Builder, two nested enums and the adapter that turns it into bytes and back. Decoding runs
 * through ProtoAdapter_ChannelMessage.decode, which fills a fresh Builder tag by tag and then
 * calls build, so decoded and hand-built messages pass the same constructor. Encoding runs through
 * encodedSize and encode, which must visit the same tags with the same adapters so that the
 * computed size matches the bytes written. CREATOR parcels a message through ADAPTER, and
 * newBuilder returns an editable copy that keeps any unknown fields for re-encoding.
 */
package edu.drariza.channel;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.EnumAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

/**
 * One message of the classroom channel as the server pushes it: its id and type, the payload bytes
 * (a proto of the type, or JSON), the room, the send time and to whom it was pushed. The tags follow
 * the order of the fields as MessageTransformer reads them.
 */
public final class ChannelMessage extends AndroidMessage<ChannelMessage, ChannelMessage.Builder> {
  /**
   * Declared before CREATOR on purpose: static fields initialize in source order, and
   * newCreator(ADAPTER) would receive null if this line came later.
   */
  public static final ProtoAdapter<ChannelMessage> ADAPTER = new ProtoAdapter_ChannelMessage();

  public static final Parcelable.Creator<ChannelMessage> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * The DEFAULT_ constants seed every new Builder, so a field missing from the bytes ends up as an
   * empty string, empty bytes, 0, false or the Unknown enum constant rather than null.
   */
  public static final String DEFAULT_MSG_ID = "";

  public static final String DEFAULT_MSG_TYPE = "";

  public static final ByteString DEFAULT_PAYLOAD = ByteString.EMPTY;

  public static final String DEFAULT_ROOM_ID = "";

  public static final Long DEFAULT_SEND_TIMESTAMP = 0L;

  public static final PushType DEFAULT_PUSH_TYPE = PushType.PushTypeUnknown;

  public static final EncodingType DEFAULT_ENCODING_TYPE = EncodingType.EncodingTypeUnknown;

  public static final Boolean DEFAULT_NEED_ACK = false;

  /**
   * Tag numbers, not field names, identify fields on the wire, so renumbering a field makes bytes
   * already produced decode into the wrong field.
   */
  @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  public final String msg_id;

  @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  public final String msg_type;

  /**
   * Kept as raw bytes; nothing in this class parses them.
   */
  @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#BYTES")
  public final ByteString payload;

  @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  public final String room_id;

  /**
   * INT64 is a plain varint, so a negative value always takes ten bytes on the wire.
   */
  @WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#INT64")
  public final Long send_timestamp;

  @WireField(tag = 6, adapter = "edu.drariza.channel.ChannelMessage$PushType#ADAPTER")
  public final PushType push_type;

  /**
   * Repeated strings are written as one tagged entry per element; decode appends each occurrence,
   * so element order and duplicates survive a round trip.
   */
  @WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REPEATED)
  public final List<String> received_user_id_list;

  @WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REPEATED)
  public final List<String> received_device_id_list;

  @WireField(tag = 9, adapter = "edu.drariza.channel.ChannelMessage$EncodingType#ADAPTER")
  public final EncodingType encoding_type;

  @WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
  public final Boolean need_ack;

  /**
   * Scalars are stored as given, null included; only the two lists are copied into immutable
   * lists, so later edits to a builder's list do not reach a built message.
   */
  public ChannelMessage(String msg_id, String msg_type, ByteString payload, String room_id, Long send_timestamp, PushType push_type, List<String> received_user_id_list, List<String> received_device_id_list, EncodingType encoding_type, Boolean need_ack, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.msg_id = msg_id;
    this.msg_type = msg_type;
    this.payload = payload;
    this.room_id = room_id;
    this.send_timestamp = send_timestamp;
    this.push_type = push_type;
    this.received_user_id_list = Internal.immutableCopyOf("received_user_id_list", received_user_id_list);
    this.received_device_id_list = Internal.immutableCopyOf("received_device_id_list", received_device_id_list);
    this.encoding_type = encoding_type;
    this.need_ack = need_ack;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.msg_id = msg_id;
    builder.msg_type = msg_type;
    builder.payload = payload;
    builder.room_id = room_id;
    builder.send_timestamp = send_timestamp;
    builder.push_type = push_type;
    // The message's own lists are immutable, so the builder gets mutable copies that callers can
    // add to.
    builder.received_user_id_list = Internal.copyOf(received_user_id_list);
    builder.received_device_id_list = Internal.copyOf(received_device_id_list);
    builder.encoding_type = encoding_type;
    builder.need_ack = need_ack;
    // Carrying unknown fields over lets a message decoded with tags this class does not know
    // re-encode them unchanged.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Each present field adds a ", name=value" piece; the replace at the end swaps the first ", "
    // for the class prefix, so msg_id "a" and room_id "r" print as ChannelMessage{msg_id=a,
    // room_id=r}.
    StringBuilder builder = new StringBuilder();
    if (msg_id != null) builder.append(", msg_id=").append(msg_id);
    if (msg_type != null) builder.append(", msg_type=").append(msg_type);
    if (payload != null) builder.append(", payload=").append(payload);
    if (room_id != null) builder.append(", room_id=").append(room_id);
    if (send_timestamp != null) builder.append(", send_timestamp=").append(send_timestamp);
    if (push_type != null) builder.append(", push_type=").append(push_type);
    // The lists are tested with isEmpty instead of null because the constructor always stores a
    // copy made by Internal.immutableCopyOf.
    if (!received_user_id_list.isEmpty()) builder.append(", received_user_id_list=").append(received_user_id_list);
    if (!received_device_id_list.isEmpty()) builder.append(", received_device_id_list=").append(received_device_id_list);
    if (encoding_type != null) builder.append(", encoding_type=").append(encoding_type);
    if (need_ack != null) builder.append(", need_ack=").append(need_ack);
    return builder.replace(0, 2, "ChannelMessage{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ChannelMessage, Builder> {
    public String msg_id;

    public String msg_type;

    public ByteString payload;

    public String room_id;

    public Long send_timestamp;

    public PushType push_type;

    public List<String> received_user_id_list;

    public List<String> received_device_id_list;

    public EncodingType encoding_type;

    public Boolean need_ack;

    /**
     * Absent fields decode as their defaults, so MessageTransformer may parse and unbox them.
     */
    public Builder() {
      msg_id = DEFAULT_MSG_ID;
      msg_type = DEFAULT_MSG_TYPE;
      payload = DEFAULT_PAYLOAD;
      room_id = DEFAULT_ROOM_ID;
      send_timestamp = DEFAULT_SEND_TIMESTAMP;
      push_type = DEFAULT_PUSH_TYPE;
      // Lists start empty and mutable, which decode relies on when it calls add on them directly.
      received_user_id_list = Internal.newMutableList();
      received_device_id_list = Internal.newMutableList();
      encoding_type = DEFAULT_ENCODING_TYPE;
      need_ack = DEFAULT_NEED_ACK;
    }

    public Builder msg_id(String msg_id) {
      this.msg_id = msg_id;
      return this;
    }

    public Builder msg_type(String msg_type) {
      this.msg_type = msg_type;
      return this;
    }

    public Builder payload(ByteString payload) {
      this.payload = payload;
      return this;
    }

    public Builder room_id(String room_id) {
      this.room_id = room_id;
      return this;
    }

    public Builder send_timestamp(Long send_timestamp) {
      this.send_timestamp = send_timestamp;
      return this;
    }

    public Builder push_type(PushType push_type) {
      this.push_type = push_type;
      return this;
    }

    public Builder received_user_id_list(List<String> received_user_id_list) {
      // A null element throws here; the list itself is kept by reference, so changes the caller
      // makes to it before build still show up in the built message.
      Internal.checkElementsNotNull(received_user_id_list);
      this.received_user_id_list = received_user_id_list;
      return this;
    }

    public Builder received_device_id_list(List<String> received_device_id_list) {
      Internal.checkElementsNotNull(received_device_id_list);
      this.received_device_id_list = received_device_id_list;
      return this;
    }

    public Builder encoding_type(EncodingType encoding_type) {
      this.encoding_type = encoding_type;
      return this;
    }

    public Builder need_ack(Boolean need_ack) {
      this.need_ack = need_ack;
      return this;
    }

    @Override
    public ChannelMessage build() {
      // buildUnknownFields joins every field added through addUnknownField and addUnknownFields,
      // including enum numbers that decode could not map.
      return new ChannelMessage(msg_id, msg_type, payload, room_id, send_timestamp, push_type, received_user_id_list, received_device_id_list, encoding_type, need_ack, super.buildUnknownFields());
    }
  }

  /**
   * How the server addressed the message: to the whole room, to users or to devices.
   */
  public enum PushType implements WireEnum {
    PushTypeUnknown(0),

    PushByRoomId(1),

    PushByUserId(2),

    PushByDeviceId(3);

    public static final ProtoAdapter<PushType> ADAPTER = new ProtoAdapter_PushType();

    private final int value;

    PushType(int value) {
      this.value = value;
    }

    /**
     * Numbers outside 0 to 3 return null; EnumAdapter turns that into an
     * EnumConstantNotFoundException, which decode catches for tag 6.
     */
    public static PushType fromValue(int value) {
      switch (value) {
        case 0: return PushTypeUnknown;
        case 1: return PushByRoomId;
        case 2: return PushByUserId;
        case 3: return PushByDeviceId;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_PushType extends EnumAdapter<PushType> {
      ProtoAdapter_PushType() {
        super(PushType.class);
      }

      @Override
      protected PushType fromValue(int value) {
        // Delegates so the adapter and fromValue share one mapping.
        return PushType.fromValue(value);
      }
    }
  }

  /**
   * What the payload bytes hold: a proto of the message type, or JSON.
   */
  public enum EncodingType implements WireEnum {
    EncodingTypeUnknown(0),

    Json(1),

    Proto(2);

    public static final ProtoAdapter<EncodingType> ADAPTER = new ProtoAdapter_EncodingType();

    private final int value;

    EncodingType(int value) {
      this.value = value;
    }

    /**
     * Numbers outside 0 to 2 return null, which decode handles for tag 9 the same way as for
     * push_type.
     */
    public static EncodingType fromValue(int value) {
      switch (value) {
        case 0: return EncodingTypeUnknown;
        case 1: return Json;
        case 2: return Proto;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_EncodingType extends EnumAdapter<EncodingType> {
      ProtoAdapter_EncodingType() {
        super(EncodingType.class);
      }

      @Override
      protected EncodingType fromValue(int value) {
        return EncodingType.fromValue(value);
      }
    }
  }

  private static final class ProtoAdapter_ChannelMessage extends ProtoAdapter<ChannelMessage> {
    public ProtoAdapter_ChannelMessage() {
      // LENGTH_DELIMITED means that wherever this message is nested or repeated, it is written as
      // a length prefix followed by its bytes.
      super(FieldEncoding.LENGTH_DELIMITED, ChannelMessage.class);
    }

    @Override
    public int encodedSize(ChannelMessage value) {
      // encodedSizeWithTag returns 0 for a null value, matching encode, which writes nothing for
      // null. For example, msg_id "ab" costs one key byte, one length byte and two data bytes, 4
      // in all; a parent uses this sum as the length prefix, so it must equal what encode writes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.msg_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.msg_type)
          + ProtoAdapter.BYTES.encodedSizeWithTag(3, value.payload)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.room_id)
          + ProtoAdapter.INT64.encodedSizeWithTag(5, value.send_timestamp)
          + PushType.ADAPTER.encodedSizeWithTag(6, value.push_type)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(7, value.received_user_id_list)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(8, value.received_device_id_list)
          + EncodingType.ADAPTER.encodedSizeWithTag(9, value.encoding_type)
          + ProtoAdapter.BOOL.encodedSizeWithTag(10, value.need_ack)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ChannelMessage value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.msg_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.msg_type);
      ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.payload);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.room_id);
      ProtoAdapter.INT64.encodeWithTag(writer, 5, value.send_timestamp);
      PushType.ADAPTER.encodeWithTag(writer, 6, value.push_type);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 7, value.received_user_id_list);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 8, value.received_device_id_list);
      EncodingType.ADAPTER.encodeWithTag(writer, 9, value.encoding_type);
      ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.need_ack);
      // Unknown fields go out after the known ones, so if unknown tags were interleaved when read,
      // the byte order differs from the input even though the content is the same.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ChannelMessage decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token ties this message's bounds to endMessageAndGetUnknownFields below; every tag
      // must be consumed between the two calls.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes, not at the end of the whole stream.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.msg_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.msg_type(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.payload(ProtoAdapter.BYTES.decode(reader)); break;
          case 4: builder.room_id(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.send_timestamp(ProtoAdapter.INT64.decode(reader)); break;
          // For example, a push_type value of 7 makes fromValue return null, the adapter throws,
          // and the raw 7 is kept as an unknown varint field for tag 6 while push_type stays at
          // PushTypeUnknown from the Builder constructor.
          case 6: {
            try {
              builder.push_type(PushType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // Each occurrence of tag 7 adds one element rather than replacing the list.
          case 7: builder.received_user_id_list.add(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.received_device_id_list.add(ProtoAdapter.STRING.decode(reader)); break;
          case 9: {
            try {
              builder.encoding_type(EncodingType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 10: builder.need_ack(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            // Skips the field but keeps its bytes in the reader for endMessageAndGetUnknownFields.
            reader.readUnknownField(tag);
          }
        }
      }
      // Reader-collected unknown fields are added after the enum fallbacks stored during the loop.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ChannelMessage redact(ChannelMessage value) {
      // No field here is marked redacted, so the only change is dropping the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
