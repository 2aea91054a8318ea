/*
 * Pairs a member's UserBasicInfo and UserCompetitionInfo as tags 1 and 2 of one Wire protobuf
 * message, which Android Parcels can also carry through ADAPTER. Each nested value is encoded by
 * its own class's ADAPTER, so this adapter only adds the tag and length around them and appends
 * any unknown bytes. Builder leaves both fields null, so a field absent from the input is still
 * null after decode and callers must check before use. equals, hashCode and toString go through
 * the nested classes' own implementations.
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

/**
 * One member of a group.
 */
public final class GroupUserInfo extends AndroidMessage<GroupUserInfo, GroupUserInfo.Builder> {
  public static final ProtoAdapter<GroupUserInfo> ADAPTER = new ProtoAdapter_GroupUserInfo();

  public static final Parcelable.Creator<GroupUserInfo> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "edu.drariza.common.UserBasicInfo#ADAPTER"
  )
  public final UserBasicInfo user_basic_info;

  @WireField(
      tag = 2,
      adapter = "edu.drariza.common.UserCompetitionInfo#ADAPTER"
  )
  public final UserCompetitionInfo user_competition_info;

  public GroupUserInfo(UserBasicInfo user_basic_info, UserCompetitionInfo user_competition_info) {
    this(user_basic_info, user_competition_info, ByteString.EMPTY);
  }

  /**
   * Both nested values are kept by reference; either may be null.
   */
  public GroupUserInfo(UserBasicInfo user_basic_info, UserCompetitionInfo user_competition_info, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.user_basic_info = user_basic_info;
    this.user_competition_info = user_competition_info;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.user_basic_info = user_basic_info;
    builder.user_competition_info = user_competition_info;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GroupUserInfo)) return false;
    GroupUserInfo o = (GroupUserInfo) other;
    // Unknown fields are compared first and the nested messages through their own equals, with
    // Internal.equals treating two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(user_basic_info, o.user_basic_info)
        && Internal.equals(user_competition_info, o.user_competition_info);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (user_basic_info != null ? user_basic_info.hashCode() : 0);
      // Each field folds in as result * 37 plus its hash, with a null counting as 0, and the total
      // is cached in the inherited hashCode field.
      result = result * 37 + (user_competition_info != null ? user_competition_info.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (user_basic_info != null) builder.append(", user_basic_info=").append(user_basic_info);
    if (user_competition_info != null) builder.append(", user_competition_info=").append(user_competition_info);
    return builder.replace(0, 2, "GroupUserInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GroupUserInfo, Builder> {
    public UserBasicInfo user_basic_info;

    public UserCompetitionInfo user_competition_info;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    public Builder user_basic_info(UserBasicInfo user_basic_info) {
      this.user_basic_info = user_basic_info;
      return this;
    }

    public Builder user_competition_info(UserCompetitionInfo user_competition_info) {
      this.user_competition_info = user_competition_info;
      return this;
    }

    @Override
    public GroupUserInfo build() {
      return new GroupUserInfo(user_basic_info, user_competition_info, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GroupUserInfo extends ProtoAdapter<GroupUserInfo> {
    public ProtoAdapter_GroupUserInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, GroupUserInfo.class);
    }

    @Override
    public int encodedSize(GroupUserInfo value) {
      // Each nested size counts the key byte, the varint length and the nested message's own
      // encodedSize, e.g. a 10-byte UserBasicInfo adds 1 + 1 + 10 = 12; a null field adds nothing,
      // matching encode, which skips it.
      return UserBasicInfo.ADAPTER.encodedSizeWithTag(1, value.user_basic_info)
          + UserCompetitionInfo.ADAPTER.encodedSizeWithTag(2, value.user_competition_info)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GroupUserInfo value) throws IOException {
      UserBasicInfo.ADAPTER.encodeWithTag(writer, 1, value.user_basic_info);
      UserCompetitionInfo.ADAPTER.encodeWithTag(writer, 2, value.user_competition_info);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GroupUserInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // A repeated tag replaces the earlier nested value rather than merging with it, since the
      // builder setters just overwrite.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.user_basic_info(UserBasicInfo.ADAPTER.decode(reader)); break;
          case 2: builder.user_competition_info(UserCompetitionInfo.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Closes the message opened by beginMessage; the returned bytes are the tags other than 1
      // and 2.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GroupUserInfo redact(GroupUserInfo value) {
      // Only this message's unknown fields are dropped; the nested values are carried over as they
      // are, their own unknown fields included.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
