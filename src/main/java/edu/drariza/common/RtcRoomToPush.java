/*
 * Protobuf message with final fields, carrying a room id string (tag 1) and an integer version
 * (tag 10); it can also be written into an Android Parcel through CREATOR. Instances come from the
 * constructors or Builder, newBuilder copies one for editing, and the nested adapter turns
 * messages to and from bytes, keeping fields it does not recognise as unknown bytes so they
 * survive a decode and re-encode.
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

import okio.ByteString;

public final class RtcRoomToPush extends AndroidMessage<RtcRoomToPush, RtcRoomToPush.Builder> {
  public static final ProtoAdapter<RtcRoomToPush> ADAPTER = new ProtoAdapter_RtcRoomToPush();

  public static final Parcelable.Creator<RtcRoomToPush> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * These constants mirror the Builder's starting values; the constructors apply no defaults, so a
   * field passed as null stays null.
   */
  public static final String DEFAULT_RTC_ROOM_ID = "";

  public static final Integer DEFAULT_VERSION = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String rtc_room_id;

  /**
   * Tag 10, not 2, is the number written on the wire, and every reader and writer of this message
   * must agree on it.
   */
  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer version;

  public RtcRoomToPush(String rtc_room_id, Integer version) {
    this(rtc_room_id, version, ByteString.EMPTY);
  }

  public RtcRoomToPush(String rtc_room_id, Integer version, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.rtc_room_id = rtc_room_id;
    this.version = version;
  }

  /**
   * Copies both fields and the unknown bytes, so build() on an unchanged builder gives a message
   * equal to this one.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.rtc_room_id = rtc_room_id;
    builder.version = version;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RtcRoomToPush)) return false;
    RtcRoomToPush o = (RtcRoomToPush) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(rtc_room_id, o.rtc_room_id)
        && Internal.equals(version, o.version);
  }

  /**
   * The hash is cached in the inherited field, with 0 meaning not yet computed; a message whose
   * hash really is 0 is recomputed on each call, which still gives the same answer because the
   * fields are final.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (rtc_room_id != null ? rtc_room_id.hashCode() : 0);
      result = result * 37 + (version != null ? version.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (rtc_room_id != null) builder.append(", rtc_room_id=").append(rtc_room_id);
    if (version != null) builder.append(", version=").append(version);
    // Each present field is prefixed with ", " and the first two characters are then replaced by
    // the header, so both fields set gives RtcRoomToPush{rtc_room_id=a, version=3}, and both null
    // gives RtcRoomToPush{}.
    return builder.replace(0, 2, "RtcRoomToPush{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<RtcRoomToPush, Builder> {
    public String rtc_room_id;

    public Integer version;

    public Builder() {
      // Because decode starts from a new Builder, these values fill any field missing from the
      // input, so decoded messages have "" and 0 rather than null.
      rtc_room_id = "";
      version = 0;
    }

    public Builder rtc_room_id(String rtc_room_id) {
      this.rtc_room_id = rtc_room_id;
      return this;
    }

    public Builder version(Integer version) {
      this.version = version;
      return this;
    }

    @Override
    public RtcRoomToPush build() {
      return new RtcRoomToPush(rtc_room_id, version, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_RtcRoomToPush extends ProtoAdapter<RtcRoomToPush> {
    public ProtoAdapter_RtcRoomToPush() {
      super(FieldEncoding.LENGTH_DELIMITED, RtcRoomToPush.class);
    }

    @Override
    public int encodedSize(RtcRoomToPush value) {
      // Must stay in step with encode: a null field counts nothing here and is not written there,
      // while non-null defaults such as "" are counted and written.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.rtc_room_id)
          + ProtoAdapter.INT32.encodedSizeWithTag(10, value.version)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RtcRoomToPush value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.rtc_room_id);
      ProtoAdapter.INT32.encodeWithTag(writer, 10, value.version);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RtcRoomToPush decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; any tag other than 1 or 10 is skipped,
      // buffered, and attached later through endMessageAndGetUnknownFields.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.rtc_room_id(ProtoAdapter.STRING.decode(reader)); break;
          case 10: builder.version(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public RtcRoomToPush redact(RtcRoomToPush value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
