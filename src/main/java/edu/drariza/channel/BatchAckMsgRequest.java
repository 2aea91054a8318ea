/*
 * Wraps an app id, a room id and one BatchMsgAck into a single message, and converts it to and
 * from protobuf bytes and Android parcels with Wire. A built message cannot be changed. Edits go
 * through newBuilder and build, which pass the nested BatchMsgAck along by reference. The adapter
 * decodes tags 1 to 3 into a Builder and keeps other tags as unknown bytes. On encode it writes
 * the three fields in tag order and then those bytes.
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

public final class BatchAckMsgRequest extends AndroidMessage<BatchAckMsgRequest, BatchAckMsgRequest.Builder> {
  /**
   * Declared before CREATOR because static fields initialise in order, and newCreator needs the
   * adapter already set.
   */
  public static final ProtoAdapter<BatchAckMsgRequest> ADAPTER = new ProtoAdapter_BatchAckMsgRequest();

  public static final Parcelable.Creator<BatchAckMsgRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public static final String DEFAULT_APP_ID = "";

  public static final String DEFAULT_ROOM_ID = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String app_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String room_id;

  @WireField(
      tag = 3,
      adapter = "edu.drariza.channel.BatchMsgAck#ADAPTER"
  )
  public final BatchMsgAck batch_msg_ack;

  public BatchAckMsgRequest(String app_id, String room_id, BatchMsgAck batch_msg_ack) {
    this(app_id, room_id, batch_msg_ack, ByteString.EMPTY);
  }

  /**
   * Applies no defaults. A direct constructor call can leave app_id or room_id null, which then
   * drops them from the encoding, unlike a Builder-made value.
   */
  public BatchAckMsgRequest(String app_id, String room_id, BatchMsgAck batch_msg_ack, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.app_id = app_id;
    this.room_id = room_id;
    this.batch_msg_ack = batch_msg_ack;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.app_id = app_id;
    builder.room_id = room_id;
    // The nested BatchMsgAck is shared with the builder, not copied; its fields are final and its
    // list cannot be modified.
    builder.batch_msg_ack = batch_msg_ack;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BatchAckMsgRequest)) return false;
    BatchAckMsgRequest o = (BatchAckMsgRequest) other;
    // Internal.equals is null-safe. The nested ack compares through BatchMsgAck.equals, which
    // checks its ack list in order and its own unknown bytes.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(app_id, o.app_id)
        && Internal.equals(room_id, o.room_id)
        && Internal.equals(batch_msg_ack, o.batch_msg_ack);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (app_id != null ? app_id.hashCode() : 0);
      result = result * 37 + (room_id != null ? room_id.hashCode() : 0);
      // A null batch_msg_ack contributes 0. Otherwise its own cached hash is folded in with the
      // usual result * 37 step.
      result = result * 37 + (batch_msg_ack != null ? batch_msg_ack.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (app_id != null) builder.append(", app_id=").append(app_id);
    if (room_id != null) builder.append(", room_id=").append(room_id);
    if (batch_msg_ack != null) builder.append(", batch_msg_ack=").append(batch_msg_ack);
    // Empty ids are not null, so they still print. A Builder-made message with app_id "a" and
    // nothing else gives "BatchAckMsgRequest{app_id=a, room_id=}".
    return builder.replace(0, 2, "BatchAckMsgRequest{").append('}').toString();
  }

  public static final class Builder extends com.squareup.wire.Message.Builder<BatchAckMsgRequest, Builder> {
    public String app_id;

    public String room_id;

    public BatchMsgAck batch_msg_ack;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      // Both ids start as empty strings, so a decoded message missing tag 1 or 2 holds "" instead
      // of null. batch_msg_ack has no default and stays null when absent.
      app_id = DEFAULT_APP_ID;
      room_id = DEFAULT_ROOM_ID;
    }

    public Builder app_id(String app_id) {
      this.app_id = app_id;
      return this;
    }

    public Builder room_id(String room_id) {
      this.room_id = room_id;
      return this;
    }

    public Builder batch_msg_ack(BatchMsgAck batch_msg_ack) {
      this.batch_msg_ack = batch_msg_ack;
      return this;
    }

    @Override
    public BatchAckMsgRequest build() {
      return new BatchAckMsgRequest(app_id, room_id, batch_msg_ack, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_BatchAckMsgRequest extends ProtoAdapter<BatchAckMsgRequest> {
    public ProtoAdapter_BatchAckMsgRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, BatchAckMsgRequest.class);
    }

    @Override
    public int encodedSize(BatchAckMsgRequest value) {
      // Builder-default empty ids are still counted and written as tagged zero-length strings;
      // only a null field, such as an unset batch_msg_ack, adds nothing.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.app_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.room_id)
          + BatchMsgAck.ADAPTER.encodedSizeWithTag(3, value.batch_msg_ack)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, BatchAckMsgRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.room_id);
      BatchMsgAck.ADAPTER.encodeWithTag(writer, 3, value.batch_msg_ack);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public BatchAckMsgRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.app_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.room_id(ProtoAdapter.STRING.decode(reader)); break;
          // A second tag-3 entry replaces the first BatchMsgAck outright; the two ack lists are
          // not merged.
          case 3: builder.batch_msg_ack(BatchMsgAck.ADAPTER.decode(reader)); break;
          default: {
            // Any other tag is skipped but kept as raw bytes, which the builder attaches after the
            // loop so encode can write them back.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public BatchAckMsgRequest redact(BatchAckMsgRequest value) {
      // Drops only this message's unknown bytes. batch_msg_ack is kept exactly as it is, with its
      // own unknown bytes, and is not passed through BatchMsgAck's redact.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
