/*
 * Holds one immutable packet record and converts it to and from the protobuf wire format through
 * ADAPTER. ProtoAdapter_Packet.decode fills a Builder tag by tag and then builds. newBuilder goes
 * the other way, so a copy can be changed. encodedSize and encode walk the same six tags in the
 * same order and then append any unknown fields kept from decoding, so extra tags survive a round
 * trip. Equality and the hash cover every field plus those unknown bytes.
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
 * One packet of board actions as an operator sent it: board, packet id, operator, version, the serialized actions and the operator's name.
 * Callers show no wire tags: fields are numbered in declaration order.
 */
public final class Packet extends AndroidMessage<Packet, Packet.Builder> {
  /**
   * ADAPTER must stay above CREATOR. Static fields initialise in order and CREATOR is built from
   * ADAPTER, so moving it below would give newCreator a null adapter.
   */
  public static final ProtoAdapter<Packet> ADAPTER = new ProtoAdapter_Packet();

  /**
   * Rebuilds packets from an Android Parcel by decoding their encoded bytes with ADAPTER.
   */
  public static final Parcelable.Creator<Packet> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * The DEFAULT_ constants are applied only by the Builder constructor. The message constructors
   * take whatever they are given, including null, and a null field is simply left out on encode.
   */
  public static final String DEFAULT_BOARD_ID = "";

  public static final Integer DEFAULT_PACKET_ID = 0;

  public static final String DEFAULT_OPERATOR_ID = "";

  public static final Integer DEFAULT_VERSION = 0;

  public static final String DEFAULT_OPERATOR_NAME = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String board_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer packet_id;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String operator_id;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer version;

  /**
   * Each entry is one serialized action kept as raw bytes; this class never parses them.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      label = WireField.Label.REPEATED
  )
  public final List<ByteString> actions;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String operator_name;

  public Packet(String board_id, Integer packet_id, String operator_id, Integer version, List<ByteString> actions, String operator_name) {
    this(board_id, packet_id, operator_id, version, actions, operator_name, ByteString.EMPTY);
  }

  public Packet(String board_id, Integer packet_id, String operator_id, Integer version, List<ByteString> actions, String operator_name, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.board_id = board_id;
    this.packet_id = packet_id;
    this.operator_id = operator_id;
    this.version = version;
    // Copied into an immutable list, so later changes to the caller's list do not reach this
    // packet. A null list is refused, so equals, hashCode and toString can use actions without a
    // null check.
    this.actions = Internal.immutableCopyOf("actions", actions);
    this.operator_name = operator_name;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.board_id = board_id;
    builder.packet_id = packet_id;
    builder.operator_id = operator_id;
    builder.version = version;
    builder.actions = Internal.copyOf("actions", actions);
    builder.operator_name = operator_name;
    // Carries the unknown fields over so a packet rebuilt from this builder encodes them again.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Packet)) return false;
    Packet o = (Packet) other;
    // Unknown fields take part: two packets with the same six fields but different unknown bytes
    // are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(board_id, o.board_id)
        && Internal.equals(packet_id, o.packet_id)
        && Internal.equals(operator_id, o.operator_id)
        && Internal.equals(version, o.version)
        && actions.equals(o.actions)
        && Internal.equals(operator_name, o.operator_name);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field. A hash that comes out as exactly 0 looks like "not
    // yet computed", so it is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field's hash, with 0 standing for null.
      result = result * 37 + (board_id != null ? board_id.hashCode() : 0);
      result = result * 37 + (packet_id != null ? packet_id.hashCode() : 0);
      result = result * 37 + (operator_id != null ? operator_id.hashCode() : 0);
      result = result * 37 + (version != null ? version.hashCode() : 0);
      result = result * 37 + actions.hashCode();
      result = result * 37 + (operator_name != null ? operator_name.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each present field is appended with a leading ", " and the final replace turns the first two
    // characters into "Packet{". For board_id "b" and packet_id 3 the buffer holds ", board_id=b,
    // packet_id=3" and the result is "Packet{board_id=b, packet_id=3}"; with nothing set it is
    // "Packet{}".
    StringBuilder builder = new StringBuilder();
    if (board_id != null) builder.append(", board_id=").append(board_id);
    if (packet_id != null) builder.append(", packet_id=").append(packet_id);
    if (operator_id != null) builder.append(", operator_id=").append(operator_id);
    if (version != null) builder.append(", version=").append(version);
    if (!actions.isEmpty()) builder.append(", actions=").append(actions);
    if (operator_name != null) builder.append(", operator_name=").append(operator_name);
    return builder.replace(0, 2, "Packet{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Packet, Builder> {
    public String board_id;

    public Integer packet_id;

    public String operator_id;

    public Integer version;

    public List<ByteString> actions;

    public String operator_name;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      board_id = DEFAULT_BOARD_ID;
      packet_id = DEFAULT_PACKET_ID;
      operator_id = DEFAULT_OPERATOR_ID;
      version = DEFAULT_VERSION;
      actions = Internal.newMutableList();
      operator_name = DEFAULT_OPERATOR_NAME;
    }

    public Builder board_id(String board_id) {
      this.board_id = board_id;
      return this;
    }

    public Builder packet_id(Integer packet_id) {
      this.packet_id = packet_id;
      return this;
    }

    public Builder operator_id(String operator_id) {
      this.operator_id = operator_id;
      return this;
    }

    public Builder version(Integer version) {
      this.version = version;
      return this;
    }

    /**
     * Rejects null elements but keeps the caller's list itself, so later changes to that list
     * still show until build copies it.
     */
    public Builder actions(List<ByteString> actions) {
      Internal.checkElementsNotNull(actions);
      this.actions = actions;
      return this;
    }

