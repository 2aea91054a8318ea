/*
 * Holds one room user's profile as an immutable Wire protobuf message with ten tagged fields,
 * including nested group and extra-info messages. Values are collected in the mutable Builder, and
 * the constructor freezes them along with any unknown-field bytes. The adapter writes the fields
 * in tag order and decodes by filling a Builder tag by tag. It also redacts nested messages. The
 * Parcelable creator reuses the same adapter, so Android parcels carry the protobuf encoding.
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

public final class RoomUserBaseInfo extends AndroidMessage<RoomUserBaseInfo, RoomUserBaseInfo.Builder> {
  public static final ProtoAdapter<RoomUserBaseInfo> ADAPTER = new ProtoAdapter_RoomUserBaseInfo();

  /**
   * Static fields initialize in textual order, so ADAPTER, declared above, is already non-null
   * when newCreator reads it; moving this line above ADAPTER would pass null.
   */
  public static final Parcelable.Creator<RoomUserBaseInfo> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * These default constants are not read by the Builder constructor, which repeats the same values
   * as literals, so editing one does not change the other.
   */
  public static final String DEFAULT_USER_ID = "";

  public static final String DEFAULT_USER_NAME = "";

  public static final String DEFAULT_AVATAR_URL = "";

  public static final UserRoomRole DEFAULT_ROLE = UserRoomRole.UserRoomRoleUnknown;

  public static final Boolean DEFAULT_NEED_GROUP = false;

  public static final Boolean DEFAULT_EXIST_GROUP = false;

  public static final String DEFAULT_REMARK_NAME = "";

  /**
   * 用户id
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String user_id;

  /**
   * 用户姓名
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String user_name;

  /**
   * 用户头像
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String avatar_url;

  /**
   * 用户角色
   */
  @WireField(
      tag = 4,
      adapter = "edu.drariza.common.UserRoomRole#ADAPTER"
  )
  public final UserRoomRole role;

  /**
   * Nested message with no default; it stays null unless set, and redact recurses into it when
   * present.
   */
  @WireField(
      tag = 5,
      adapter = "edu.drariza.common.Group#ADAPTER"
  )
  public final Group group;

  /**
   * 用户是否需要被分组
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean need_group;

  /**
   * 用户担任的组長/助教角色的組列表
   */
  @WireField(
      tag = 7,
      adapter = "edu.drariza.common.Group#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Group> lead_group_list;

  /**
   * Nested message left null by default; redact passes it through UserExtraInfo's adapter when it
   * is non-null.
   */
  @WireField(
      tag = 8,
      adapter = "edu.drariza.common.UserExtraInfo#ADAPTER"
  )
  public final UserExtraInfo user_extra_info;

  /**
   * 用户是否属于某个小组
   */
  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean exist_group;

  /**
   * 用户备注名
   */
  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String remark_name;

  /**
   * Passes ByteString.EMPTY, so a message built this way keeps no unknown fields.
   */
  public RoomUserBaseInfo(String user_id, String user_name, String avatar_url, UserRoomRole role,
      Group group, Boolean need_group, List<Group> lead_group_list,
      UserExtraInfo user_extra_info, Boolean exist_group, String remark_name) {
    this(user_id, user_name, avatar_url, role, group, need_group, lead_group_list, user_extra_info, exist_group, remark_name, ByteString.EMPTY);
  }

  /**
   * Unlike the Builder, this constructor applies no defaults; any argument passed as null stays
   * null in the message.
   */
  public RoomUserBaseInfo(String user_id, String user_name, String avatar_url, UserRoomRole role,
      Group group, Boolean need_group, List<Group> lead_group_list,
      UserExtraInfo user_extra_info, Boolean exist_group, String remark_name,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.user_id = user_id;
    this.user_name = user_name;
    this.avatar_url = avatar_url;
    this.role = role;
    this.group = group;
    this.need_group = need_group;
    // The list is copied into an unmodifiable one, so later changes to the caller's list do not
    // reach this message.
    this.lead_group_list = Internal.immutableCopyOf("lead_group_list", lead_group_list);
    this.user_extra_info = user_extra_info;
    this.exist_group = exist_group;
    this.remark_name = remark_name;
  }

  /**
   * Copies every field back into a fresh Builder so a changed message can be derived from this
   * one.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.user_id = user_id;
    builder.user_name = user_name;
    builder.avatar_url = avatar_url;
    builder.role = role;
    builder.group = group;
    builder.need_group = need_group;
    // The builder gets its own mutable copy of the list, so decode's add and redact's in-place
    // element replacement never touch this message's list.
    builder.lead_group_list = Internal.copyOf(lead_group_list);
    builder.user_extra_info = user_extra_info;
    builder.exist_group = exist_group;
    builder.remark_name = remark_name;
    // Carrying the unknown bytes over means that rebuilding keeps fields this schema does not
    // know.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RoomUserBaseInfo)) return false;
    RoomUserBaseInfo o = (RoomUserBaseInfo) other;
    // Unknown fields are compared too, so two messages that match on all ten fields but hold
    // different retained bytes are unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(user_id, o.user_id)
        && Internal.equals(user_name, o.user_name)
        && Internal.equals(avatar_url, o.avatar_url)
        && Internal.equals(role, o.role)
        && Internal.equals(group, o.group)
        && Internal.equals(need_group, o.need_group)
        && lead_group_list.equals(o.lead_group_list)
        && Internal.equals(user_extra_info, o.user_extra_info)
        && Internal.equals(exist_group, o.exist_group)
        && Internal.equals(remark_name, o.remark_name);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field, where 0 means not yet computed. Each
    // field folds in as result*37 plus its hash, and a null field adds 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
      result = result * 37 + (user_name != null ? user_name.hashCode() : 0);
      result = result * 37 + (avatar_url != null ? avatar_url.hashCode() : 0);
      result = result * 37 + (role != null ? role.hashCode() : 0);
      result = result * 37 + (group != null ? group.hashCode() : 0);
      result = result * 37 + (need_group != null ? need_group.hashCode() : 0);
      result = result * 37 + lead_group_list.hashCode();
      result = result * 37 + (user_extra_info != null ? user_extra_info.hashCode() : 0);
      result = result * 37 + (exist_group != null ? exist_group.hashCode() : 0);
      result = result * 37 + (remark_name != null ? remark_name.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field is appended with a leading ", ". The replace at the end swaps the first
    // ", " for the class prefix. For example, with only user_id set to "u1", ", user_id=u1"
    // becomes "RoomUserBaseInfo{user_id=u1}". With nothing present, the end index is clamped on
    // the empty builder, giving "RoomUserBaseInfo{}".
    if (user_id != null) builder.append(", user_id=").append(user_id);
    if (user_name != null) builder.append(", user_name=").append(user_name);
    if (avatar_url != null) builder.append(", avatar_url=").append(avatar_url);
    if (role != null) builder.append(", role=").append(role);
    if (group != null) builder.append(", group=").append(group);
    if (need_group != null) builder.append(", need_group=").append(need_group);
    // The list is skipped when it is empty rather than when it is null.
    if (!lead_group_list.isEmpty()) builder.append(", lead_group_list=").append(lead_group_list);
    if (user_extra_info != null) builder.append(", user_extra_info=").append(user_extra_info);
    if (exist_group != null) builder.append(", exist_group=").append(exist_group);
    if (remark_name != null) builder.append(", remark_name=").append(remark_name);
    return builder.replace(0, 2, "RoomUserBaseInfo{").append('}').toString();
  }

  /**
   * Its public fields can also be assigned directly, which bypasses the null-element check done in
   * the lead_group_list setter.
   */
  public static final class Builder extends Message.Builder<RoomUserBaseInfo, Builder> {
    public String user_id;

    public String user_name;

    public String avatar_url;

    public UserRoomRole role;

    public Group group;

    public Boolean need_group;

    public List<Group> lead_group_list;

    public UserExtraInfo user_extra_info;

    public Boolean exist_group;

    public String remark_name;

    /**
     * A fresh builder holds "" for the strings, Unknown for role, false for both booleans and an
     * empty mutable list, while group and user_extra_info stay null. The decoder starts from these
     * values, so fields absent on the wire come back as these defaults rather than null.
     */
    public Builder() {
      user_id = "";
      user_name = "";
      avatar_url = "";
      role = UserRoomRole.UserRoomRoleUnknown;
      need_group = false;
      exist_group = false;
      remark_name = "";
      lead_group_list = Internal.newMutableList();
    }

    /**
     * 用户id
     */
    public Builder user_id(String user_id) {
      this.user_id = user_id;
      return this;
    }

    /**
     * 用户姓名
     */
    public Builder user_name(String user_name) {
      this.user_name = user_name;
      return this;
    }

    /**
     * 用户头像
     */
    public Builder avatar_url(String avatar_url) {
      this.avatar_url = avatar_url;
      return this;
    }

    /**
     * 用户角色
     */
    public Builder role(UserRoomRole role) {
      this.role = role;
      return this;
    }

    public Builder group(Group group) {
      this.group = group;
      return this;
    }

    /**
     * 用户是否需要被分组
     */
    public Builder need_group(Boolean need_group) {
      this.need_group = need_group;
      return this;
    }

    /**
     * 用户担任的组長/助教角色的組列表
     */
    public Builder lead_group_list(List<Group> lead_group_list) {
      // Null entries are rejected here. The list itself is kept by reference, so changes the
      // caller makes before build() are still seen; build then copies it.
      Internal.checkElementsNotNull(lead_group_list);
      this.lead_group_list = lead_group_list;
      return this;
    }

    public Builder user_extra_info(UserExtraInfo user_extra_info) {
      this.user_extra_info = user_extra_info;
      return this;
    }

    /**
     * 用户是否属于某个小组
     */
    public Builder exist_group(Boolean exist_group) {
      this.exist_group = exist_group;
      return this;
    }

    /**
     * 用户备注名
     */
    public Builder remark_name(String remark_name) {
      this.remark_name = remark_name;
      return this;
    }

    @Override
    public RoomUserBaseInfo build() {
      // The unknown fields gathered by addUnknownField and addUnknownFields are attached here.
      return new RoomUserBaseInfo(user_id, user_name, avatar_url, role, group, need_group, lead_group_list, user_extra_info, exist_group, remark_name, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_RoomUserBaseInfo extends ProtoAdapter<RoomUserBaseInfo> {
    public ProtoAdapter_RoomUserBaseInfo() {
      // LENGTH_DELIMITED because the message is embedded in a parent as a length-prefixed byte
      // run.
      super(FieldEncoding.LENGTH_DELIMITED, RoomUserBaseInfo.class);
    }

    @Override
    public int encodedSize(RoomUserBaseInfo value) {
      // The sum must cover exactly the fields that encode writes, so a new field has to be added
      // in both places. Wire skips null values, so they add 0, while non-null values, even "" or
      // false, are counted.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.user_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.user_name)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.avatar_url)
          + UserRoomRole.ADAPTER.encodedSizeWithTag(4, value.role)
          + Group.ADAPTER.encodedSizeWithTag(5, value.group)
          + ProtoAdapter.BOOL.encodedSizeWithTag(6, value.need_group)
          + Group.ADAPTER.asRepeated().encodedSizeWithTag(7, value.lead_group_list)
          + UserExtraInfo.ADAPTER.encodedSizeWithTag(8, value.user_extra_info)
          + ProtoAdapter.BOOL.encodedSizeWithTag(9, value.exist_group)
          + ProtoAdapter.STRING.encodedSizeWithTag(10, value.remark_name)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RoomUserBaseInfo value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.user_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.user_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.avatar_url);
      UserRoomRole.ADAPTER.encodeWithTag(writer, 4, value.role);
      Group.ADAPTER.encodeWithTag(writer, 5, value.group);
      ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.need_group);
      // asRepeated writes one tag-7 record per list element, in list order.
      Group.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.lead_group_list);
      UserExtraInfo.ADAPTER.encodeWithTag(writer, 8, value.user_extra_info);
      ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.exist_group);
      ProtoAdapter.STRING.encodeWithTag(writer, 10, value.remark_name);
      // The retained unknown bytes are appended after the known fields, so data from a newer
      // schema survives a round trip.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RoomUserBaseInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage pairs with endMessageAndGetUnknownFields below. nextTag
      // returns -1 at the end of this message's bytes, which ends the loop.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.user_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.user_name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.avatar_url(ProtoAdapter.STRING.decode(reader)); break;
          // A role number that UserRoomRole cannot map raises EnumConstantNotFoundException. The
          // raw number is then kept as an unknown varint under tag 4, so re-encoding still emits
          // it, and role keeps the builder default.
          case 4: {
            try {
              builder.role(UserRoomRole.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 5: builder.group(Group.ADAPTER.decode(reader)); break;
          case 6: builder.need_group(ProtoAdapter.BOOL.decode(reader)); break;
          // Each tag-7 record appends one Group, so the list keeps wire order and grows across
          // repeated records.
          case 7: builder.lead_group_list.add(Group.ADAPTER.decode(reader)); break;
          case 8: builder.user_extra_info(UserExtraInfo.ADAPTER.decode(reader)); break;
          case 9: builder.exist_group(ProtoAdapter.BOOL.decode(reader)); break;
          case 10: builder.remark_name(ProtoAdapter.STRING.decode(reader)); break;
          // Unrecognized tags are consumed by the reader and then returned by
          // endMessageAndGetUnknownFields below.
          default: reader.readUnknownField(tag); break;
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public RoomUserBaseInfo redact(RoomUserBaseInfo value) {
      // Works on a builder copy, so the original message is left untouched. Only the nested
      // messages are passed through their own redactors; the string, enum and boolean fields are
      // copied unchanged.
      Builder builder = value.newBuilder();
      if (builder.group != null) builder.group = Group.ADAPTER.redact(builder.group);
      // Each list element is replaced in place with its redacted form, which only touches the
      // builder's own copy of the list.
      Internal.redactElements(builder.lead_group_list, Group.ADAPTER);
      if (builder.user_extra_info != null) builder.user_extra_info = UserExtraInfo.ADAPTER.redact(builder.user_extra_info);
      // Unknown fields are dropped, so a redacted message loses any fields outside this schema.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
