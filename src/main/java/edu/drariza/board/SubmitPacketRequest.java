/*
 * Carries three identifying strings, a repeated Packet list, a page string and a boolean flag as
 * an immutable Wire message, with a Builder to assemble it and a ProtoAdapter for protobuf bytes.
 * Outgoing requests follow the path of Builder setters, then build(), then ADAPTER.encode.
 * Incoming bytes go through decode, which fills a fresh Builder and appends each Packet as its
 * tag-4 entry arrives. Values under unrecognised tags survive a decode and re-encode. CREATOR
 * parcels the message through the same ADAPTER.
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
 * Submits board packets of a page. Callers show no wire tags: fields are numbered in declaration order.
 */
public final class SubmitPacketRequest extends AndroidMessage<SubmitPacketRequest, SubmitPacketRequest.Builder> {
  public static final ProtoAdapter<SubmitPacketRequest> ADAPTER = new ProtoAdapter_SubmitPacketRequest();

  public static final Parcelable.Creator<SubmitPacketRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * These empty-string defaults fill a fresh Builder. A request built without setting room_id
   * therefore still encodes a tag-1 entry holding an empty string, and only an explicit null
   * leaves the tag out.
   */
  public static final String DEFAULT_ROOM_ID = "";

  public static final String DEFAULT_BOARD_ID = "";

  public static final String DEFAULT_OPERATOR_ID = "";

  public static final String DEFAULT_PAGE_ID = "";

  /**
   * Because of this default, build() without calling force_submit(...) writes false explicitly
   * under tag 6 rather than omitting it.
   */
  public static final Boolean DEFAULT_FORCE_SUBMIT = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String room_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String board_id;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String operator_id;

  /**
   * Each Packet is a separate tag-4 entry, and an empty list writes no tag 4 at all. Decoding such
   * bytes yields an empty list, never null, because the Builder starts with one.
   */
  @WireField(
      tag = 4,
      adapter = "edu.drariza.board.Packet#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Packet> packet_list;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String page_id;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean force_submit;

  public SubmitPacketRequest(String room_id, String board_id, String operator_id, List<Packet> packet_list, String page_id, Boolean force_submit) {
    this(room_id, board_id, operator_id, packet_list, page_id, force_submit, ByteString.EMPTY);
  }

  /**
   * packet_list must be non-null, because equals, hashCode and toString use it without a null
   * check. The string and boolean fields may be null.
   */
  public SubmitPacketRequest(String room_id, String board_id, String operator_id, List<Packet> packet_list, String page_id, Boolean force_submit, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.room_id = room_id;
    this.board_id = board_id;
    this.operator_id = operator_id;
    this.packet_list = Internal.immutableCopyOf("packet_list", packet_list);
    this.page_id = page_id;
    this.force_submit = force_submit;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.room_id = room_id;
    builder.board_id = board_id;
    builder.operator_id = operator_id;
    // The list reaches the Builder through Internal.copyOf, not as the same reference this message
    // holds.
    builder.packet_list = Internal.copyOf("packet_list", packet_list);
    builder.page_id = page_id;
    builder.force_submit = force_submit;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SubmitPacketRequest)) return false;
    SubmitPacketRequest o = (SubmitPacketRequest) other;
    // packet_list is compared element by element in order, so a request with the same Packets in a
    // different order is not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(room_id, o.room_id)
        && Internal.equals(board_id, o.board_id)
        && Internal.equals(operator_id, o.operator_id)
        && packet_list.equals(o.packet_list)
        && Internal.equals(page_id, o.page_id)
        && Internal.equals(force_submit, o.force_submit);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field, with 0 meaning not yet computed. Every input is
    // final, so the cached value stays valid.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (room_id != null ? room_id.hashCode() : 0);
      result = result * 37 + (board_id != null ? board_id.hashCode() : 0);
      result = result * 37 + (operator_id != null ? operator_id.hashCode() : 0);
      result = result * 37 + packet_list.hashCode();
      result = result * 37 + (page_id != null ? page_id.hashCode() : 0);
      result = result * 37 + (force_submit != null ? force_submit.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (room_id != null) builder.append(", room_id=").append(room_id);
    if (board_id != null) builder.append(", board_id=").append(board_id);
    if (operator_id != null) builder.append(", operator_id=").append(operator_id);
    // An empty packet_list is omitted. For example, room_id "r" with every other field left at its
    // default gives "SubmitPacketRequest{room_id=r, board_id=, operator_id=, page_id=,
    // force_submit=false}".
    if (!packet_list.isEmpty()) builder.append(", packet_list=").append(packet_list);
    if (page_id != null) builder.append(", page_id=").append(page_id);
    if (force_submit != null) builder.append(", force_submit=").append(force_submit);
    return builder.replace(0, 2, "SubmitPacketRequest{").append('}').toString();
  }

