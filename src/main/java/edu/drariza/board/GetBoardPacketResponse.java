/*
 * Wraps one map from string keys to OperatorPacketInfo values as a Wire protobuf message that can
 * also be parcelled on Android. The map is written under tag 1 as one length-delimited entry
 * record per key. Decode merges the records it reads into the Builder's map, and build then copies
 * that map into an immutable one. newBuilder, the Builder and the adapter follow the same copy in,
 * copy out pattern used by the list messages.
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
 * The packet info of a board, keyed by operator.
 */
public final class GetBoardPacketResponse extends AndroidMessage<GetBoardPacketResponse, GetBoardPacketResponse.Builder> {
  public static final ProtoAdapter<GetBoardPacketResponse> ADAPTER = new ProtoAdapter_GetBoardPacketResponse();

  public static final Parcelable.Creator<GetBoardPacketResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
      adapter = "edu.drariza.board.OperatorPacketInfo#ADAPTER"
  )
  public final Map<String, OperatorPacketInfo> operator_packet_info_map;

  public GetBoardPacketResponse(Map<String, OperatorPacketInfo> operator_packet_info_map) {
    this(operator_packet_info_map, ByteString.EMPTY);
  }

  public GetBoardPacketResponse(Map<String, OperatorPacketInfo> operator_packet_info_map, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Immutable copy, so a map that the caller, or a Builder setter, still holds can change later
    // without affecting this message.
    this.operator_packet_info_map = Internal.immutableCopyOf("operator_packet_info_map", operator_packet_info_map);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // A mutable copy, so edits made through the Builder never reach this message's map.
    builder.operator_packet_info_map = Internal.copyOf("operator_packet_info_map", operator_packet_info_map);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetBoardPacketResponse)) return false;
    GetBoardPacketResponse o = (GetBoardPacketResponse) other;
    // Map equality ignores entry order, so two responses whose entries arrived in different orders
    // are equal when their entries and unknown fields match.
    return unknownFields().equals(o.unknownFields())
        && operator_packet_info_map.equals(o.operator_packet_info_map);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // A map's hash is the sum of its entry hashes, so it does not depend on the order in which
      // the entries were inserted.
      result = result * 37 + operator_packet_info_map.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // With an empty map the builder stays empty, replace clamps to length 0, and the output is
    // GetBoardPacketResponse{}.
    if (!operator_packet_info_map.isEmpty()) builder.append(", operator_packet_info_map=").append(operator_packet_info_map);
    return builder.replace(0, 2, "GetBoardPacketResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetBoardPacketResponse, Builder> {
    public Map<String, OperatorPacketInfo> operator_packet_info_map;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      // This map must start mutable because decode calls putAll on it directly.
      operator_packet_info_map = Internal.newMutableMap();
    }

    public Builder operator_packet_info_map(Map<String, OperatorPacketInfo> operator_packet_info_map) {
      // Rejects null keys and values, then keeps the caller's map by reference until build copies
      // it.
      Internal.checkElementsNotNull(operator_packet_info_map);
      this.operator_packet_info_map = operator_packet_info_map;
      return this;
    }

    @Override
    public GetBoardPacketResponse build() {
      return new GetBoardPacketResponse(operator_packet_info_map, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetBoardPacketResponse extends ProtoAdapter<GetBoardPacketResponse> {
    /**
     * Built once per adapter and shared by encodedSize, encode and decode; each entry is encoded
     * as a nested record with the key as field 1 and the value as field 2.
     */
    private final ProtoAdapter<Map<String, OperatorPacketInfo>> operator_packet_info_map = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, OperatorPacketInfo.ADAPTER);
    public ProtoAdapter_GetBoardPacketResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetBoardPacketResponse.class);
    }

    @Override
    public int encodedSize(GetBoardPacketResponse value) {
      return operator_packet_info_map.encodedSizeWithTag(1, value.operator_packet_info_map)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetBoardPacketResponse value) throws IOException {
      operator_packet_info_map.encodeWithTag(writer, 1, value.operator_packet_info_map);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetBoardPacketResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag 1 record holds one entry, so decode yields a one-entry map; putAll merges
          // these, and a repeated key keeps the value read last.
          case 1: builder.operator_packet_info_map.putAll(operator_packet_info_map.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetBoardPacketResponse redact(GetBoardPacketResponse value) {
      Builder builder = value.newBuilder();
      // The OperatorPacketInfo values are passed through as they are; only the unknown fields are
      // cleared from the copy.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
