/*
 * Carries one gesture report as an immutable Wire protobuf message: a room string, a gesture event
 * type, an int action id and a unique string. Values go from a Builder through build() into the
 * message, and ADAPTER writes the four fields under tags 1 to 4 and reads them back into a fresh
 * Builder. Fields hold exactly what the Builder held. A field a caller set to null stays null and
 * is left off the wire, while an untouched Builder sends explicit empty strings and zero. Bytes
 * that decode does not recognise are kept and written back after the known fields.
 */
package edu.drariza.gesture;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import edu.drariza.common.GestureEventType;

import java.io.IOException;

import okio.ByteString;

/**
 * A gesture the user made, sent up: the room, whether it begins or ends, the detector's action id and the quiz it answers. Callers show no wire tags: fields are numbered in declaration order.
 */
public final class GestureUploadRequest extends AndroidMessage<GestureUploadRequest, GestureUploadRequest.Builder> {
  /**
   * This adapter is shared by encoding, decoding, the superclass and CREATOR, and must be
   * initialised before CREATOR reads it.
   */
  public static final ProtoAdapter<GestureUploadRequest> ADAPTER = new ProtoAdapter_GestureUploadRequest();

  public static final Parcelable.Creator<GestureUploadRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public static final String DEFAULT_ROOM_ID = "";

  public static final GestureEventType DEFAULT_GESTURE_EVENT_TYPE = GestureEventType.GestureEventTypeUnknown;

  /**
   * The value is boxed so the message field can hold null, which encode skips. The Builder starts
   * from this 0 instead.
   */
  public static final Integer DEFAULT_GESTURE_ACTION_ID = 0;

  public static final String DEFAULT_UNIQUE_ID = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String room_id;

  @WireField(
      tag = 2,
      adapter = "edu.drariza.common.GestureEventType#ADAPTER"
  )
  public final GestureEventType gesture_event_type;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer gesture_action_id;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String unique_id;

  public GestureUploadRequest(String room_id, GestureEventType gesture_event_type, Integer gesture_action_id, String unique_id) {
    this(room_id, gesture_event_type, gesture_action_id, unique_id, ByteString.EMPTY);
  }

  /**
   * Stores the values exactly as given, null included, with no checks. Because of this, equals,
   * hashCode and toString each guard every field against null.
   */
  public GestureUploadRequest(String room_id, GestureEventType gesture_event_type, Integer gesture_action_id, String unique_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.room_id = room_id;
    this.gesture_event_type = gesture_event_type;
    this.gesture_action_id = gesture_action_id;
    this.unique_id = unique_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.room_id = room_id;
    builder.gesture_event_type = gesture_event_type;
    builder.gesture_action_id = gesture_action_id;
    builder.unique_id = unique_id;
    // Copies the unknown bytes too, so a message rebuilt from this builder still encodes them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GestureUploadRequest)) return false;
    GestureUploadRequest o = (GestureUploadRequest) other;
    // Internal.equals treats two nulls as equal. Unknown bytes also take part, so otherwise
    // identical requests differ if their unread fields differ.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(room_id, o.room_id)
        && Internal.equals(gesture_event_type, o.gesture_event_type)
        && Internal.equals(gesture_action_id, o.gesture_action_id)
        && Internal.equals(unique_id, o.unique_id);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // The result is cached in the superclass field, with 0 meaning not yet computed. Starting
      // from the unknown-field hash, each field multiplies by 37 and adds its own hash, or 0 when
      // null.
      result = unknownFields().hashCode();
      result = result * 37 + (room_id != null ? room_id.hashCode() : 0);
      result = result * 37 + (gesture_event_type != null ? gesture_event_type.hashCode() : 0);
      result = result * 37 + (gesture_action_id != null ? gesture_action_id.hashCode() : 0);
      result = result * 37 + (unique_id != null ? unique_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (room_id != null) builder.append(", room_id=").append(room_id);
    if (gesture_event_type != null) builder.append(", gesture_event_type=").append(gesture_event_type);
    if (gesture_action_id != null) builder.append(", gesture_action_id=").append(gesture_action_id);
    if (unique_id != null) builder.append(", unique_id=").append(unique_id);
    // Null fields are left out, but empty strings and 0 are printed. For example, room_id "" shows
    // as "room_id=" with nothing after it. replace(0, 2, ...) swaps the first ", " for the class
    // name.
    return builder.replace(0, 2, "GestureUploadRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GestureUploadRequest, Builder> {
    public String room_id;

    public GestureEventType gesture_event_type;

    public Integer gesture_action_id;

    public String unique_id;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      // Because of these defaults, a decoded request missing a tag reads as an empty string or 0,
      // not null, so callers can unbox gesture_action_id safely.
      room_id = DEFAULT_ROOM_ID;
      gesture_event_type = DEFAULT_GESTURE_EVENT_TYPE;
      gesture_action_id = DEFAULT_GESTURE_ACTION_ID;
      unique_id = DEFAULT_UNIQUE_ID;
    }

    public Builder room_id(String room_id) {
      this.room_id = room_id;
      return this;
    }

    public Builder gesture_event_type(GestureEventType gesture_event_type) {
      this.gesture_event_type = gesture_event_type;
      return this;
    }

    public Builder gesture_action_id(Integer gesture_action_id) {
      this.gesture_action_id = gesture_action_id;
      return this;
    }

    public Builder unique_id(String unique_id) {
      this.unique_id = unique_id;
      return this;
    }

    @Override
    public GestureUploadRequest build() {
      return new GestureUploadRequest(room_id, gesture_event_type, gesture_action_id, unique_id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GestureUploadRequest extends ProtoAdapter<GestureUploadRequest> {
    public ProtoAdapter_GestureUploadRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GestureUploadRequest.class);
    }

    @Override
    public int encodedSize(GestureUploadRequest value) {
      // The size must match encode, with null fields adding 0. With Builder defaults, room_id ""
      // and unique_id "" each take 2 bytes (key plus zero length), and action id 0 takes 2 bytes
      // (key plus one varint byte). Defaults therefore still occupy space.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.room_id)
          + GestureEventType.ADAPTER.encodedSizeWithTag(2, value.gesture_event_type)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.gesture_action_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.unique_id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GestureUploadRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.room_id);
      GestureEventType.ADAPTER.encodeWithTag(writer, 2, value.gesture_event_type);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.gesture_action_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.unique_id);
      // Unknown bytes are appended after tags 1 to 4, so fields this class does not know are sent
      // on unchanged.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GestureUploadRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.room_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: {
            try {
              builder.gesture_event_type(GestureEventType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An event number with no matching constant is kept as an unknown varint under tag
              // 2. gesture_event_type keeps the value it already had, normally the default.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // If a tag repeats, each case overwrites the earlier value, so the last occurrence wins.
          case 3: builder.gesture_action_id(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.unique_id(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Any other tag is recorded by the reader and collected by
            // endMessageAndGetUnknownFields after the loop.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GestureUploadRequest redact(GestureUploadRequest value) {
      Builder builder = value.newBuilder();
      // Only unknown bytes are removed; all four known fields, room and unique id included, pass
      // through redaction unchanged.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
