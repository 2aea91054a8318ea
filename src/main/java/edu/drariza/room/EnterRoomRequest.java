/*
 * Defines an immutable protobuf message carrying a room id, a client type, a force-enter flag and
 * an RTC level string, with Builder for construction and ProtoAdapter_EnterRoomRequest for binary
 * encoding. Decoding fills a Builder field by field and keeps unrecognized tags and enum numbers
 * as unknown fields, so re-encoding writes them back after the known fields. CREATOR reuses the
 * same adapter, so the message can travel as an Android Parcelable. newBuilder copies everything
 * back out, so a changed copy can be built without touching the original.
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

import okio.ByteString;

public final class EnterRoomRequest extends AndroidMessage<EnterRoomRequest, EnterRoomRequest.Builder> {
  public static final ProtoAdapter<EnterRoomRequest> ADAPTER = new ProtoAdapter_EnterRoomRequest();

  public static final Parcelable.Creator<EnterRoomRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * Defaults applied by the Builder constructor; a field absent from decoded bytes therefore ends
   * up as these values, not null.
   */
  public static final String DEFAULT_ROOM_ID = "";

  public static final ClientType DEFAULT_CLIENT_TYPE = ClientType.ClientTypeUnknown;

  public static final Boolean DEFAULT_FORCE_ENTER = false;

  public static final String DEFAULT_RTC_LEVEL = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String room_id;

  @WireField(
      tag = 2,
      adapter = "edu.drariza.common.ClientType#ADAPTER"
  )
  public final ClientType client_type;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean force_enter;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String rtc_level;

  public EnterRoomRequest(String room_id, ClientType client_type, Boolean force_enter,
      String rtc_level) {
    // Starts with no unknown fields; arguments passed as null stay null here, unlike the Builder
    // defaults.
    this(room_id, client_type, force_enter, rtc_level, ByteString.EMPTY);
  }

  public EnterRoomRequest(String room_id, ClientType client_type, Boolean force_enter,
      String rtc_level, okio.ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.room_id = room_id;
    this.client_type = client_type;
    this.force_enter = force_enter;
    this.rtc_level = rtc_level;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.room_id = room_id;
    builder.client_type = client_type;
    builder.force_enter = force_enter;
    builder.rtc_level = rtc_level;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof EnterRoomRequest)) return false;
    EnterRoomRequest o = (EnterRoomRequest) other;
    // Unknown fields take part in equality, so two requests with identical known fields but
    // different unrecognized data are unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(room_id, o.room_id)
        && Internal.equals(client_type, o.client_type)
        && Internal.equals(force_enter, o.force_enter)
        && Internal.equals(rtc_level, o.rtc_level);
  }

  @Override
  public int hashCode() {
    // hashCode is a cached field inherited from the message base; zero means not yet computed, so
    // a result that really is zero is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field's hash, with null contributing 0; for
      // example an unknown-field hash of 1 and a null room_id give 37 before client_type is mixed
      // in.
      result = result * 37 + (room_id != null ? room_id.hashCode() : 0);
      result = result * 37 + (client_type != null ? client_type.hashCode() : 0);
      result = result * 37 + (force_enter != null ? force_enter.hashCode() : 0);
      result = result * 37 + (rtc_level != null ? rtc_level.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (room_id != null) builder.append(", room_id=").append(room_id);
    if (client_type != null) builder.append(", client_type=").append(client_type);
    if (force_enter != null) builder.append(", force_enter=").append(force_enter);
    if (rtc_level != null) builder.append(", rtc_level=").append(rtc_level);
    // Each part starts with the separator ", "; replacing the first two characters swaps that
    // leading separator for the class name, and with all fields null the empty builder becomes
    // EnterRoomRequest{}.
    return builder.replace(0, 2, "EnterRoomRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<EnterRoomRequest, Builder> {
    public String room_id;

    public ClientType client_type;

    public Boolean force_enter;

    public String rtc_level;

    public Builder() {
      room_id = DEFAULT_ROOM_ID;
      client_type = DEFAULT_CLIENT_TYPE;
      force_enter = DEFAULT_FORCE_ENTER;
      rtc_level = DEFAULT_RTC_LEVEL;
    }

    public Builder room_id(String room_id) {
      this.room_id = room_id;
      return this;
    }

    public Builder client_type(ClientType client_type) {
      this.client_type = client_type;
      return this;
    }

    public Builder force_enter(Boolean force_enter) {
      this.force_enter = force_enter;
      return this;
    }

    public Builder rtc_level(String rtc_level) {
      this.rtc_level = rtc_level;
      return this;
    }

    @Override
    public EnterRoomRequest build() {
      // Unknown fields gathered through addUnknownField or addUnknownFields are attached here.
      return new EnterRoomRequest(room_id, client_type, force_enter, rtc_level, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_EnterRoomRequest extends ProtoAdapter<EnterRoomRequest> {
    public ProtoAdapter_EnterRoomRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, EnterRoomRequest.class);
    }

    @Override
    public int encodedSize(EnterRoomRequest value) {
      // Must add up to exactly what encode writes: the four tagged fields plus the raw
      // unknown-field bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.room_id)
          + ClientType.ADAPTER.encodedSizeWithTag(2, value.client_type)
          + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.force_enter)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.rtc_level)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, EnterRoomRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.room_id);
      ClientType.ADAPTER.encodeWithTag(writer, 2, value.client_type);
      ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.force_enter);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.rtc_level);
      // Unknown fields go out as stored raw bytes after the known tags, preserving data this
      // schema does not recognize.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public EnterRoomRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage is needed later by endMessageAndGetUnknownFields to close this
      // message and collect what readUnknownField recorded.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.room_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: {
            try {
              builder.client_type(ClientType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An enum number ClientType does not define is kept as a varint unknown field under
              // tag 2 so it survives re-encoding, while client_type keeps its default.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 3: builder.force_enter(ProtoAdapter.BOOL.decode(reader)); break;
          case 4: builder.rtc_level(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Tags other than 1 to 4 are read and retained rather than rejected.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public EnterRoomRequest redact(EnterRoomRequest value) {
      // Only unknown fields are dropped; the four known fields are copied unchanged because none
      // is marked redacted.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
