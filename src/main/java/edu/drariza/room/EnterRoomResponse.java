/*
 * Holds the reply to entering a room, made of nine single nested messages and three repeated
 * lists, each bound to a protobuf tag from 1 to 12. The nested adapter encodes and decodes each
 * tag by delegating to that field type's own ADAPTER. It fills a Builder, and build() turns that
 * into an immutable message. Tags it does not know are kept as unknown bytes and written back
 * after the known fields. Single fields may be null, meaning absent, while the three lists are
 * never null in a built message; equals, hashCode and toString rely on that.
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

import edu.drariza.common.ChannelConfig;
import edu.drariza.common.DualStreamConfig;
import edu.drariza.common.Fsm;
import edu.drariza.common.GroupState;
import edu.drariza.common.RoomInfo;
import edu.drariza.common.RoomUserBaseInfo;
import edu.drariza.common.RtcConfRule;
import edu.drariza.common.RtcConfig;
import edu.drariza.common.UserState;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

/**
 * Entering a room returns the room, its channel and RTC settings, its state and the user's own state.
 */
public final class EnterRoomResponse extends AndroidMessage<EnterRoomResponse, EnterRoomResponse.Builder> {
  public static final ProtoAdapter<EnterRoomResponse> ADAPTER = new ProtoAdapter_EnterRoomResponse();

  public static final Parcelable.Creator<EnterRoomResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * Tag 1. This is null when the reply leaves it out, and in that case encode writes nothing for
   * it.
   */
  @WireField(
      tag = 1,
      adapter = "edu.drariza.common.RoomInfo#ADAPTER"
  )
  public final RoomInfo room_info;

  @WireField(
      tag = 2,
      adapter = "edu.drariza.common.ChannelConfig#ADAPTER"
  )
  public final ChannelConfig channel_conf;

  @WireField(
      tag = 3,
      adapter = "edu.drariza.common.RtcConfig#ADAPTER"
  )
  public final RtcConfig rtc_conf;

  @WireField(
      tag = 4,
      adapter = "edu.drariza.common.Fsm#ADAPTER"
  )
  public final Fsm fsm;

  @WireField(
      tag = 5,
      adapter = "edu.drariza.common.UserState#ADAPTER"
  )
  public final UserState user_state;

  @WireField(
      tag = 6,
      adapter = "edu.drariza.common.GroupState#ADAPTER"
  )
  public final GroupState group_state;

  @WireField(
      tag = 7,
      adapter = "edu.drariza.common.DualStreamConfig#ADAPTER"
  )
  public final DualStreamConfig dual_stream_config;

  /**
   * Tag 8. Its adapter comes from this package rather than from edu.drariza.common.
   */
  @WireField(
      tag = 8,
      adapter = "edu.drariza.room.StreamResolutionConfig#ADAPTER"
  )
  public final StreamResolutionConfig stream_resolution_config;

