/*
 * Defines an immutable protobuf message of eleven fields: six strings, one enum, three nested
 * messages and one repeated list of nested messages. A Builder constructs it, and a ProtoAdapter
 * reads and writes its wire format. Decoding starts from a Builder with non-null defaults for the
 * scalar fields, applies each tag as it arrives, then builds; newBuilder reverses this so a
 * message can be edited and rebuilt. Nested messages are sized, encoded, decoded and redacted by
 * their own adapters. Unrecognized wire data is carried in unknownFields, so a decode/encode round
 * trip keeps it, and CREATOR routes Android parceling through the same ADAPTER.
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

@SuppressWarnings("all")
public final class RtcConfig extends AndroidMessage<RtcConfig, RtcConfig.Builder> {
  /**
   * Declared before CREATOR, which needs it at class initialization.
   */
  public static final ProtoAdapter<RtcConfig> ADAPTER = new ProtoAdapter_RtcConfig();

  public static final Parcelable.Creator<RtcConfig> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * The DEFAULT_ constants match what the Builder constructor assigns; the three nested message
   * fields have no default and stay null until set.
   */
  public static final String DEFAULT_RTC_TOKEN = "";

  public static final String DEFAULT_RTC_APP_ID = "";

  public static final RtcEquipment DEFAULT_RTC_EQUIP = RtcEquipment.RtcEquipmentUnknown;

  public static final String DEFAULT_STREAM_NAME = "";

  public static final String DEFAULT_RTC_UID = "";

  public static final String DEFAULT_RTC_ROOM_ID = "";

  public static final String DEFAULT_RTC_BID = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String rtc_token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String rtc_app_id;

  @WireField(
      tag = 3,
      adapter = "edu.drariza.common.RtcEquipment#ADAPTER"
  )
  public final RtcEquipment rtc_equip;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String stream_name;

  @WireField(
      tag = 5,
      adapter = "edu.drariza.common.StepStreamConfig#ADAPTER"
  )
  public final StepStreamConfig step_stream_config;

  @WireField(
      tag = 6,
      adapter = "edu.drariza.common.StreamConfig#ADAPTER"
  )
  public final StreamConfig default_stream_config;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String rtc_uid;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String rtc_room_id;

  @WireField(
      tag = 9,
      adapter = "edu.drariza.common.DualStreamConfig#ADAPTER"
  )
  public final DualStreamConfig dual_stream_config;

  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String rtc_bid;

  /**
   * The only repeated field. equals, hashCode and toString call methods on it without a null
   * check, so the constructor must be given a list, not null.
   */
  @WireField(
      tag = 11,
      adapter = "edu.drariza.common.ModeStreamConfig#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<ModeStreamConfig> mode_stream_config_list;

  public RtcConfig(String rtc_token, String rtc_app_id, RtcEquipment rtc_equip, String stream_name,
      StepStreamConfig step_stream_config, StreamConfig default_stream_config, String rtc_uid,
      String rtc_room_id, DualStreamConfig dual_stream_config, String rtc_bid,
      List<ModeStreamConfig> mode_stream_config_list) {
    // Convenience form for a message that carries no unknown wire data.
    this(rtc_token, rtc_app_id, rtc_equip, stream_name, step_stream_config, default_stream_config, rtc_uid, rtc_room_id, dual_stream_config, rtc_bid, mode_stream_config_list, ByteString.EMPTY);
  }

  public RtcConfig(String rtc_token, String rtc_app_id, RtcEquipment rtc_equip, String stream_name,
      StepStreamConfig step_stream_config, StreamConfig default_stream_config, String rtc_uid,
      String rtc_room_id, DualStreamConfig dual_stream_config, String rtc_bid,
      List<ModeStreamConfig> mode_stream_config_list, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.rtc_token = rtc_token;
    this.rtc_app_id = rtc_app_id;
    this.rtc_equip = rtc_equip;
    this.stream_name = stream_name;
    this.step_stream_config = step_stream_config;
    this.default_stream_config = default_stream_config;
    this.rtc_uid = rtc_uid;
    this.rtc_room_id = rtc_room_id;
    this.dual_stream_config = dual_stream_config;
    this.rtc_bid = rtc_bid;
    // Stored as an unmodifiable copy, so later changes to the caller's list or a Builder's list do
    // not reach this message.
    this.mode_stream_config_list = Internal.immutableCopyOf("mode_stream_config_list", mode_stream_config_list);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.rtc_token = rtc_token;
    builder.rtc_app_id = rtc_app_id;
    builder.rtc_equip = rtc_equip;
    builder.stream_name = stream_name;
    builder.step_stream_config = step_stream_config;
    builder.default_stream_config = default_stream_config;
    builder.rtc_uid = rtc_uid;
    builder.rtc_room_id = rtc_room_id;
    builder.dual_stream_config = dual_stream_config;
    builder.rtc_bid = rtc_bid;
    // A mutable copy, so appending to or redacting the Builder's list leaves this message's list
    // untouched; redact below depends on that.
    builder.mode_stream_config_list = Internal.copyOf(mode_stream_config_list);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RtcConfig)) return false;
    RtcConfig o = (RtcConfig) other;
    // Unknown fields take part, so two messages with the same declared values but different
    // unknown data are not equal; the list is compared element by element, in order.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(rtc_token, o.rtc_token)
        && Internal.equals(rtc_app_id, o.rtc_app_id)
        && Internal.equals(rtc_equip, o.rtc_equip)
        && Internal.equals(stream_name, o.stream_name)
        && Internal.equals(step_stream_config, o.step_stream_config)
        && Internal.equals(default_stream_config, o.default_stream_config)
        && Internal.equals(rtc_uid, o.rtc_uid)
        && Internal.equals(rtc_room_id, o.rtc_room_id)
        && Internal.equals(dual_stream_config, o.dual_stream_config)
        && Internal.equals(rtc_bid, o.rtc_bid)
        && mode_stream_config_list.equals(o.mode_stream_config_list);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, with 0 meaning not yet computed; a
    // combination that hashes to exactly 0 is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (rtc_token != null ? rtc_token.hashCode() : 0);
      result = result * 37 + (rtc_app_id != null ? rtc_app_id.hashCode() : 0);
      result = result * 37 + (rtc_equip != null ? rtc_equip.hashCode() : 0);
      result = result * 37 + (stream_name != null ? stream_name.hashCode() : 0);
      result = result * 37 + (step_stream_config != null ? step_stream_config.hashCode() : 0);
      result = result * 37 + (default_stream_config != null ? default_stream_config.hashCode() : 0);
      result = result * 37 + (rtc_uid != null ? rtc_uid.hashCode() : 0);
      result = result * 37 + (rtc_room_id != null ? rtc_room_id.hashCode() : 0);
      result = result * 37 + (dual_stream_config != null ? dual_stream_config.hashCode() : 0);
      result = result * 37 + (rtc_bid != null ? rtc_bid.hashCode() : 0);
      // The list's hashCode depends on element order, consistent with the ordered comparison in
      // equals.
      result = result * 37 + mode_stream_config_list.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (rtc_token != null) builder.append(", rtc_token=").append(rtc_token);
    if (rtc_app_id != null) builder.append(", rtc_app_id=").append(rtc_app_id);
    if (rtc_equip != null) builder.append(", rtc_equip=").append(rtc_equip);
    if (stream_name != null) builder.append(", stream_name=").append(stream_name);
    if (step_stream_config != null) builder.append(", step_stream_config=").append(step_stream_config);
    if (default_stream_config != null) builder.append(", default_stream_config=").append(default_stream_config);
    if (rtc_uid != null) builder.append(", rtc_uid=").append(rtc_uid);
    if (rtc_room_id != null) builder.append(", rtc_room_id=").append(rtc_room_id);
    if (dual_stream_config != null) builder.append(", dual_stream_config=").append(dual_stream_config);
    if (rtc_bid != null) builder.append(", rtc_bid=").append(rtc_bid);
    // An empty list is left out, just as null fields are; with nothing set the builder is empty,
    // and replace(0, 2, ...) only inserts the prefix, giving "RtcConfig{}".
    if (!mode_stream_config_list.isEmpty()) builder.append(", mode_stream_config_list=").append(mode_stream_config_list);
    return builder.replace(0, 2, "RtcConfig{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<RtcConfig, Builder> {
    public String rtc_token;

    public String rtc_app_id;

    public RtcEquipment rtc_equip;

    public String stream_name;

    public StepStreamConfig step_stream_config;

    public StreamConfig default_stream_config;

    public String rtc_uid;

    public String rtc_room_id;

    public DualStreamConfig dual_stream_config;

    public String rtc_bid;

    public List<ModeStreamConfig> mode_stream_config_list;

    /**
     * Nested messages start as null, and the list starts empty and mutable because decode appends
     * to it directly.
     */
    public Builder() {
      rtc_token = "";
      rtc_app_id = "";
      rtc_equip = RtcEquipment.RtcEquipmentUnknown;
      stream_name = "";
      rtc_uid = "";
      rtc_room_id = "";
      rtc_bid = "";
      mode_stream_config_list = Internal.newMutableList();
    }

    public Builder rtc_token(String rtc_token) {
      this.rtc_token = rtc_token;
      return this;
    }

    public Builder rtc_app_id(String rtc_app_id) {
      this.rtc_app_id = rtc_app_id;
      return this;
    }

    public Builder rtc_equip(RtcEquipment rtc_equip) {
      this.rtc_equip = rtc_equip;
      return this;
    }

    public Builder stream_name(String stream_name) {
      this.stream_name = stream_name;
      return this;
    }

    public Builder step_stream_config(StepStreamConfig step_stream_config) {
      this.step_stream_config = step_stream_config;
      return this;
    }

    public Builder default_stream_config(StreamConfig default_stream_config) {
      this.default_stream_config = default_stream_config;
      return this;
    }

    public Builder rtc_uid(String rtc_uid) {
      this.rtc_uid = rtc_uid;
      return this;
    }

    public Builder rtc_room_id(String rtc_room_id) {
      this.rtc_room_id = rtc_room_id;
      return this;
    }

    public Builder dual_stream_config(DualStreamConfig dual_stream_config) {
      this.dual_stream_config = dual_stream_config;
      return this;
    }

    public Builder rtc_bid(String rtc_bid) {
      this.rtc_bid = rtc_bid;
      return this;
    }

    /**
     * Holds the given list itself rather than a copy; the message built from it gets its own copy
     * in the constructor.
     */
    public Builder mode_stream_config_list(List<ModeStreamConfig> mode_stream_config_list) {
      Internal.checkElementsNotNull(mode_stream_config_list);
      this.mode_stream_config_list = mode_stream_config_list;
      return this;
    }

    @Override
    public RtcConfig build() {
      // buildUnknownFields gathers everything added through addUnknownField(s), including enum
      // numbers decode could not map.
      return new RtcConfig(rtc_token, rtc_app_id, rtc_equip, stream_name, step_stream_config, default_stream_config, rtc_uid, rtc_room_id, dual_stream_config, rtc_bid, mode_stream_config_list, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_RtcConfig extends ProtoAdapter<RtcConfig> {
    public ProtoAdapter_RtcConfig() {
      super(FieldEncoding.LENGTH_DELIMITED, RtcConfig.class);
    }

    @Override
    public int encodedSize(RtcConfig value) {
      // The sum must equal what encode emits: asRepeated sizes each list element as its own tag 11
      // entry, and unknown fields are counted at their raw length.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.rtc_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.rtc_app_id)
          + RtcEquipment.ADAPTER.encodedSizeWithTag(3, value.rtc_equip)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.stream_name)
          + StepStreamConfig.ADAPTER.encodedSizeWithTag(5, value.step_stream_config)
          + StreamConfig.ADAPTER.encodedSizeWithTag(6, value.default_stream_config)
          + ProtoAdapter.STRING.encodedSizeWithTag(7, value.rtc_uid)
          + ProtoAdapter.STRING.encodedSizeWithTag(8, value.rtc_room_id)
          + DualStreamConfig.ADAPTER.encodedSizeWithTag(9, value.dual_stream_config)
          + ProtoAdapter.STRING.encodedSizeWithTag(10, value.rtc_bid)
          + ModeStreamConfig.ADAPTER.asRepeated().encodedSizeWithTag(11, value.mode_stream_config_list)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RtcConfig value) throws IOException {
      // Fields are written in tag order 1 to 11 and unknown fields last; the writer skips a null
      // value, so an unset nested message adds no bytes.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.rtc_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.rtc_app_id);
      RtcEquipment.ADAPTER.encodeWithTag(writer, 3, value.rtc_equip);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.stream_name);
      StepStreamConfig.ADAPTER.encodeWithTag(writer, 5, value.step_stream_config);
      StreamConfig.ADAPTER.encodeWithTag(writer, 6, value.default_stream_config);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.rtc_uid);
      ProtoAdapter.STRING.encodeWithTag(writer, 8, value.rtc_room_id);
      DualStreamConfig.ADAPTER.encodeWithTag(writer, 9, value.dual_stream_config);
      ProtoAdapter.STRING.encodeWithTag(writer, 10, value.rtc_bid);
      ModeStreamConfig.ADAPTER.asRepeated().encodeWithTag(writer, 11, value.mode_stream_config_list);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RtcConfig decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes. A scalar tag seen twice keeps its
      // later value; for example, tag 4 with "a" then "b" leaves stream_name as "b".
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.rtc_token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.rtc_app_id(ProtoAdapter.STRING.decode(reader)); break;
          case 3: {
            try {
              builder.rtc_equip(RtcEquipment.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An enum number with no matching constant leaves rtc_equip at its default and is
              // recorded as an unknown varint under tag 3, so re-encoding writes it back.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 4: builder.stream_name(ProtoAdapter.STRING.decode(reader)); break;
          // A nested message seen again under the same tag replaces the earlier one; the two are
          // not merged.
          case 5: builder.step_stream_config(StepStreamConfig.ADAPTER.decode(reader)); break;
          case 6: builder.default_stream_config(StreamConfig.ADAPTER.decode(reader)); break;
          case 7: builder.rtc_uid(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.rtc_room_id(ProtoAdapter.STRING.decode(reader)); break;
          case 9: builder.dual_stream_config(DualStreamConfig.ADAPTER.decode(reader)); break;
          case 10: builder.rtc_bid(ProtoAdapter.STRING.decode(reader)); break;
          // Each occurrence adds one element, so two tag 11 entries give a two-element list in
          // wire order.
          case 11: builder.mode_stream_config_list.add(ModeStreamConfig.ADAPTER.decode(reader)); break;
          default: {
            // Skips an undeclared tag; the reader keeps its bytes, and
            // endMessageAndGetUnknownFields returns them below.
            reader.readUnknownField(tag);
          }
        }
      }
      // These are added after any enum numbers recorded in the tag 3 case.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public RtcConfig redact(RtcConfig value) {
      // No string or enum field is marked for redaction, so those values pass through unchanged.
      Builder builder = value.newBuilder();
      // Each present nested message is replaced by its own adapter's redacted copy, and null ones
      // stay null.
      if (builder.step_stream_config != null) builder.step_stream_config = StepStreamConfig.ADAPTER.redact(builder.step_stream_config);
      if (builder.default_stream_config != null) builder.default_stream_config = StreamConfig.ADAPTER.redact(builder.default_stream_config);
      if (builder.dual_stream_config != null) builder.dual_stream_config = DualStreamConfig.ADAPTER.redact(builder.dual_stream_config);
      // Replaces each list element in place with its redacted form, which works because newBuilder
      // gave the Builder a mutable copy.
      Internal.redactElements(builder.mode_stream_config_list, ModeStreamConfig.ADAPTER);
      // Unknown fields of this message are dropped as well before the redacted message is built.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
