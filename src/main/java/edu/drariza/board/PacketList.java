/*
 * Wraps an ordered list of Packet messages as one protobuf message. Encoding and decoding hand
 * each element to Packet.ADAPTER. Each packet therefore becomes a length-delimited entry under tag
 * 1 and is parsed back under Packet's own rules, including its defaults and unknown fields. Other
 * tags are kept as unknown bytes and written back after the list.
 */
package edu.drariza.board;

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

/**
 * The packets of one operator, oldest first.
 */
public final class PacketList extends AndroidMessage<PacketList, PacketList.Builder> {
  /**
   * Must stay above CREATOR because static fields initialise in order and CREATOR is built from
   * it.
   */
  public static final ProtoAdapter<PacketList> ADAPTER = new ProtoAdapter_PacketList();

  public static final Parcelable.Creator<PacketList> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "edu.drariza.board.Packet#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Packet> packet_list;

  public PacketList(List<Packet> packet_list) {
    this(packet_list, ByteString.EMPTY);
  }

  public PacketList(List<Packet> packet_list, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The immutable copy refuses a null list. Its elements are the same Packet objects the caller
    // passed in.
    this.packet_list = Internal.immutableCopyOf("packet_list", packet_list);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.packet_list = Internal.copyOf("packet_list", packet_list);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PacketList)) return false;
    PacketList o = (PacketList) other;
    return unknownFields().equals(o.unknownFields())
        && packet_list.equals(o.packet_list);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Order matters: swapping two packets changes the list hash and so the result.
      result = result * 37 + packet_list.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!packet_list.isEmpty()) builder.append(", packet_list=").append(packet_list);
    return builder.replace(0, 2, "PacketList{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PacketList, Builder> {
    public List<Packet> packet_list;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      packet_list = Internal.newMutableList();
    }

    /**
     * Rejects null elements but keeps the caller's list until build copies it.
     */
    public Builder packet_list(List<Packet> packet_list) {
      Internal.checkElementsNotNull(packet_list);
      this.packet_list = packet_list;
      return this;
    }

    @Override
    public PacketList build() {
      return new PacketList(packet_list, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PacketList extends ProtoAdapter<PacketList> {
    public ProtoAdapter_PacketList() {
      super(FieldEncoding.LENGTH_DELIMITED, PacketList.class);
    }

    @Override
    public int encodedSize(PacketList value) {
      // Each element costs its Packet.ADAPTER size plus a tag byte and a length prefix. For two
      // packets of 10 bytes each this is 2 × (1 + 1 + 10) = 24 bytes before unknown fields.
      return Packet.ADAPTER.asRepeated().encodedSizeWithTag(1, value.packet_list)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PacketList value) throws IOException {
      Packet.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.packet_list);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PacketList decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 entry is decoded as a full Packet and appended, so input order is kept.
          case 1: builder.packet_list.add(Packet.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public PacketList redact(PacketList value) {
      Builder builder = value.newBuilder();
      // Unlike Packet's own redact, this also redacts every nested packet, which drops their
      // unknown fields as well.
      Internal.redactElements(builder.packet_list, Packet.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