    public Builder operator_name(String operator_name) {
      this.operator_name = operator_name;
      return this;
    }

    @Override
    public Packet build() {
      return new Packet(board_id, packet_id, operator_id, version, actions, operator_name, super.buildUnknownFields());
    }
  }

  /**
   * LENGTH_DELIMITED means an enclosing message, such as PacketList, writes each packet as a
   * length prefix followed by its bytes.
   */
  private static final class ProtoAdapter_Packet extends ProtoAdapter<Packet> {
    public ProtoAdapter_Packet() {
      super(FieldEncoding.LENGTH_DELIMITED, Packet.class);
    }

    @Override
    public int encodedSize(Packet value) {
      // Must total exactly what encode writes; a null field adds 0. For board_id "ab" the string
      // costs 4 bytes: key, length, two characters. packet_id 5 costs 2, and a negative int32
      // costs 11 because it is sign-extended to a ten-byte varint.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.board_id)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.packet_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.operator_id)
          + ProtoAdapter.INT32.encodedSizeWithTag(4, value.version)
          + ProtoAdapter.BYTES.asRepeated().encodedSizeWithTag(5, value.actions)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.operator_name)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Packet value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.board_id);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.packet_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.operator_id);
      ProtoAdapter.INT32.encodeWithTag(writer, 4, value.version);
      ProtoAdapter.BYTES.asRepeated().encodeWithTag(writer, 5, value.actions);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.operator_name);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Packet decode(ProtoReader reader) throws IOException {
      // The fresh builder starts from the defaults, so a tag missing from the input leaves "" or 0
      // rather than null.
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a scalar tag appears more than once, the setter overwrites it, so the last
          // occurrence wins.
          case 1: builder.board_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.packet_id(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.operator_id(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.version(ProtoAdapter.INT32.decode(reader)); break;
          // Appends straight to the builder's own mutable list, one action per occurrence of tag
          // 5, in input order.
          case 5: builder.actions.add(ProtoAdapter.BYTES.decode(reader)); break;
          case 6: builder.operator_name(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognised tags are skipped here but retained by the reader;
            // endMessageAndGetUnknownFields below hands them to the builder.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Packet redact(Packet value) {
      // Redaction only drops unknown fields; none of the six known fields is cleared.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
