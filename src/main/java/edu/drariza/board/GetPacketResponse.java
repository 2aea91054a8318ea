/*
 * Carries one map from string keys to PacketList values as a Wire protobuf message, parcelable on
 * Android through CREATOR. The constructor stores an immutable copy, newBuilder hands back a
 * mutable copy together with the unknown fields, and the Builder's build goes back through the
 * constructor. The private adapter writes the map under tag 1, one record per entry, and then the
 * unknown bytes. Decode merges those records back into a Builder.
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
import java.util.Map;

import okio.ByteString;

/**
 * The packets of a board, keyed by operator.
 */
public final class GetPacketResponse extends AndroidMessage<GetPacketResponse, GetPacketResponse.Builder> {
  public static final ProtoAdapter<GetPacketResponse> ADAPTER = new ProtoAdapter_GetPacketResponse();

  public static final Parcelable.Creator<GetPacketResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
      adapter = "edu.drariza.board.PacketList#ADAPTER"
  )
  public final Map<String, PacketList> operator_packet_map;

  public GetPacketResponse(Map<String, PacketList> operator_packet_map) {
    this(operator_packet_map, ByteString.EMPTY);
  }

  public GetPacketResponse(Map<String, PacketList> operator_packet_map, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The stored copy is used without null checks by equals, hashCode and toString below.
    this.operator_packet_map = Internal.immutableCopyOf("operator_packet_map", operator_packet_map);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.operator_packet_map = Internal.copyOf("operator_packet_map", operator_packet_map);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetPacketResponse)) return false;
    GetPacketResponse o = (GetPacketResponse) other;
    // Unknown fields count toward equality, so two responses with the same map but different extra
    // bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && operator_packet_map.equals(o.operator_packet_map);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Example: an empty map hashes to 0, so the result is just 37 times the unknown-field hash.
      result = result * 37 + operator_packet_map.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Only a non-empty map is shown; otherwise the output is GetPacketResponse{}.
    if (!operator_packet_map.isEmpty()) builder.append(", operator_packet_map=").append(operator_packet_map);
    return builder.replace(0, 2, "GetPacketResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetPacketResponse, Builder> {
    public Map<String, PacketList> operator_packet_map;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      // decode writes straight into this map with putAll, so it has to start mutable.
      operator_packet_map = Internal.newMutableMap();
    }

    public Builder operator_packet_map(Map<String, PacketList> operator_packet_map) {
      // Checks keys and values for null, then keeps the caller's map by reference until build
      // copies it.
      Internal.checkElementsNotNull(operator_packet_map);
      this.operator_packet_map = operator_packet_map;
      return this;
    }

    @Override
    public GetPacketResponse build() {
      return new GetPacketResponse(operator_packet_map, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetPacketResponse extends ProtoAdapter<GetPacketResponse> {
    /**
     * Pairs the STRING key adapter with PacketList.ADAPTER so that each entry travels as one
     * nested key and value record.
     */
    private final ProtoAdapter<Map<String, PacketList>> operator_packet_map = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, PacketList.ADAPTER);
    public ProtoAdapter_GetPacketResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetPacketResponse.class);
    }

    @Override
    public int encodedSize(GetPacketResponse value) {
      return operator_packet_map.encodedSizeWithTag(1, value.operator_packet_map)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetPacketResponse value) throws IOException {
      operator_packet_map.encodeWithTag(writer, 1, value.operator_packet_map);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetPacketResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each record yields one entry; putAll merges them, and a key seen twice keeps its last
          // value.
          case 1: builder.operator_packet_map.putAll(operator_packet_map.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetPacketResponse redact(GetPacketResponse value) {
      Builder builder = value.newBuilder();
      // The PacketList values pass through unredacted; only the unknown fields are removed from
      // the copy.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
