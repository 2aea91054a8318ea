/*
 * Groups a list of strings (cdn_packet_url) and a list of Packet messages into one Wire protobuf
 * message that can be parcelled on Android. Both lists are copied immutably on construction,
 * newBuilder returns mutable copies, and the Builder's build goes back through the constructor.
 * The adapter writes every string under tag 1 and every Packet under tag 2, one tag per element,
 * then the unknown fields. Decode appends elements in the order their tags arrive, so each list
 * keeps its wire order even when tags 1 and 2 are interleaved.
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
 * The packets of one operator: the CDN addresses of the packet files and the packets sent inline.
 * Callers show no wire tags: fields are numbered in declaration order.
 */
public final class OperatorPacketInfo extends AndroidMessage<OperatorPacketInfo, OperatorPacketInfo.Builder> {
  /**
   * Declared before CREATOR, whose initialiser reads it.
   */
  public static final ProtoAdapter<OperatorPacketInfo> ADAPTER = new ProtoAdapter_OperatorPacketInfo();

  public static final Parcelable.Creator<OperatorPacketInfo> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> cdn_packet_url;

  @WireField(
      tag = 2,
      adapter = "edu.drariza.board.Packet#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Packet> packet_list;

  public OperatorPacketInfo(List<String> cdn_packet_url, List<Packet> packet_list) {
    this(cdn_packet_url, packet_list, ByteString.EMPTY);
  }

  public OperatorPacketInfo(List<String> cdn_packet_url, List<Packet> packet_list, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Both lists are stored as immutable copies, so neither this message's own lists nor the
    // caller's lists can change what a built message holds.
    this.cdn_packet_url = Internal.immutableCopyOf("cdn_packet_url", cdn_packet_url);
    this.packet_list = Internal.immutableCopyOf("packet_list", packet_list);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.cdn_packet_url = Internal.copyOf("cdn_packet_url", cdn_packet_url);
    builder.packet_list = Internal.copyOf("packet_list", packet_list);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof OperatorPacketInfo)) return false;
    OperatorPacketInfo o = (OperatorPacketInfo) other;
    // List equality depends on order: the same URLs in a different order make two messages
    // unequal.
    return unknownFields().equals(o.unknownFields())
        && cdn_packet_url.equals(o.cdn_packet_url)
        && packet_list.equals(o.packet_list);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Two empty lists each hash to 1, so with unknown-field hash U the result is (U*37 + 1)*37 +
      // 1.
      result = result * 37 + cdn_packet_url.hashCode();
      result = result * 37 + packet_list.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!cdn_packet_url.isEmpty()) builder.append(", cdn_packet_url=").append(cdn_packet_url);
    // Empty lists are left out of the text; with both lists empty the output is
    // OperatorPacketInfo{}.
    if (!packet_list.isEmpty()) builder.append(", packet_list=").append(packet_list);
    return builder.replace(0, 2, "OperatorPacketInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<OperatorPacketInfo, Builder> {
    public List<String> cdn_packet_url;

    public List<Packet> packet_list;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      // The lists start mutable so that decode can add one element per tag.
      cdn_packet_url = Internal.newMutableList();
      packet_list = Internal.newMutableList();
    }

    public Builder cdn_packet_url(List<String> cdn_packet_url) {
      // Null elements are rejected; the list is kept by reference until build copies it.
      Internal.checkElementsNotNull(cdn_packet_url);
      this.cdn_packet_url = cdn_packet_url;
      return this;
    }

    public Builder packet_list(List<Packet> packet_list) {
      Internal.checkElementsNotNull(packet_list);
      this.packet_list = packet_list;
      return this;
    }

    @Override
    public OperatorPacketInfo build() {
      return new OperatorPacketInfo(cdn_packet_url, packet_list, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_OperatorPacketInfo extends ProtoAdapter<OperatorPacketInfo> {
    public ProtoAdapter_OperatorPacketInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, OperatorPacketInfo.class);
    }

    @Override
    public int encodedSize(OperatorPacketInfo value) {
      // Sizes are counted per element, so each URL and each Packet carries its own tag and length
      // prefix; the total must match encode byte for byte.
      return ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.cdn_packet_url)
          + Packet.ADAPTER.asRepeated().encodedSizeWithTag(2, value.packet_list)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, OperatorPacketInfo value) throws IOException {
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.cdn_packet_url);
      Packet.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.packet_list);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public OperatorPacketInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Interleaved tags 1 and 2 still append to the right list, so the order within each list
          // is kept.
          case 1: builder.cdn_packet_url.add(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.packet_list.add(Packet.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public OperatorPacketInfo redact(OperatorPacketInfo value) {
      Builder builder = value.newBuilder();
      // Only the Packet elements are redacted, through Packet.ADAPTER; the URL strings are left as
      // they are.
      Internal.redactElements(builder.packet_list, Packet.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
