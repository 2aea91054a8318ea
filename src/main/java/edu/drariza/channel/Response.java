/*
 * Decodes one long-poll reply from protobuf bytes and encodes it back, using Wire.
 * ProtoAdapter_Response reads tags 1 to 5 into a Builder whose constructor pre-fills empty and
 * zero defaults, and build() then produces the final Response. encode and encodedSize walk the
 * same tags in the same order and append any unrecognized bytes kept from decoding. Each element
 * of the message list is parsed and written by Message.ADAPTER. newBuilder turns a Response back
 * into an editable Builder, and redact reuses that path to drop unknown fields.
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
import java.util.List;

import okio.ByteString;

/**
 * A long-poll answer of the channel: the messages, the cursor and interval of the next poll, the
 * server's time and an opaque internal_ext to send back.
 */
public final class Response extends AndroidMessage<Response, Response.Builder> {
  /**
   * Shared codec that holds no state; CREATOR and every Response nested in another message go
   * through it.
   */
  public static final ProtoAdapter<Response> ADAPTER = new ProtoAdapter_Response();

  /**
   * Parcel support built on ADAPTER, so a Response crosses a Parcel as its protobuf encoding.
   */
  public static final Parcelable.Creator<Response> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public static final String DEFAULT_CURSOR = "";

  public static final Long DEFAULT_FETCH_INTERVAL = 0L;

  public static final Long DEFAULT_NOW = 0L;

  public static final String DEFAULT_INTERNAL_EXT = "";

  /**
   * Repeated field: each element is its own tag-1 entry on the wire, and decode appends them in
   * the order they arrive.
   */
  @WireField(tag = 1, adapter = "edu.drariza.channel.Message#ADAPTER", label = WireField.Label.REPEATED)
  public final List<Message> messages;

  @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  public final String cursor;

  @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT64")
  public final Long fetch_interval;

  @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#INT64")
  public final Long now;

  @WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  public final String internal_ext;

  /**
   * unknownFields holds the raw bytes of tags this class does not know, so re-encoding writes them
   * back; the scalar fields are stored as given, null included.
   */
  public Response(List<Message> messages, String cursor, Long fetch_interval, Long now, String internal_ext, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.messages = Internal.immutableCopyOf("messages", messages);
    this.cursor = cursor;
    this.fetch_interval = fetch_interval;
    this.now = now;
    this.internal_ext = internal_ext;
  }

  /**
   * The list is passed through Internal.copyOf for the builder, and the unknown bytes carry over,
   * so build() with no edits yields an equal Response.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.messages = Internal.copyOf(messages);
    builder.cursor = cursor;
    builder.fetch_interval = fetch_interval;
    builder.now = now;
    builder.internal_ext = internal_ext;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Response)) return false;
    Response o = (Response) other;
    // Unknown bytes are compared first, then each field; Internal.equals treats two nulls as
    // equal, and the list comparison depends on order.
    return unknownFields().equals(o.unknownFields())
        && messages.equals(o.messages)
        && Internal.equals(cursor, o.cursor)
        && Internal.equals(fetch_interval, o.fetch_interval)
        && Internal.equals(now, o.now)
        && Internal.equals(internal_ext, o.internal_ext);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
    // message whose hash really is 0 is recomputed on each call. Fields are folded in declaration
    // order with multiplier 37 and null counting as 0, which keeps it in step with equals.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + messages.hashCode();
      result = result * 37 + (cursor != null ? cursor.hashCode() : 0);
      result = result * 37 + (fetch_interval != null ? fetch_interval.hashCode() : 0);
      result = result * 37 + (now != null ? now.hashCode() : 0);
      result = result * 37 + (internal_ext != null ? internal_ext.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each present field is appended with a leading ", ", then the first two characters are
    // replaced by the prefix; for example cursor "a" and now 5 with the rest empty or null give ",
    // cursor=a, now=5" and then "Response{cursor=a, now=5}".
    StringBuilder builder = new StringBuilder();
    if (!messages.isEmpty()) builder.append(", messages=").append(messages);
    if (cursor != null) builder.append(", cursor=").append(cursor);
    if (fetch_interval != null) builder.append(", fetch_interval=").append(fetch_interval);
    if (now != null) builder.append(", now=").append(now);
    if (internal_ext != null) builder.append(", internal_ext=").append(internal_ext);
    return builder.replace(0, 2, "Response{").append('}').toString();
  }

  /**
   * The Wire base is named in full because the simple name Message already means this package's
   * type, the element type of messages.
   */
  public static final class Builder extends com.squareup.wire.Message.Builder<Response, Builder> {
    public List<Message> messages;

