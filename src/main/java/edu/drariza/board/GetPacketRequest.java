/*
 * Combines board_id and room_id strings with a map from string keys to PacketIdList values into
 * one Wire protobuf message, with Android parcelling through CREATOR. The strings may be null and
 * pass through unchanged, while the map is copied immutably on construction and copied mutably
 * again by newBuilder. The adapter writes tags 1, 2 and 3 in that order, followed by the unknown
 * fields. Decode fills a Builder whose defaults are empty strings and an empty map.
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
 * Asks for packets of a board by id, keyed by operator. Callers show no wire tags: fields are numbered in declaration order.
 */
public final class GetPacketRequest extends AndroidMessage<GetPacketRequest, GetPacketRequest.Builder> {
  public static final ProtoAdapter<GetPacketRequest> ADAPTER = new ProtoAdapter_GetPacketRequest();

  public static final Parcelable.Creator<GetPacketRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public static final String DEFAULT_BOARD_ID = "";

  public static final String DEFAULT_ROOM_ID = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String board_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String room_id;

  /**
   * On the wire each entry is a separate tag 3 record, with its key as field 1 and its
   * PacketIdList as field 2.
   */
  @WireField(
      tag = 3,
      keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
      adapter = "edu.drariza.board.PacketIdList#ADAPTER"
  )
  public final Map<String, PacketIdList> operator_packet_id_map;

  public GetPacketRequest(String board_id, String room_id, Map<String, PacketIdList> operator_packet_id_map) {
    this(board_id, room_id, operator_packet_id_map, ByteString.EMPTY);
  }

  public GetPacketRequest(String board_id, String room_id, Map<String, PacketIdList> operator_packet_id_map, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.board_id = board_id;
    this.room_id = room_id;
    // Only the map is copied; both strings are stored as given, so null ids are possible.
    this.operator_packet_id_map = Internal.immutableCopyOf("operator_packet_id_map", operator_packet_id_map);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.board_id = board_id;
    builder.room_id = room_id;
    builder.operator_packet_id_map = Internal.copyOf("operator_packet_id_map", operator_packet_id_map);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetPacketRequest)) return false;
    GetPacketRequest o = (GetPacketRequest) other;
    // Internal.equals compares every field null-safely, including the map.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(board_id, o.board_id)
        && Internal.equals(room_id, o.room_id)
        && Internal.equals(operator_packet_id_map, o.operator_packet_id_map);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (board_id != null ? board_id.hashCode() : 0);
      result = result * 37 + (room_id != null ? room_id.hashCode() : 0);
      // Example: with both ids null and an empty map, the result is the unknown-field hash times
      // 37 three times, because each null adds 0 and an empty map hashes to 0.
      result = result * 37 + (operator_packet_id_map != null ? operator_packet_id_map.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (board_id != null) builder.append(", board_id=").append(board_id);
    if (room_id != null) builder.append(", room_id=").append(room_id);
    // Unlike the ids, the map prints even when empty, as operator_packet_id_map={}.
    if (operator_packet_id_map != null) builder.append(", operator_packet_id_map=").append(operator_packet_id_map);
    return builder.replace(0, 2, "GetPacketRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetPacketRequest, Builder> {
    public String board_id;

    public String room_id;

    public Map<String, PacketIdList> operator_packet_id_map;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      // With these empty-string defaults, a decoded request never has null ids; null ids can come
      // only from the constructors or the setters.
      board_id = DEFAULT_BOARD_ID;
      room_id = DEFAULT_ROOM_ID;
      operator_packet_id_map = Internal.newMutableMap();
    }

    public Builder board_id(String board_id) {
      this.board_id = board_id;
      return this;
    }

    public Builder room_id(String room_id) {
      this.room_id = room_id;
      return this;
    }

    public Builder operator_packet_id_map(Map<String, PacketIdList> operator_packet_id_map) {
      // Null keys or values are rejected when set, but the map itself is not copied until build.
      Internal.checkElementsNotNull(operator_packet_id_map);
      this.operator_packet_id_map = operator_packet_id_map;
      return this;
    }

    @Override
    public GetPacketRequest build() {
      return new GetPacketRequest(board_id, room_id, operator_packet_id_map, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetPacketRequest extends ProtoAdapter<GetPacketRequest> {
    /**
     * Built once per adapter instance and reused for sizing, writing and reading tag 3.
     */
    private final ProtoAdapter<Map<String, PacketIdList>> operator_packet_id_map = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, PacketIdList.ADAPTER);

    public ProtoAdapter_GetPacketRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetPacketRequest.class);
    }

    @Override
    public int encodedSize(GetPacketRequest value) {
      // Sums the same three fields that encode writes, plus the unknown bytes; if this total
      // disagreed with encode, the length prefix written for this message inside an enclosing one
      // would be wrong.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.board_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.room_id)
          + operator_packet_id_map.encodedSizeWithTag(3, value.operator_packet_id_map)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetPacketRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.board_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.room_id);
      operator_packet_id_map.encodeWithTag(writer, 3, value.operator_packet_id_map);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetPacketRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated id tag overwrites the earlier value, so the last board_id or room_id read
          // wins.
          case 1: builder.board_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.room_id(ProtoAdapter.STRING.decode(reader)); break;
          // Each tag 3 record decodes to a one-entry map that putAll merges in; when a key
          // repeats, the value read last replaces the earlier one.
          case 3: builder.operator_packet_id_map.putAll(operator_packet_id_map.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetPacketRequest redact(GetPacketRequest value) {
      Builder builder = value.newBuilder();
      // The ids and the map are kept as they are; redaction only strips the unknown fields from
      // the copy.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