  /**
   * The Builder is mutable and not tied to any message. decode creates a new one on each call, so
   * no state is shared between decodes.
   */
  public static final class Builder extends Message.Builder<SubmitPacketRequest, Builder> {
    public String room_id;

    public String board_id;

    public String operator_id;

    public List<Packet> packet_list;

    public String page_id;

    public Boolean force_submit;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      room_id = DEFAULT_ROOM_ID;
      board_id = DEFAULT_BOARD_ID;
      operator_id = DEFAULT_OPERATOR_ID;
      packet_list = Internal.newMutableList();
      page_id = DEFAULT_PAGE_ID;
      force_submit = DEFAULT_FORCE_SUBMIT;
    }

    public Builder room_id(String room_id) {
      this.room_id = room_id;
      return this;
    }

    public Builder board_id(String board_id) {
      this.board_id = board_id;
      return this;
    }

    public Builder operator_id(String operator_id) {
      this.operator_id = operator_id;
      return this;
    }

    /**
     * Elements are checked for null, but the caller's list is kept by reference until build()
     * passes it to the constructor.
     */
    public Builder packet_list(List<Packet> packet_list) {
      Internal.checkElementsNotNull(packet_list);
      this.packet_list = packet_list;
      return this;
    }

    public Builder page_id(String page_id) {
      this.page_id = page_id;
      return this;
    }

    public Builder force_submit(Boolean force_submit) {
      this.force_submit = force_submit;
      return this;
    }

    @Override
    public SubmitPacketRequest build() {
      // The Builder's list and the unknown bytes collected so far go to the constructor. Nothing
      // else is checked here.
      return new SubmitPacketRequest(room_id, board_id, operator_id, packet_list, page_id, force_submit, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SubmitPacketRequest extends ProtoAdapter<SubmitPacketRequest> {
    public ProtoAdapter_SubmitPacketRequest() {
      // Being length-delimited, this message is written inside a parent message behind a length
      // prefix, which is why encodedSize must match encode exactly.
      super(FieldEncoding.LENGTH_DELIMITED, SubmitPacketRequest.class);
    }

    @Override
    public int encodedSize(SubmitPacketRequest value) {
      // The sum must equal what encode writes. For example, room_id "r" costs 1 tag byte, 1 length
      // byte and 1 data byte, 3 in all, and force_submit false costs a tag byte plus a value byte,
      // 2 in all.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.room_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.board_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.operator_id)
          + Packet.ADAPTER.asRepeated().encodedSizeWithTag(4, value.packet_list)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.page_id)
          + ProtoAdapter.BOOL.encodedSizeWithTag(6, value.force_submit)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SubmitPacketRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.room_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.board_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.operator_id);
      Packet.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.packet_list);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.page_id);
      ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.force_submit);
      // Unknown bytes are appended after all six known fields.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SubmitPacketRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Scalar tags overwrite, so the last occurrence wins. Tag 4 appends, so two tag-4 entries
      // give a list of two Packets in wire order.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.room_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.board_id(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.operator_id(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.packet_list.add(Packet.ADAPTER.decode(reader)); break;
          case 5: builder.page_id(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.force_submit(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            // Any tag outside 1 to 6 is skipped and recorded, then returned by
            // endMessageAndGetUnknownFields.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SubmitPacketRequest redact(SubmitPacketRequest value) {
      Builder builder = value.newBuilder();
      // Each Packet is run through Packet.ADAPTER via Internal.redactElements, and unknown fields
      // are dropped. The strings and force_submit stay as they were.
      Internal.redactElements(builder.packet_list, Packet.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
