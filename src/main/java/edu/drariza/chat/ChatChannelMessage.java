/*
 * Carries a batch of chat lines as one repeated field through Wire. Decode appends each tag-1
 * entry, parsed by ChatItem.ADAPTER, to the builder's mutable list and keeps any other tag as
 * unknown bytes; build() then produces the message. encode writes the items in list order, then
 * the unknown bytes, and newBuilder lets a caller edit a copy.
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
 * A chat message of the room channel ("chat"): the chat items it carries.
 * Tag 1 numbered in declaration order; callers show no tag.
 */
public final class ChatChannelMessage extends AndroidMessage<ChatChannelMessage, ChatChannelMessage.Builder> {
  public static final ProtoAdapter<ChatChannelMessage> ADAPTER = new ProtoAdapter_ChatChannelMessage();

  public static final Parcelable.Creator<ChatChannelMessage> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * Each item is its own length-delimited tag-1 entry, and the list keeps the order they arrived
   * in.
   */
  @WireField(
      tag = 1,
      adapter = "edu.drariza.chat.ChatItem#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<ChatItem> chat_data;

  /**
   * Form for values built in code, with no unknown bytes.
   */
  public ChatChannelMessage(List<ChatItem> chat_data) {
    this(chat_data, ByteString.EMPTY);
  }

  public ChatChannelMessage(List<ChatItem> chat_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.chat_data = Internal.immutableCopyOf("chat_data", chat_data);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder gets its own list through Internal.copyOf, so adding to builder.chat_data leaves
    // this message's list alone.
    builder.chat_data = Internal.copyOf("chat_data", chat_data);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ChatChannelMessage)) return false;
    ChatChannelMessage o = (ChatChannelMessage) other;
    return unknownFields().equals(o.unknownFields())
        && chat_data.equals(o.chat_data);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field with 0 meaning not computed; the list hash depends on
    // item order.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + chat_data.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty list prints nothing, giving "ChatChannelMessage{}".
    if (!chat_data.isEmpty()) builder.append(", chat_data=").append(chat_data);
    return builder.replace(0, 2, "ChatChannelMessage{").append('}').toString();
  }

  public static final class Builder extends com.squareup.wire.Message.Builder<ChatChannelMessage, Builder> {
    public List<ChatItem> chat_data;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      chat_data = Internal.newMutableList();
    }

    /**
     * Null items are rejected, but the caller's list object is kept, so changes to it before
     * build() show up in the result.
     */
    public Builder chat_data(List<ChatItem> chat_data) {
      Internal.checkElementsNotNull(chat_data);
      this.chat_data = chat_data;
      return this;
    }

    @Override
    public ChatChannelMessage build() {
      return new ChatChannelMessage(chat_data, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ChatChannelMessage extends ProtoAdapter<ChatChannelMessage> {
    public ProtoAdapter_ChatChannelMessage() {
      super(FieldEncoding.LENGTH_DELIMITED, ChatChannelMessage.class);
    }

    @Override
    public int encodedSize(ChatChannelMessage value) {
      // Must match encode byte for byte, because a parent uses it as the length prefix; asRepeated
      // sizes each item with its own tag and length.
      return ChatItem.ADAPTER.asRepeated().encodedSizeWithTag(1, value.chat_data)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ChatChannelMessage value) throws IOException {
      ChatItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.chat_data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ChatChannelMessage decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // This works only because the Builder constructor starts chat_data as a mutable list.
          case 1: builder.chat_data.add(ChatItem.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ChatChannelMessage redact(ChatChannelMessage value) {
      Builder builder = value.newBuilder();
      // Each item is redacted through ChatItem.ADAPTER, which only clears that item's unknown
      // fields, and then the outer unknown fields are cleared.
      Internal.redactElements(builder.chat_data, ChatItem.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
