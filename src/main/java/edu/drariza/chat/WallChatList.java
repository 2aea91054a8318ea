/*
 * An immutable Wire message holding a repeated list of ChatItem messages under tag 1, plus any
 * unknown-field bytes, and usable as an Android Parcelable. Decoding starts a builder with an
 * empty mutable list, appends one ChatItem per tag-1 record in arrival order, and keeps every
 * other tag as unknown bytes. Build then passes the list to the constructor, which stores an
 * immutable copy. Encoding writes each item as its own tag-1 record followed by the unknown bytes,
 * and encodedSize must count exactly what encode writes. newBuilder gives a mutable copy, so
 * editing the builder never changes the message it came from.
 */
package edu.drariza.chat;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

/**
 * The chat wall of a room (the room's "wall_chat_list" message): its chat items.
 * Tag 1 numbered in declaration order; callers show no tag.
 */
public final class WallChatList extends AndroidMessage<WallChatList, WallChatList.Builder> {
  /**
   * Declared before CREATOR because newCreator reads it during static initialization.
   */
  public static final ProtoAdapter<WallChatList> ADAPTER = new ProtoAdapter_WallChatList();

  public static final Parcelable.Creator<WallChatList> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "edu.drariza.chat.ChatItem#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<ChatItem> chat_items;

  public WallChatList(List<ChatItem> chat_items) {
    this(chat_items, ByteString.EMPTY);
  }

  public WallChatList(List<ChatItem> chat_items, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Stores an immutable copy, so later changes to the caller's or builder's list do not reach
    // this message.
    this.chat_items = Internal.immutableCopyOf("chat_items", chat_items);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Makes a mutable copy, so adds and removes on the builder leave this message's list alone.
    builder.chat_items = Internal.copyOf("chat_items", chat_items);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof WallChatList)) return false;
    WallChatList o = (WallChatList) other;
    // Equal only when the unknown bytes match and both lists hold equal items in the same order.
    return unknownFields().equals(o.unknownFields())
        && chat_items.equals(o.chat_items);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Combines the two hashes: unknown hash u and list hash l give u * 37 + l, wrapping on int
      // overflow. The result is cached unless it is zero.
      result = result * 37 + chat_items.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // With items, the builder first holds ", chat_items=[...]", and replace(0, 2, ...) swaps the
    // leading ", " for "WallChatList{". With none, it stays empty and the text is
    // "WallChatList{}".
    if (!chat_items.isEmpty()) builder.append(", chat_items=").append(chat_items);
    return builder.replace(0, 2, "WallChatList{").append('}').toString();
  }

  public static final class Builder extends com.squareup.wire.Message.Builder<WallChatList, Builder> {
    public List<ChatItem> chat_items;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      chat_items = Internal.newMutableList();
    }

    public Builder chat_items(List<ChatItem> chat_items) {
      // Rejects a list holding a null element. The list itself is stored, not copied, until build
      // copies it.
      Internal.checkElementsNotNull(chat_items);
      this.chat_items = chat_items;
      return this;
    }

    @Override
    public WallChatList build() {
      return new WallChatList(chat_items, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_WallChatList extends ProtoAdapter<WallChatList> {
    public ProtoAdapter_WallChatList() {
      super(FieldEncoding.LENGTH_DELIMITED, WallChatList.class);
    }

    @Override
    public int encodedSize(WallChatList value) {
      // Each item costs its own tag, length prefix and body, and an empty list adds nothing.
      return ChatItem.ADAPTER.asRepeated().encodedSizeWithTag(1, value.chat_items)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, WallChatList value) throws IOException {
      // Items are written first and the retained unknown bytes after them, in the same order
      // encodedSize counts them.
      ChatItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.chat_items);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public WallChatList decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 record appends one item, so items spread over several records, even with
          // other tags between them, still collect in order.
          case 1: builder.chat_items.add(ChatItem.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Closes the nested message opened with the token and attaches every skipped field.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public WallChatList redact(WallChatList value) {
      Builder builder = value.newBuilder();
      // Only the unknown bytes are removed; the chat items are kept as they are.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