  /**
   * Repeated tag 9. Each occurrence on the wire adds one element, kept in arrival order. It shares
   * the RtcConfig type with rtc_conf (tag 3) and deputy_rtc_confs (tag 11), so only the tag tells
   * these apart on the wire.
   */
  @WireField(
      tag = 9,
      adapter = "edu.drariza.common.RtcConfig#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<RtcConfig> external_rtc_confs;

  @WireField(
      tag = 10,
      adapter = "edu.drariza.common.RtcConfRule#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<RtcConfRule> rtc_conf_rules;

  @WireField(
      tag = 11,
      adapter = "edu.drariza.common.RtcConfig#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<RtcConfig> deputy_rtc_confs;

  @WireField(
      tag = 12,
      adapter = "edu.drariza.common.RoomUserBaseInfo#ADAPTER"
  )
  public final RoomUserBaseInfo user_info;

  /**
   * Builds the message with no unknown bytes.
   */
  public EnterRoomResponse(RoomInfo room_info, ChannelConfig channel_conf, RtcConfig rtc_conf, Fsm fsm, UserState user_state, GroupState group_state, DualStreamConfig dual_stream_config, StreamResolutionConfig stream_resolution_config, List<RtcConfig> external_rtc_confs, List<RtcConfRule> rtc_conf_rules, List<RtcConfig> deputy_rtc_confs, RoomUserBaseInfo user_info) {
    this(room_info, channel_conf, rtc_conf, fsm, user_state, group_state, dual_stream_config, stream_resolution_config, external_rtc_confs, rtc_conf_rules, deputy_rtc_confs, user_info, ByteString.EMPTY);
  }

  public EnterRoomResponse(RoomInfo room_info, ChannelConfig channel_conf, RtcConfig rtc_conf, Fsm fsm, UserState user_state, GroupState group_state, DualStreamConfig dual_stream_config, StreamResolutionConfig stream_resolution_config, List<RtcConfig> external_rtc_confs, List<RtcConfRule> rtc_conf_rules, List<RtcConfig> deputy_rtc_confs, RoomUserBaseInfo user_info, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.room_info = room_info;
    this.channel_conf = channel_conf;
    this.rtc_conf = rtc_conf;
    this.fsm = fsm;
    this.user_state = user_state;
    this.group_state = group_state;
    this.dual_stream_config = dual_stream_config;
    this.stream_resolution_config = stream_resolution_config;
    // Each list goes through Internal.immutableCopyOf, so the built message's lists cannot be
    // modified. The name argument labels the field in any error Internal raises.
    this.external_rtc_confs = Internal.immutableCopyOf("external_rtc_confs", external_rtc_confs);
    this.rtc_conf_rules = Internal.immutableCopyOf("rtc_conf_rules", rtc_conf_rules);
    this.deputy_rtc_confs = Internal.immutableCopyOf("deputy_rtc_confs", deputy_rtc_confs);
    this.user_info = user_info;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.room_info = room_info;
    builder.channel_conf = channel_conf;
    builder.rtc_conf = rtc_conf;
    builder.fsm = fsm;
    builder.user_state = user_state;
    builder.group_state = group_state;
    builder.dual_stream_config = dual_stream_config;
    builder.stream_resolution_config = stream_resolution_config;
    // copyOf hands the builder its own mutable list. Adding to builder.external_rtc_confs
    // therefore leaves this message unchanged.
    builder.external_rtc_confs = Internal.copyOf("external_rtc_confs", external_rtc_confs);
    builder.rtc_conf_rules = Internal.copyOf("rtc_conf_rules", rtc_conf_rules);
    builder.deputy_rtc_confs = Internal.copyOf("deputy_rtc_confs", deputy_rtc_confs);
    builder.user_info = user_info;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof EnterRoomResponse)) return false;
    EnterRoomResponse o = (EnterRoomResponse) other;
    // Unknown bytes are compared first, then every single field null-safely. Lists are compared
    // with List.equals, so order counts: [a, b] does not equal [b, a].
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(room_info, o.room_info)
        && Internal.equals(channel_conf, o.channel_conf)
        && Internal.equals(rtc_conf, o.rtc_conf)
        && Internal.equals(fsm, o.fsm)
        && Internal.equals(user_state, o.user_state)
        && Internal.equals(group_state, o.group_state)
        && Internal.equals(dual_stream_config, o.dual_stream_config)
        && Internal.equals(stream_resolution_config, o.stream_resolution_config)
        && external_rtc_confs.equals(o.external_rtc_confs)
        && rtc_conf_rules.equals(o.rtc_conf_rules)
        && deputy_rtc_confs.equals(o.deputy_rtc_confs)
        && Internal.equals(user_info, o.user_info);
  }

  @Override
  public int hashCode() {
    // A cached value of 0 means "not computed", so a real hash of 0 is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // The running value is multiplied by 37 before each field is added, in tag order, with a
      // null field adding 0. Starting from the unknown-bytes hash h, it becomes h*37 +
      // hash(room_info), then that *37 + hash(channel_conf), and so on. int overflow just wraps,
      // and reordering these lines changes every hash.
      result = result * 37 + (room_info != null ? room_info.hashCode() : 0);
      result = result * 37 + (channel_conf != null ? channel_conf.hashCode() : 0);
      result = result * 37 + (rtc_conf != null ? rtc_conf.hashCode() : 0);
      result = result * 37 + (fsm != null ? fsm.hashCode() : 0);
      result = result * 37 + (user_state != null ? user_state.hashCode() : 0);
      result = result * 37 + (group_state != null ? group_state.hashCode() : 0);
      result = result * 37 + (dual_stream_config != null ? dual_stream_config.hashCode() : 0);
      result = result * 37 + (stream_resolution_config != null ? stream_resolution_config.hashCode() : 0);
      result = result * 37 + external_rtc_confs.hashCode();
      result = result * 37 + rtc_conf_rules.hashCode();
      result = result * 37 + deputy_rtc_confs.hashCode();
      result = result * 37 + (user_info != null ? user_info.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field adds ", name=value". Null fields and empty lists are skipped.
    if (room_info != null) builder.append(", room_info=").append(room_info);
    if (channel_conf != null) builder.append(", channel_conf=").append(channel_conf);
    if (rtc_conf != null) builder.append(", rtc_conf=").append(rtc_conf);
    if (fsm != null) builder.append(", fsm=").append(fsm);
    if (user_state != null) builder.append(", user_state=").append(user_state);
    if (group_state != null) builder.append(", group_state=").append(group_state);
    if (dual_stream_config != null) builder.append(", dual_stream_config=").append(dual_stream_config);
    if (stream_resolution_config != null) builder.append(", stream_resolution_config=").append(stream_resolution_config);
    if (!external_rtc_confs.isEmpty()) builder.append(", external_rtc_confs=").append(external_rtc_confs);
    if (!rtc_conf_rules.isEmpty()) builder.append(", rtc_conf_rules=").append(rtc_conf_rules);
    if (!deputy_rtc_confs.isEmpty()) builder.append(", deputy_rtc_confs=").append(deputy_rtc_confs);
    if (user_info != null) builder.append(", user_info=").append(user_info);
    // replace(0, 2, ...) overwrites the leading ", " of the first appended field with the prefix.
    // For example, ", fsm=X" becomes "EnterRoomResponse{fsm=X}". With nothing appended, the output
    // is "EnterRoomResponse{}".
    return builder.replace(0, 2, "EnterRoomResponse{").append('}').toString();
  }

  /**
   * Mutable counterpart of the message. Its public fields may be set directly or through the
   * chained setters below.
   */
  public static final class Builder extends Message.Builder<EnterRoomResponse, Builder> {
    public RoomInfo room_info;

    public ChannelConfig channel_conf;

    public RtcConfig rtc_conf;

    public Fsm fsm;

    public UserState user_state;

    public GroupState group_state;

    public DualStreamConfig dual_stream_config;

    public StreamResolutionConfig stream_resolution_config;

    public List<RtcConfig> external_rtc_confs;

    public List<RtcConfRule> rtc_conf_rules;

    public List<RtcConfig> deputy_rtc_confs;

    public RoomUserBaseInfo user_info;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      // The lists start empty and mutable so that decode can add elements for tags 9 to 11 one at
      // a time without null checks.
      external_rtc_confs = Internal.newMutableList();
      rtc_conf_rules = Internal.newMutableList();
      deputy_rtc_confs = Internal.newMutableList();
    }

    public Builder room_info(RoomInfo room_info) {
      this.room_info = room_info;
      return this;
    }

    public Builder channel_conf(ChannelConfig channel_conf) {
      this.channel_conf = channel_conf;
      return this;
    }

    public Builder rtc_conf(RtcConfig rtc_conf) {
      this.rtc_conf = rtc_conf;
      return this;
    }

    public Builder fsm(Fsm fsm) {
      this.fsm = fsm;
      return this;
    }

    public Builder user_state(UserState user_state) {
      this.user_state = user_state;
      return this;
    }

    public Builder group_state(GroupState group_state) {
      this.group_state = group_state;
      return this;
    }

    public Builder dual_stream_config(DualStreamConfig dual_stream_config) {
      this.dual_stream_config = dual_stream_config;
      return this;
    }

    public Builder stream_resolution_config(StreamResolutionConfig stream_resolution_config) {
      this.stream_resolution_config = stream_resolution_config;
      return this;
    }

    /**
     * After rejecting null elements, the setter keeps the caller's list object itself. Changes to
     * that list before build() reach the message, while build() copies it, so later changes do
     * not.
     */
    public Builder external_rtc_confs(List<RtcConfig> external_rtc_confs) {
      Internal.checkElementsNotNull(external_rtc_confs);
      this.external_rtc_confs = external_rtc_confs;
      return this;
    }

    public Builder rtc_conf_rules(List<RtcConfRule> rtc_conf_rules) {
      Internal.checkElementsNotNull(rtc_conf_rules);
      this.rtc_conf_rules = rtc_conf_rules;
      return this;
    }

    public Builder deputy_rtc_confs(List<RtcConfig> deputy_rtc_confs) {
      Internal.checkElementsNotNull(deputy_rtc_confs);
      this.deputy_rtc_confs = deputy_rtc_confs;
      return this;
    }

    public Builder user_info(RoomUserBaseInfo user_info) {
      this.user_info = user_info;
      return this;
    }

    @Override
    public EnterRoomResponse build() {
      // Passes the unknown bytes gathered so far. Calling build twice on an unchanged builder
      // yields equal messages.
      return new EnterRoomResponse(room_info, channel_conf, rtc_conf, fsm, user_state, group_state, dual_stream_config, stream_resolution_config, external_rtc_confs, rtc_conf_rules, deputy_rtc_confs, user_info, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_EnterRoomResponse extends ProtoAdapter<EnterRoomResponse> {
    public ProtoAdapter_EnterRoomResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, EnterRoomResponse.class);
    }

    @Override
    public int encodedSize(EnterRoomResponse value) {
      // A non-null single field adds its tag, length and bytes, and a null one adds 0. Repeated
      // fields add one tagged entry per element, and the unknown bytes count at their own length.
      // This must stay in step with encode, because the length prefix written around an embedded
      // message comes from this sum.
      return RoomInfo.ADAPTER.encodedSizeWithTag(1, value.room_info)
          + ChannelConfig.ADAPTER.encodedSizeWithTag(2, value.channel_conf)
          + RtcConfig.ADAPTER.encodedSizeWithTag(3, value.rtc_conf)
          + Fsm.ADAPTER.encodedSizeWithTag(4, value.fsm)
          + UserState.ADAPTER.encodedSizeWithTag(5, value.user_state)
          + GroupState.ADAPTER.encodedSizeWithTag(6, value.group_state)
          + DualStreamConfig.ADAPTER.encodedSizeWithTag(7, value.dual_stream_config)
          + StreamResolutionConfig.ADAPTER.encodedSizeWithTag(8, value.stream_resolution_config)
          + RtcConfig.ADAPTER.asRepeated().encodedSizeWithTag(9, value.external_rtc_confs)
          + RtcConfRule.ADAPTER.asRepeated().encodedSizeWithTag(10, value.rtc_conf_rules)
          + RtcConfig.ADAPTER.asRepeated().encodedSizeWithTag(11, value.deputy_rtc_confs)
          + RoomUserBaseInfo.ADAPTER.encodedSizeWithTag(12, value.user_info)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, EnterRoomResponse value) throws IOException {
      // Fields are written in tag order with the unknown bytes last. A decoded and re-encoded
      // message therefore moves any unknown fields after the known ones.
      RoomInfo.ADAPTER.encodeWithTag(writer, 1, value.room_info);
      ChannelConfig.ADAPTER.encodeWithTag(writer, 2, value.channel_conf);
      RtcConfig.ADAPTER.encodeWithTag(writer, 3, value.rtc_conf);
      Fsm.ADAPTER.encodeWithTag(writer, 4, value.fsm);
      UserState.ADAPTER.encodeWithTag(writer, 5, value.user_state);
      GroupState.ADAPTER.encodeWithTag(writer, 6, value.group_state);
      DualStreamConfig.ADAPTER.encodeWithTag(writer, 7, value.dual_stream_config);
      StreamResolutionConfig.ADAPTER.encodeWithTag(writer, 8, value.stream_resolution_config);
      RtcConfig.ADAPTER.asRepeated().encodeWithTag(writer, 9, value.external_rtc_confs);
      RtcConfRule.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.rtc_conf_rules);
      RtcConfig.ADAPTER.asRepeated().encodeWithTag(writer, 11, value.deputy_rtc_confs);
      RoomUserBaseInfo.ADAPTER.encodeWithTag(writer, 12, value.user_info);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public EnterRoomResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are used up, which ends the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A single-field tag that appears twice overwrites the earlier value through the setter,
          // so the last one read wins.
          case 1: builder.room_info(RoomInfo.ADAPTER.decode(reader)); break;
          case 2: builder.channel_conf(ChannelConfig.ADAPTER.decode(reader)); break;
          case 3: builder.rtc_conf(RtcConfig.ADAPTER.decode(reader)); break;
          case 4: builder.fsm(Fsm.ADAPTER.decode(reader)); break;
          case 5: builder.user_state(UserState.ADAPTER.decode(reader)); break;
          case 6: builder.group_state(GroupState.ADAPTER.decode(reader)); break;
          case 7: builder.dual_stream_config(DualStreamConfig.ADAPTER.decode(reader)); break;
          case 8: builder.stream_resolution_config(StreamResolutionConfig.ADAPTER.decode(reader)); break;
          // Repeated tags append instead. Two tag-9 entries give a two-element list in wire order.
          case 9: builder.external_rtc_confs.add(RtcConfig.ADAPTER.decode(reader)); break;
          case 10: builder.rtc_conf_rules.add(RtcConfRule.ADAPTER.decode(reader)); break;
          case 11: builder.deputy_rtc_confs.add(RtcConfig.ADAPTER.decode(reader)); break;
          case 12: builder.user_info(RoomUserBaseInfo.ADAPTER.decode(reader)); break;
          default: {
            // A tag outside 1 to 12 is read here and recorded so that encode can write it back.
            reader.readUnknownField(tag);
          }
        }
      }
      // This closes the scope opened by beginMessage and moves the recorded unknown bytes into the
      // builder.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public EnterRoomResponse redact(EnterRoomResponse value) {
      // Only the unknown bytes are dropped. All twelve fields, nested messages included, are
      // carried over as they are.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
