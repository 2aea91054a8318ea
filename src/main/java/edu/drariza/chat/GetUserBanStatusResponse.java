/*
 * Reports two ban states, each a ChatBanStatus enum: one for the user (field 1) and one for the
 * user's group (field 2). Builder starts both at ChatBanStatus_Unknown, and the adapter encodes
 * them in tag order, followed by the unknown bytes. On decode, a number with no matching enum
 * constant does not fail the read. The field keeps its prior value, and the raw number is stored
 * as an unknown varint, so it is written back when the message is encoded again.
 */
package edu.drariza.chat;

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
 * Whether this user and the user's group may chat in the room.
 * Tags numbered in declaration order; callers show no tag.
 */
public final class GetUserBanStatusResponse extends AndroidMessage<GetUserBanStatusResponse, GetUserBanStatusResponse.Builder> {
  public static final ProtoAdapter<GetUserBanStatusResponse> ADAPTER = new ProtoAdapter_GetUserBanStatusResponse();

  public static final Parcelable.Creator<GetUserBanStatusResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * Both defaults are the Unknown constant. A response decoded without tag 1 or tag 2 therefore
   * reads as unknown rather than null.
   */
  public static final ChatBanStatus DEFAULT_USER_STATUS = ChatBanStatus.ChatBanStatus_Unknown;

  public static final ChatBanStatus DEFAULT_GROUP_STATUS = ChatBanStatus.ChatBanStatus_Unknown;

  @WireField(
      tag = 1,
      adapter = "edu.drariza.chat.ChatBanStatus#ADAPTER"
  )
  public final ChatBanStatus user_status;

  @WireField(
      tag = 2,
      adapter = "edu.drariza.chat.ChatBanStatus#ADAPTER"
  )
  public final ChatBanStatus group_status;

  public GetUserBanStatusResponse(ChatBanStatus user_status, ChatBanStatus group_status) {
    this(user_status, group_status, ByteString.EMPTY);
  }

  /**
   * Either status may be null here. The adapter then omits it, while equals, hashCode and toString
   * each handle null.
   */
  public GetUserBanStatusResponse(ChatBanStatus user_status, ChatBanStatus group_status, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.user_status = user_status;
    this.group_status = group_status;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.user_status = user_status;
    builder.group_status = group_status;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetUserBanStatusResponse)) return false;
    GetUserBanStatusResponse o = (GetUserBanStatusResponse) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(user_status, o.user_status)
        && Internal.equals(group_status, o.group_status);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (user_status != null ? user_status.hashCode() : 0);
      // Chains the two fields as ((unknownHash * 37 + userHash) * 37 + groupHash), each null
      // counting as 0. Swapping the user and group statuses generally changes the hash.
      result = result * 37 + (group_status != null ? group_status.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (user_status != null) builder.append(", user_status=").append(user_status);
    if (group_status != null) builder.append(", group_status=").append(group_status);
    // Only non-null statuses are printed. With only group_status set, replace removes the ", " at
    // the start of that part instead.
    return builder.replace(0, 2, "GetUserBanStatusResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetUserBanStatusResponse, Builder> {
    public ChatBanStatus user_status;

    public ChatBanStatus group_status;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      user_status = DEFAULT_USER_STATUS;
      group_status = DEFAULT_GROUP_STATUS;
    }

    public Builder user_status(ChatBanStatus user_status) {
      this.user_status = user_status;
      return this;
    }

    public Builder group_status(ChatBanStatus group_status) {
      this.group_status = group_status;
      return this;
    }

    @Override
    public GetUserBanStatusResponse build() {
      return new GetUserBanStatusResponse(user_status, group_status, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetUserBanStatusResponse extends ProtoAdapter<GetUserBanStatusResponse> {
    public ProtoAdapter_GetUserBanStatusResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetUserBanStatusResponse.class);
    }

    @Override
    public int encodedSize(GetUserBanStatusResponse value) {
      // Each enum costs a tag key plus its number as a varint. A number below 128 costs 2 bytes,
      // so both statuses set add 4 bytes before the unknown bytes.
      return ChatBanStatus.ADAPTER.encodedSizeWithTag(1, value.user_status)
          + ChatBanStatus.ADAPTER.encodedSizeWithTag(2, value.group_status)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetUserBanStatusResponse value) throws IOException {
      ChatBanStatus.ADAPTER.encodeWithTag(writer, 1, value.user_status);
      ChatBanStatus.ADAPTER.encodeWithTag(writer, 2, value.group_status);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetUserBanStatusResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              // ChatBanStatus.ADAPTER.decode throws EnumConstantNotFoundException when the number
              // on the wire has no constant in ChatBanStatus.
              builder.user_status(ChatBanStatus.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // Example: the wire holds 9 and ChatBanStatus has no constant for it. user_status
              // stays as it was, which is Unknown unless an earlier record set it. Tag 1 with
              // varint 9 goes into the unknown fields and is written out again on encode.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: {
            try {
              builder.group_status(ChatBanStatus.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // Same handling for the group status, with the raw number recorded under tag 2.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetUserBanStatusResponse redact(GetUserBanStatusResponse value) {
      Builder builder = value.newBuilder();
      // Clearing the unknown bytes also drops any enum numbers that decode could not match.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
