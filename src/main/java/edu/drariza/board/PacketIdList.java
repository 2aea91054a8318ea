/*
 * Wraps a list of int32 packet ids as an immutable protobuf message, encoded and decoded by
 * ADAPTER. The id list is its only known field. decode appends one id per tag-1 entry, and any
 * other tags are kept as unknown bytes that encode writes back after the ids. Equality and the
 * cached hash depend on the ids, in order, plus those unknown bytes.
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
 * The packet ids asked of one operator. Callers show no wire tags: fields are numbered in declaration order.
 */
public final class PacketIdList extends AndroidMessage<PacketIdList, PacketIdList.Builder> {
  /**
   * Declared before CREATOR, which is built from it during static initialisation.
   */
  public static final ProtoAdapter<PacketIdList> ADAPTER = new ProtoAdapter_PacketIdList();

  public static final Parcelable.Creator<PacketIdList> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REPEATED
  )
  public final List<Integer> packet_ids;

  public PacketIdList(List<Integer> packet_ids) {
    this(packet_ids, ByteString.EMPTY);
  }

  public PacketIdList(List<Integer> packet_ids, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The immutable copy refuses a null list. Duplicate ids and their order are kept as given.
    this.packet_ids = Internal.immutableCopyOf("packet_ids", packet_ids);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.packet_ids = Internal.copyOf("packet_ids", packet_ids);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PacketIdList)) return false;
    PacketIdList o = (PacketIdList) other;
    return unknownFields().equals(o.unknownFields())
        && packet_ids.equals(o.packet_ids);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field; a hash that comes out as 0 is recomputed on each
    // call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + packet_ids.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // For ids [4, 7] the result is "PacketIdList{packet_ids=[4, 7]}"; an empty list gives
    // "PacketIdList{}".
    if (!packet_ids.isEmpty()) builder.append(", packet_ids=").append(packet_ids);
    return builder.replace(0, 2, "PacketIdList{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PacketIdList, Builder> {
    public List<Integer> packet_ids;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      packet_ids = Internal.newMutableList();
    }

    /**
     * Checks for null elements but stores the caller's list itself until build copies it.
     */
    public Builder packet_ids(List<Integer> packet_ids) {
      Internal.checkElementsNotNull(packet_ids);
      this.packet_ids = packet_ids;
      return this;
    }

    @Override
    public PacketIdList build() {
      return new PacketIdList(packet_ids, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PacketIdList extends ProtoAdapter<PacketIdList> {
    public ProtoAdapter_PacketIdList() {
      super(FieldEncoding.LENGTH_DELIMITED, PacketIdList.class);
    }

    @Override
    public int encodedSize(PacketIdList value) {
      // Each id is written as its own tagged varint, not packed. Id 4 costs 2 bytes, a negative id
      // 11, and an empty list 0 before unknown fields.
      return ProtoAdapter.INT32.asRepeated().encodedSizeWithTag(1, value.packet_ids)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PacketIdList value) throws IOException {
      ProtoAdapter.INT32.asRepeated().encodeWithTag(writer, 1, value.packet_ids);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PacketIdList decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Adds one id per occurrence of tag 1, in the order read.
          case 1: builder.packet_ids.add(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public PacketIdList redact(PacketIdList value) {
      Builder builder = value.newBuilder();
      // Only unknown fields are dropped; the ids stay.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
