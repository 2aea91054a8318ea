/*
 * Aggregates a group's full state into one Wire protobuf message: basic info, a repeated list of
 * GroupUserInfo, auth, statistic, interaction and gesture sub-messages, and an int64 seq_id under
 * tags 1 to 7. ADAPTER decodes into a Builder whose user list starts empty and grows by one
 * element per tag 2 occurrence; build hands that list to the constructor, which stores an
 * immutable copy. newBuilder goes the other way with a mutable copy, so edits to a builder never
 * reach the message it came from. CREATOR moves the message through an Android Parcel using the
 * same bytes as encode.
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
 * The state of the user's group in the room, field by field as the group state store hands it out.
 */
public final class GroupState extends AndroidMessage<GroupState, GroupState.Builder> {
  public static final ProtoAdapter<GroupState> ADAPTER = new ProtoAdapter_GroupState();

  public static final Parcelable.Creator<GroupState> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "edu.drariza.common.GroupBasicInfo#ADAPTER"
  )
  public final GroupBasicInfo group_basic_info;

  /**
   * equals, hashCode and toString call methods on this list directly, so it must not be null; it
   * may be empty, and its order is the order elements were added or decoded.
   */
  @WireField(
      tag = 2,
      adapter = "edu.drariza.common.GroupUserInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<GroupUserInfo> user_info_list;

  @WireField(
      tag = 3,
      adapter = "edu.drariza.common.GroupAuthInfo#ADAPTER"
  )
  public final GroupAuthInfo group_auth_info;

  @WireField(
      tag = 4,
      adapter = "edu.drariza.common.GroupStatisticInfo#ADAPTER"
  )
  public final GroupStatisticInfo group_statistic_info;

  @WireField(
      tag = 5,
      adapter = "edu.drariza.common.GroupInteractInfo#ADAPTER"
  )
  public final GroupInteractInfo group_interact_info;

  @WireField(
      tag = 6,
      adapter = "edu.drariza.common.GroupGestureInfo#ADAPTER"
  )
  public final GroupGestureInfo group_gesture_info;

  /**
   * The state's sequence number (the group state store orders states by it); no caller shows its
   * tag, so it is numbered after the others.
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long seq_id;

  /**
   * This form leaves seq_id null, so such a state encodes no tag 7 and is not equal to an
   * otherwise identical state that carries a sequence number.
   */
  public GroupState(GroupBasicInfo group_basic_info, List<GroupUserInfo> user_info_list, GroupAuthInfo group_auth_info, GroupStatisticInfo group_statistic_info, GroupInteractInfo group_interact_info, GroupGestureInfo group_gesture_info) {
    this(group_basic_info, user_info_list, group_auth_info, group_statistic_info, group_interact_info, group_gesture_info, null, ByteString.EMPTY);
  }

  public GroupState(GroupBasicInfo group_basic_info, List<GroupUserInfo> user_info_list, GroupAuthInfo group_auth_info, GroupStatisticInfo group_statistic_info, GroupInteractInfo group_interact_info, GroupGestureInfo group_gesture_info, Long seq_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.group_basic_info = group_basic_info;
    // Copying detaches the message from the caller's list, so adding to that list after
    // construction does not change user_info_list.
    this.user_info_list = Internal.immutableCopyOf("user_info_list", user_info_list);
    this.group_auth_info = group_auth_info;
    this.group_statistic_info = group_statistic_info;
    this.group_interact_info = group_interact_info;
    this.group_gesture_info = group_gesture_info;
    this.seq_id = seq_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.group_basic_info = group_basic_info;
    // A mutable copy, so adding to or removing from builder.user_info_list leaves this message's
    // own list untouched.
    builder.user_info_list = Internal.copyOf("user_info_list", user_info_list);
    builder.group_auth_info = group_auth_info;
    builder.group_statistic_info = group_statistic_info;
    builder.group_interact_info = group_interact_info;
    builder.group_gesture_info = group_gesture_info;
    builder.seq_id = seq_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GroupState)) return false;
    GroupState o = (GroupState) other;
    // List equality is element by element and order-sensitive, so the same users in a different
    // order make two states unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(group_basic_info, o.group_basic_info)
        && user_info_list.equals(o.user_info_list)
        && Internal.equals(group_auth_info, o.group_auth_info)
        && Internal.equals(group_statistic_info, o.group_statistic_info)
        && Internal.equals(group_interact_info, o.group_interact_info)
        && Internal.equals(group_gesture_info, o.group_gesture_info)
        && Internal.equals(seq_id, o.seq_id);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (group_basic_info != null ? group_basic_info.hashCode() : 0);
      // The list adds its own hash, which depends on element order, while each nullable field
      // counts as 0 when absent.
      result = result * 37 + user_info_list.hashCode();
      result = result * 37 + (group_auth_info != null ? group_auth_info.hashCode() : 0);
      result = result * 37 + (group_statistic_info != null ? group_statistic_info.hashCode() : 0);
      result = result * 37 + (group_interact_info != null ? group_interact_info.hashCode() : 0);
      result = result * 37 + (group_gesture_info != null ? group_gesture_info.hashCode() : 0);
      result = result * 37 + (seq_id != null ? seq_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (group_basic_info != null) builder.append(", group_basic_info=").append(group_basic_info);
    // An empty list is left out just like a null field, so a state with no users and nothing else
    // set prints as GroupState{}.
    if (!user_info_list.isEmpty()) builder.append(", user_info_list=").append(user_info_list);
    if (group_auth_info != null) builder.append(", group_auth_info=").append(group_auth_info);
    if (group_statistic_info != null) builder.append(", group_statistic_info=").append(group_statistic_info);
    if (group_interact_info != null) builder.append(", group_interact_info=").append(group_interact_info);
    if (group_gesture_info != null) builder.append(", group_gesture_info=").append(group_gesture_info);
    if (seq_id != null) builder.append(", seq_id=").append(seq_id);
    return builder.replace(0, 2, "GroupState{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GroupState, Builder> {
    public GroupBasicInfo group_basic_info;

    public List<GroupUserInfo> user_info_list;

    public GroupAuthInfo group_auth_info;

    public GroupStatisticInfo group_statistic_info;

    public GroupInteractInfo group_interact_info;

    public GroupGestureInfo group_gesture_info;

    public Long seq_id;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      // The empty list created here lets decode append to user_info_list directly for each tag 2
      // without a null check.
      user_info_list = Internal.newMutableList();
    }

    public Builder group_basic_info(GroupBasicInfo group_basic_info) {
      this.group_basic_info = group_basic_info;
      return this;
    }

    /**
     * The given list is stored as it is, not copied, and null elements are rejected here; the copy
     * into the message happens only in build.
     */
    public Builder user_info_list(List<GroupUserInfo> user_info_list) {
      Internal.checkElementsNotNull(user_info_list);
      this.user_info_list = user_info_list;
      return this;
    }

    public Builder group_auth_info(GroupAuthInfo group_auth_info) {
      this.group_auth_info = group_auth_info;
      return this;
    }

    public Builder group_statistic_info(GroupStatisticInfo group_statistic_info) {
      this.group_statistic_info = group_statistic_info;
      return this;
    }

    public Builder group_interact_info(GroupInteractInfo group_interact_info) {
      this.group_interact_info = group_interact_info;
      return this;
    }

    public Builder seq_id(Long seq_id) {
      this.seq_id = seq_id;
      return this;
    }

    public Builder group_gesture_info(GroupGestureInfo group_gesture_info) {
      this.group_gesture_info = group_gesture_info;
      return this;
    }

    @Override
    public GroupState build() {
      // build may be called more than once; each call copies the builder's current list, so later
      // edits to the builder do not alter states already built.
      return new GroupState(group_basic_info, user_info_list, group_auth_info, group_statistic_info, group_interact_info, group_gesture_info, seq_id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GroupState extends ProtoAdapter<GroupState> {
    public ProtoAdapter_GroupState() {
      super(FieldEncoding.LENGTH_DELIMITED, GroupState.class);
    }

    @Override
    public int encodedSize(GroupState value) {
      // The repeated adapter sizes each element on its own, so every user costs a key byte, a
      // length varint and its body, and an empty list adds 0. For example, two users whose bodies
      // are 3 and 5 bytes add (1 + 1 + 3) + (1 + 1 + 5) = 12.
      return GroupBasicInfo.ADAPTER.encodedSizeWithTag(1, value.group_basic_info)
          + GroupUserInfo.ADAPTER.asRepeated().encodedSizeWithTag(2, value.user_info_list)
          + GroupAuthInfo.ADAPTER.encodedSizeWithTag(3, value.group_auth_info)
          + GroupStatisticInfo.ADAPTER.encodedSizeWithTag(4, value.group_statistic_info)
          + GroupInteractInfo.ADAPTER.encodedSizeWithTag(5, value.group_interact_info)
          + GroupGestureInfo.ADAPTER.encodedSizeWithTag(6, value.group_gesture_info)
          + ProtoAdapter.INT64.encodedSizeWithTag(7, value.seq_id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GroupState value) throws IOException {
      GroupBasicInfo.ADAPTER.encodeWithTag(writer, 1, value.group_basic_info);
      // Each user is written as a separate tag 2 entry in list order, which is the order decode
      // appends them back.
      GroupUserInfo.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.user_info_list);
      GroupAuthInfo.ADAPTER.encodeWithTag(writer, 3, value.group_auth_info);
      GroupStatisticInfo.ADAPTER.encodeWithTag(writer, 4, value.group_statistic_info);
      GroupInteractInfo.ADAPTER.encodeWithTag(writer, 5, value.group_interact_info);
      GroupGestureInfo.ADAPTER.encodeWithTag(writer, 6, value.group_gesture_info);
      // INT64 is a plain varint, so a negative seq_id takes ten bytes plus its key, and a null
      // seq_id writes nothing.
      ProtoAdapter.INT64.encodeWithTag(writer, 7, value.seq_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GroupState decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Tags may arrive in any order and interleaved; only tag 2 accumulates, while a repeat of
      // any other known tag replaces the earlier value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.group_basic_info(GroupBasicInfo.ADAPTER.decode(reader)); break;
          case 2: builder.user_info_list.add(GroupUserInfo.ADAPTER.decode(reader)); break;
          case 3: builder.group_auth_info(GroupAuthInfo.ADAPTER.decode(reader)); break;
          case 4: builder.group_statistic_info(GroupStatisticInfo.ADAPTER.decode(reader)); break;
          case 5: builder.group_interact_info(GroupInteractInfo.ADAPTER.decode(reader)); break;
          case 6: builder.group_gesture_info(GroupGestureInfo.ADAPTER.decode(reader)); break;
          case 7: builder.seq_id(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GroupState redact(GroupState value) {
      // The sub-messages and the user list are carried over without being redacted themselves;
      // only this level's unknown bytes are cleared.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
