/*
 * Wraps one WallChatList message as field 1 of a reply. Unlike room_id and the enums in the
 * sibling messages, this field has no default: Builder leaves it null. A reply decoded without tag
 * 1 therefore holds null and encodes to only its unknown bytes. The adapter hands the nested
 * message's bytes to WallChatList.ADAPTER in both directions.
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
 * The room's chat wall.
 * Tags numbered in declaration order; callers show no tag.
 */
public final class GetWallChatListResponse extends AndroidMessage<GetWallChatListResponse, GetWallChatListResponse.Builder> {
  public static final ProtoAdapter<GetWallChatListResponse> ADAPTER = new ProtoAdapter_GetWallChatListResponse();

  public static final Parcelable.Creator<GetWallChatListResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "edu.drariza.chat.WallChatList#ADAPTER"
  )
  public final WallChatList wall_chat_list;

  /**
   * wall_chat_list may be null here. equals goes through Internal.equals and hashCode maps null to
   * 0, so null is a valid state.
   */
  public GetWallChatListResponse(WallChatList wall_chat_list) {
    this(wall_chat_list, ByteString.EMPTY);
  }

  public GetWallChatListResponse(WallChatList wall_chat_list, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.wall_chat_list = wall_chat_list;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.wall_chat_list = wall_chat_list;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetWallChatListResponse)) return false;
    GetWallChatListResponse o = (GetWallChatListResponse) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(wall_chat_list, o.wall_chat_list);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Uses the nested message's own hashCode, so two replies with equal WallChatList values and
      // equal unknown bytes hash the same.
      result = result * 37 + (wall_chat_list != null ? wall_chat_list.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // A null wall_chat_list is omitted, which prints GetWallChatListResponse{}.
    if (wall_chat_list != null) builder.append(", wall_chat_list=").append(wall_chat_list);
    return builder.replace(0, 2, "GetWallChatListResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetWallChatListResponse, Builder> {
    /**
     * Starts null because the constructor below assigns nothing. Callers reading a built or
     * decoded reply must check for null.
     */
    public WallChatList wall_chat_list;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    public Builder wall_chat_list(WallChatList wall_chat_list) {
      this.wall_chat_list = wall_chat_list;
      return this;
    }

    @Override
    public GetWallChatListResponse build() {
      return new GetWallChatListResponse(wall_chat_list, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetWallChatListResponse extends ProtoAdapter<GetWallChatListResponse> {
    public ProtoAdapter_GetWallChatListResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetWallChatListResponse.class);
    }

    @Override
    public int encodedSize(GetWallChatListResponse value) {
      // For a nested message, the tagged size counts the key, the varint length prefix and the
      // nested message's own encodedSize; null adds 0.
      return WallChatList.ADAPTER.encodedSizeWithTag(1, value.wall_chat_list)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetWallChatListResponse value) throws IOException {
      WallChatList.ADAPTER.encodeWithTag(writer, 1, value.wall_chat_list);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetWallChatListResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 appears twice, the second WallChatList replaces the first rather than being
          // merged with it.
          case 1: builder.wall_chat_list(WallChatList.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetWallChatListResponse redact(GetWallChatListResponse value) {
      Builder builder = value.newBuilder();
      // Only the outer unknown bytes are removed; the nested WallChatList is carried over as is,
      // not redacted.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
