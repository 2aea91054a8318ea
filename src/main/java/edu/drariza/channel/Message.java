/*
 * Models a protobuf message with a method string and an opaque payload, plus a Builder and an
 * adapter. decode fills a Builder tag by tag and builds; the payload bytes are left as they are,
 * and turning them into a ChannelMessage is left to the caller. Equality and the cached hash cover
 * both fields and the unknown fields.
 */
package edu.drariza.channel;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * One entry of a long-poll Response: its method ("proto" or "json") and the payload, a ChannelMessage.
 */
public final class Message extends AndroidMessage<Message, Message.Builder> {
  public static final ProtoAdapter<Message> ADAPTER = new ProtoAdapter_Message();

  public static final Parcelable.Creator<Message> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * These seed the Builder, so a missing method decodes as an empty string and a missing payload
   * as empty bytes rather than null.
   */
  public static final String DEFAULT_METHOD = "";

  public static final ByteString DEFAULT_PAYLOAD = ByteString.EMPTY;

  @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  public final String method;

  @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#BYTES")
  public final ByteString payload;

  /**
   * Unlike FsmExtra and MsgAck, this type offers no constructor without unknownFields; callers
   * pass ByteString.EMPTY themselves or use the Builder.
   */
  public Message(String method, ByteString payload, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.method = method;
    this.payload = payload;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.method = method;
    builder.payload = payload;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Message)) return false;
    Message o = (Message) other;
    // Unknown fields count toward equality, as in the other models here.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(method, o.method)
        && Internal.equals(payload, o.payload);
  }

  @Override
  public int hashCode() {
    // super.hashCode is the same inherited cache field the other models read without the prefix; 0
    // means not yet computed.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (method != null ? method.hashCode() : 0);
      result = result * 37 + (payload != null ? payload.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (method != null) builder.append(", method=").append(method);
    if (payload != null) builder.append(", payload=").append(payload);
    // Method "json" with empty bytes prints its payload through ByteString.toString inside
    // Message{...}.
    return builder.replace(0, 2, "Message{").append('}').toString();
  }

  public static final class Builder extends com.squareup.wire.Message.Builder<Message, Builder> {
    public String method;

    public ByteString payload;

    public Builder() {
      method = DEFAULT_METHOD;
      payload = DEFAULT_PAYLOAD;
    }

    public Builder method(String method) {
      this.method = method;
      return this;
    }

    public Builder payload(ByteString payload) {
      this.payload = payload;
      return this;
    }

    @Override
    public Message build() {
      return new Message(method, payload, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Message extends ProtoAdapter<Message> {
    public ProtoAdapter_Message() {
      super(FieldEncoding.LENGTH_DELIMITED, Message.class);
    }

    @Override
    public int encodedSize(Message value) {
      // Method "json" costs one key byte, one length byte and four data bytes, 6 in all; this must
      // match what encode writes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.method)
          + ProtoAdapter.BYTES.encodedSizeWithTag(2, value.payload)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Message value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.method);
      ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.payload);
      // Unknown fields are appended after both known fields.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Message decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag overwrites the earlier value, because the setter replaces it.
          case 1: builder.method(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.payload(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Message redact(Message value) {
      // Only the unknown fields are dropped; method and payload are kept.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
