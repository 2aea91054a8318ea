/*
 * Pairs an optional nested UserGroupInfo with an optional text field in an immutable Protocol
 * Buffers message on Wire, usable as bytes or an Android parcel. The builder starts err_tips as an
 * empty string but leaves group_info null, and build() hands both with collected unknown bytes to
 * the constructor. The adapter writes group_info under tag 1 through UserGroupInfo's own adapter,
 * err_tips under tag 2, then the unknown bytes. Decode reverses this into a fresh builder, so a
 * missing tag 1 reads back as null while a missing tag 2 reads back as an empty string.
 */
package edu.drariza.group;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import edu.drariza.common.UserGroupInfo;

import java.io.IOException;

import okio.ByteString;

/**
 * The user's group in the room; empty when the user has none yet, with the server's tips then. Callers show no wire tags: fields are numbered in declaration order.
 */
public final class GetUserRoomGroupResponse extends AndroidMessage<GetUserRoomGroupResponse, GetUserRoomGroupResponse.Builder> {
  public static final ProtoAdapter<GetUserRoomGroupResponse> ADAPTER = new ProtoAdapter_GetUserRoomGroupResponse();

  public static final Parcelable.Creator<GetUserRoomGroupResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public static final String DEFAULT_ERR_TIPS = "";

  @WireField(
      tag = 1,
      adapter = "edu.drariza.common.UserGroupInfo#ADAPTER"
  )
  public final UserGroupInfo group_info;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String err_tips;

  public GetUserRoomGroupResponse(UserGroupInfo group_info, String err_tips) {
    this(group_info, err_tips, ByteString.EMPTY);
  }

  /**
   * Stores both values as given, including null; a null field is skipped on encode.
   */
  public GetUserRoomGroupResponse(UserGroupInfo group_info, String err_tips, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.group_info = group_info;
    this.err_tips = err_tips;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.group_info = group_info;
    builder.err_tips = err_tips;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetUserRoomGroupResponse)) return false;
    GetUserRoomGroupResponse o = (GetUserRoomGroupResponse) other;
    // group_info is compared through its own equals; the unknown bytes must match as well.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(group_info, o.group_info)
        && Internal.equals(err_tips, o.err_tips);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Folds in the nested message's hash with factor 37; a null group adds 0.
      result = result * 37 + (group_info != null ? group_info.hashCode() : 0);
      result = result * 37 + (err_tips != null ? err_tips.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // group_info is printed through its own toString, nested inside this one.
    if (group_info != null) builder.append(", group_info=").append(group_info);
    if (err_tips != null) builder.append(", err_tips=").append(err_tips);
    return builder.replace(0, 2, "GetUserRoomGroupResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetUserRoomGroupResponse, Builder> {
    public UserGroupInfo group_info;

    public String err_tips;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      // group_info gets no default, so it stays null unless it is set or decoded.
      err_tips = DEFAULT_ERR_TIPS;
    }

    public Builder group_info(UserGroupInfo group_info) {
      this.group_info = group_info;
      return this;
    }

    public Builder err_tips(String err_tips) {
      this.err_tips = err_tips;
      return this;
    }

    @Override
    public GetUserRoomGroupResponse build() {
      return new GetUserRoomGroupResponse(group_info, err_tips, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetUserRoomGroupResponse extends ProtoAdapter<GetUserRoomGroupResponse> {
    public ProtoAdapter_GetUserRoomGroupResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetUserRoomGroupResponse.class);
    }

    @Override
    public int encodedSize(GetUserRoomGroupResponse value) {
      // Nested size comes from UserGroupInfo's adapter, including the tag and length prefix for
      // tag 1; a null group adds 0.
      return UserGroupInfo.ADAPTER.encodedSizeWithTag(1, value.group_info)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.err_tips)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetUserRoomGroupResponse value) throws IOException {
      // Written in tag order, group then tips, before the unknown bytes.
      UserGroupInfo.ADAPTER.encodeWithTag(writer, 1, value.group_info);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.err_tips);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetUserRoomGroupResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // UserGroupInfo's adapter decodes the nested message; a second tag 1 replaces the first
          // value rather than merging with it.
          case 1: builder.group_info(UserGroupInfo.ADAPTER.decode(reader)); break;
          case 2: builder.err_tips(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognised fields are kept for the unknown bytes collected after the loop.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetUserRoomGroupResponse redact(GetUserRoomGroupResponse value) {
      // Only this message's unknown fields are cleared; group_info is kept as it is and is not
      // redacted itself.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
