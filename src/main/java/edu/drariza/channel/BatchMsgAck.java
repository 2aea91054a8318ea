/*
 * Holds a repeated list of MsgAck messages and converts it to and from protobuf bytes and Android
 * parcels through Wire. The list inside a built message cannot be modified. newBuilder hands out a
 * mutable copy and build copies it back, so edits never reach an existing instance. Decoding
 * appends one MsgAck per tag-1 entry in wire order, and encode writes them back in that order,
 * followed by any unrecognised bytes.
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
 * The acks buffered in one quality window.
 */
public final class BatchMsgAck extends AndroidMessage<BatchMsgAck, BatchMsgAck.Builder> {
  public static final ProtoAdapter<BatchMsgAck> ADAPTER = new ProtoAdapter_BatchMsgAck();

  public static final Parcelable.Creator<BatchMsgAck> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "edu.drariza.channel.MsgAck#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<MsgAck> msg_ack_list;

  public BatchMsgAck(List<MsgAck> msg_ack_list) {
    this(msg_ack_list, ByteString.EMPTY);
  }

  public BatchMsgAck(List<MsgAck> msg_ack_list, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Makes an unmodifiable copy, so the caller's list and this message stay independent. A null
    // list is rejected with a NullPointerException naming msg_ack_list.
    this.msg_ack_list = Internal.immutableCopyOf("msg_ack_list", msg_ack_list);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder gets a separate mutable copy, so adding or removing acks there leaves this
    // message untouched.
    builder.msg_ack_list = Internal.copyOf("msg_ack_list", msg_ack_list);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BatchMsgAck)) return false;
    BatchMsgAck o = (BatchMsgAck) other;
    // List equality is ordered and element-wise. The same acks in a different order make two
    // batches unequal.
    return unknownFields().equals(o.unknownFields())
        && msg_ack_list.equals(o.msg_ack_list);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Folds the list's hash, which depends on element order, into the unknown-bytes hash. The
      // result is cached unless it is 0.
      result = result * 37 + msg_ack_list.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty list prints nothing, giving "BatchMsgAck{}". Otherwise the acks appear in
    // List.toString's bracketed, comma-separated form.
    if (!msg_ack_list.isEmpty()) builder.append(", msg_ack_list=").append(msg_ack_list);
    return builder.replace(0, 2, "BatchMsgAck{").append('}').toString();
  }

  public static final class Builder extends com.squareup.wire.Message.Builder<BatchMsgAck, Builder> {
    public List<MsgAck> msg_ack_list;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      // A fresh mutable list lets decode append without a null check. Bytes with no tag 1 decode
      // to an empty list, never null.
      msg_ack_list = Internal.newMutableList();
    }

    public Builder msg_ack_list(List<MsgAck> msg_ack_list) {
      // Rejects a list holding a null element, but keeps the list itself by reference until build
      // copies it.
      Internal.checkElementsNotNull(msg_ack_list);
      this.msg_ack_list = msg_ack_list;
      return this;
    }

    @Override
    public BatchMsgAck build() {
      return new BatchMsgAck(msg_ack_list, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_BatchMsgAck extends ProtoAdapter<BatchMsgAck> {
    public ProtoAdapter_BatchMsgAck() {
      super(FieldEncoding.LENGTH_DELIMITED, BatchMsgAck.class);
    }

    @Override
    public int encodedSize(BatchMsgAck value) {
      // Each ack costs its tag, a length prefix and its own encoded size. An empty list adds 0
      // bytes, so an empty batch encodes to just its unknown bytes.
      return MsgAck.ADAPTER.asRepeated().encodedSizeWithTag(1, value.msg_ack_list)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, BatchMsgAck value) throws IOException {
      MsgAck.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.msg_ack_list);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public BatchMsgAck decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Appends in arrival order: three tag-1 entries become a three-element list in the same
          // order.
          case 1: builder.msg_ack_list.add(MsgAck.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public BatchMsgAck redact(BatchMsgAck value) {
      Builder builder = value.newBuilder();
      // The acks are kept as they are. Only this message's unknown bytes are dropped.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