    public String cursor;

    public Long fetch_interval;

    public Long now;

    public String internal_ext;

    /**
     * Absent fields decode as their defaults, so ProtobufMessageCodec may unbox them.
     */
    public Builder() {
      messages = Internal.newMutableList();
      cursor = DEFAULT_CURSOR;
      fetch_interval = DEFAULT_FETCH_INTERVAL;
      now = DEFAULT_NOW;
      internal_ext = DEFAULT_INTERNAL_EXT;
    }

    /**
     * Null elements are rejected here, but the caller's list object itself is stored, so changing
     * it before build() changes what gets built.
     */
    public Builder messages(List<Message> messages) {
      Internal.checkElementsNotNull(messages);
      this.messages = messages;
      return this;
    }

    public Builder cursor(String cursor) {
      this.cursor = cursor;
      return this;
    }

    public Builder fetch_interval(Long fetch_interval) {
      this.fetch_interval = fetch_interval;
      return this;
    }

    public Builder now(Long now) {
      this.now = now;
      return this;
    }

    public Builder internal_ext(String internal_ext) {
      this.internal_ext = internal_ext;
      return this;
    }

    @Override
    public Response build() {
      // No field is checked for null here; a null set through a setter reaches the Response
      // unchanged.
      return new Response(messages, cursor, fetch_interval, now, internal_ext, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Response extends ProtoAdapter<Response> {
    public ProtoAdapter_Response() {
      super(FieldEncoding.LENGTH_DELIMITED, Response.class);
    }

    @Override
    public int encodedSize(Response value) {
      // Must count exactly the bytes encode writes, because a parent message uses this size as the
      // length prefix of a nested Response.
      return Message.ADAPTER.asRepeated().encodedSizeWithTag(1, value.messages)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.cursor)
          + ProtoAdapter.INT64.encodedSizeWithTag(3, value.fetch_interval)
          + ProtoAdapter.INT64.encodedSizeWithTag(4, value.now)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.internal_ext)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Response value) throws IOException {
      // Known tags are written in ascending order, followed by the preserved unknown bytes exactly
      // as they were read.
      Message.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.messages);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.cursor);
      ProtoAdapter.INT64.encodeWithTag(writer, 3, value.fetch_interval);
      ProtoAdapter.INT64.encodeWithTag(writer, 4, value.now);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.internal_ext);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Response decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks where this message began; it must be handed back to
      // endMessageAndGetUnknownFields once the loop ends, and that call returns the unknown tags
      // collected along the way.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Tag 1 appends to the builder's mutable list, while a repeated tag 2 to 5 overwrites
          // the earlier value, so the last one wins.
          case 1: builder.messages.add(Message.ADAPTER.decode(reader)); break;
          case 2: builder.cursor(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.fetch_interval(ProtoAdapter.INT64.decode(reader)); break;
          case 4: builder.now(ProtoAdapter.INT64.decode(reader)); break;
          case 5: builder.internal_ext(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Any other tag is read and recorded, so it survives a decode followed by a re-encode.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Response redact(Response value) {
      // Only the nested messages are redacted and the unknown fields dropped; cursor,
      // fetch_interval, now and internal_ext pass through unchanged.
      Builder builder = value.newBuilder();
      Internal.redactElements(builder.messages, Message.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
