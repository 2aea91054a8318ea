/*
 * Holds a list of RoomUserBaseInfo entries under wire tag 1 as an immutable message for the Wire
 * protobuf library. Instances come either from the Builder or from
 * ProtoAdapter_GetUserInfoResponse.decode, which adds one entry per tag-1 record and keeps every
 * other tag as unknown-field bytes. encode writes the entries and then those bytes back, so a
 * field this code does not know survives a decode and re-encode. ADAPTER is the object that
 * Parcelable support, redaction and parent messages use to read and write this type.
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

import java.io.IOException;
import java.util.List;

import okio.ByteString;

import edu.drariza.common.RoomUserBaseInfo;

/**
 * The users' base info in the room.
 */
public final class GetUserInfoResponse extends AndroidMessage<GetUserInfoResponse, GetUserInfoResponse.Builder> {
  /**
   * ADAPTER is declared before CREATOR because static fields initialize in textual order, and
   * CREATOR hands ADAPTER to newCreator; with the two lines swapped, newCreator would receive
   * null.
   */
  public static final ProtoAdapter<GetUserInfoResponse> ADAPTER = new ProtoAdapter_GetUserInfoResponse();

  public static final Parcelable.Creator<GetUserInfoResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "edu.drariza.common.RoomUserBaseInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<RoomUserBaseInfo> user_info_list;

  public GetUserInfoResponse(List<RoomUserBaseInfo> user_info_list) {
    this(user_info_list, ByteString.EMPTY);
  }

  public GetUserInfoResponse(List<RoomUserBaseInfo> user_info_list, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The message keeps an immutable copy of the list, so equals and the cached hashCode can rely
    // on the entries not changing after construction.
    this.user_info_list = Internal.immutableCopyOf("user_info_list", user_info_list);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder gets a mutable copy, so adding to or removing from the builder's list leaves
    // this message untouched.
    builder.user_info_list = Internal.copyOf("user_info_list", user_info_list);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetUserInfoResponse)) return false;
    GetUserInfoResponse o = (GetUserInfoResponse) other;
    // Unknown-field bytes count toward equality, so two responses with the same entries differ
    // when only one of them was decoded with extra tags; the list comparison is order-sensitive.
    return unknownFields().equals(o.unknownFields())
        && user_info_list.equals(o.user_info_list);
  }

  @Override
  public int hashCode() {
    // Zero in the inherited hashCode field means "not computed yet". The hash is unknownFields'
    // hash times 37 plus the list's hash, cached on first use; a hash that really is 0 is
    // recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + user_info_list.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!user_info_list.isEmpty()) builder.append(", user_info_list=").append(user_info_list);
    // Each present field is appended with a leading ", ", and replace(0, 2, ...) swaps the first
    // ", " for the class name: ", user_info_list=[a]" becomes
    // "GetUserInfoResponse{user_info_list=[a]}". With an empty list the buffer is empty, replace
    // clamps its end to 0, and the result is "GetUserInfoResponse{}".
    return builder.replace(0, 2, "GetUserInfoResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetUserInfoResponse, Builder> {
    public List<RoomUserBaseInfo> user_info_list;

    /**
     * Absent scalar and enum fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      user_info_list = Internal.newMutableList();
    }

    public Builder user_info_list(List<RoomUserBaseInfo> user_info_list) {
      // The caller's list is checked for null entries and then stored itself, not copied, so
      // changes the caller makes before build() still show up; build() takes the copy.
      Internal.checkElementsNotNull(user_info_list);
      this.user_info_list = user_info_list;
      return this;
    }

    @Override
    public GetUserInfoResponse build() {
      return new GetUserInfoResponse(user_info_list, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetUserInfoResponse extends ProtoAdapter<GetUserInfoResponse> {
    public ProtoAdapter_GetUserInfoResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetUserInfoResponse.class);
    }

    @Override
    public int encodedSize(GetUserInfoResponse value) {
      // encodedSize must add up exactly what encode writes, because a parent that embeds this
      // message as a length-delimited field writes that size as the length prefix before the
      // bytes.
      return RoomUserBaseInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.user_info_list)
          +
          value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetUserInfoResponse value) throws IOException {
      RoomUserBaseInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.user_info_list);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetUserInfoResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 record adds one entry, so the entries keep the order they had on the wire.
          case 1: builder.user_info_list.add(RoomUserBaseInfo.ADAPTER.decode(reader)); break;
          default: {
            // Unrecognised tags are buffered by the reader and come back from
            // endMessageAndGetUnknownFields below.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetUserInfoResponse redact(GetUserInfoResponse value) {
      Builder builder = value.newBuilder();
      // Only the unknown fields are dropped; the list entries pass through newBuilder unchanged.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
