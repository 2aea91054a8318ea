/*
 * Holds two strings, board_id under tag 1 and room_id under tag 2, as a Wire protobuf message that
 * can also be parcelled on Android. A Builder starts both as empty strings, its setters replace
 * them, and build passes them with the collected unknown fields to the constructor. The private
 * adapter sizes, writes and reads the two strings plus any unknown fields, and its decode fills a
 * fresh Builder tag by tag.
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

import okio.ByteString;

/**
 * Asks for the packet index of a board in a room. Callers show no wire tags: fields are numbered in declaration order.
 */
public final class GetBoardPacketRequest extends AndroidMessage<GetBoardPacketRequest, GetBoardPacketRequest.Builder> {
  /**
   * ADAPTER comes before CREATOR because CREATOR reads it during static initialisation.
   */
  public static final ProtoAdapter<GetBoardPacketRequest> ADAPTER = new ProtoAdapter_GetBoardPacketRequest();

  public static final Parcelable.Creator<GetBoardPacketRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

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

  public GetBoardPacketRequest(String board_id, String room_id) {
    this(board_id, room_id, ByteString.EMPTY);
  }

  public GetBoardPacketRequest(String board_id, String room_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Stored as given: null is accepted here and through the Builder setters, and equals, hashCode
    // and toString below each allow for it.
    this.board_id = board_id;
    this.room_id = room_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.board_id = board_id;
    builder.room_id = room_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetBoardPacketRequest)) return false;
    GetBoardPacketRequest o = (GetBoardPacketRequest) other;
    // Internal.equals treats two nulls as equal, so a request with a null board_id matches another
    // with a null board_id but not one with an empty board_id.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(board_id, o.board_id)
        && Internal.equals(room_id, o.room_id);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // A null field adds 0; for example, with both ids null the result is the unknown-field hash
      // times 37 times 37.
      result = result * 37 + (board_id != null ? board_id.hashCode() : 0);
      result = result * 37 + (room_id != null ? room_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty string still prints, as board_id=, while a null field is left out; with both fields
    // null the output is GetBoardPacketRequest{}.
    if (board_id != null) builder.append(", board_id=").append(board_id);
    if (room_id != null) builder.append(", room_id=").append(room_id);
    return builder.replace(0, 2, "GetBoardPacketRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetBoardPacketRequest, Builder> {
    public String board_id;

    public String room_id;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      // Decode starts from these defaults, so a field missing from the bytes builds as an empty
      // string, never as null.
      board_id = DEFAULT_BOARD_ID;
      room_id = DEFAULT_ROOM_ID;
    }

    public Builder board_id(String board_id) {
      this.board_id = board_id;
      return this;
    }

    public Builder room_id(String room_id) {
      this.room_id = room_id;
      return this;
    }

    @Override
    public GetBoardPacketRequest build() {
      return new GetBoardPacketRequest(board_id, room_id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetBoardPacketRequest extends ProtoAdapter<GetBoardPacketRequest> {
    public ProtoAdapter_GetBoardPacketRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetBoardPacketRequest.class);
    }

    @Override
    public int encodedSize(GetBoardPacketRequest value) {
      // A null string adds no bytes and encode below writes nothing for it, so a null field is
      // left off the wire and decodes as the empty default.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.board_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.room_id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetBoardPacketRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.board_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.room_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetBoardPacketRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A tag that appears twice overwrites the earlier value, so the last one read wins.
          case 1: builder.board_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.room_id(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // The reader buffers skipped fields, and endMessageAndGetUnknownFields returns them
            // once the loop ends.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetBoardPacketRequest redact(GetBoardPacketRequest value) {
      Builder builder = value.newBuilder();
      // Neither id is redacted; only the unknown fields are removed, and only from the copy made
      // by newBuilder.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
