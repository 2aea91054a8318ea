/*
 * Holds a board's identifier, its packet range map, the board and range it was copied from, and an
 * opaque layout blob. These travel as an immutable Wire protobuf message that can also be passed
 * through Android Parcels via CREATOR. ADAPTER is the single codec: encode and encodedSize handle
 * tags 1 to 5 followed by any preserved unknown bytes, and decode reads tags into a Builder and
 * then calls build. Builder is the mutable path, newBuilder turns a message back into one, and
 * build reaches the six-argument constructor, as every other constructor does. The hash is cached
 * in the inherited hashCode field after its first computation.
 */
package edu.drariza.page;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import app.common.text.util.DisplayUtils;

import okio.ByteString;

import java.io.IOException;
import java.util.Map;

public final class BoardData extends AndroidMessage<BoardData, BoardData.Builder> {
  /**
   * Shared codec for encoding, decoding, redaction and, through CREATOR, parceling; it is declared
   * first so it is already set when CREATOR's initialiser reads it during static initialisation.
   */
  public static final ProtoAdapter<BoardData> ADAPTER = new ProtoAdapter_BoardData();

  public static final Parcelable.Creator<BoardData> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * Matches the empty string the Builder gives board_id; the message constructors do not apply it,
   * so a directly constructed message may still hold null.
   */
  public static final String DEFAULT_BOARD_ID = "";

  public static final String DEFAULT_COPY_BOARD_ID = "";

  /**
   * 当前板书的board_id
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String board_id;

  /**
   * 当前板书的范围
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      keyAdapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final Map<String, Integer> packet_range;

  /**
   * 当前板书复制的来源id
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String copy_board_id;

  /**
   * 当前板书复制的来源range
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      keyAdapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final Map<String, Integer> copy_range;

  /**
   * 当前板书在页面中的布局 (an encoded DynamicLayout)
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString layout;

  public BoardData(String board_id, Map<String, Integer> packet_range, String copy_board_id,
      Map<String, Integer> copy_range) {
    // Four-argument form: no unknown fields and a null layout, reached through the five-argument
    // form.
    this(board_id, packet_range, copy_board_id, copy_range, ByteString.EMPTY);
  }

  public BoardData(String board_id, Map<String, Integer> packet_range, String copy_board_id,
      Map<String, Integer> copy_range, ByteString unknownFields) {
    this(board_id, packet_range, copy_board_id, copy_range, null, unknownFields);
  }

  /**
   * Every constructor ends here. Strings and layout are stored as given, so any may be null; the
   * two maps go through Internal.immutableCopyOf with their field names, and equals, hashCode and
   * toString call map methods on them without null checks.
   */
  public BoardData(String board_id, Map<String, Integer> packet_range, String copy_board_id,
      Map<String, Integer> copy_range, ByteString layout, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.layout = layout;
    this.board_id = board_id;
    this.packet_range = Internal.immutableCopyOf("packet_range", packet_range);
    this.copy_board_id = copy_board_id;
    this.copy_range = Internal.immutableCopyOf("copy_range", copy_range);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.board_id = board_id;
    // Maps pass through Internal.copyOf while strings and layout are handed over as is; unknown
    // fields are carried over so a round trip through the builder keeps them.
    builder.packet_range = Internal.copyOf(packet_range);
    builder.copy_board_id = copy_board_id;
    builder.copy_range = Internal.copyOf(copy_range);
    builder.layout = layout;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BoardData)) return false;
    BoardData o = (BoardData) other;
    // Unknown bytes take part in equality, so identical fields with different unrecognised data
    // compare unequal; strings and layout use the null-safe Internal.equals, the maps plain
    // equals.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(board_id, o.board_id)
        && packet_range.equals(o.packet_range)
        && Internal.equals(copy_board_id, o.copy_board_id)
        && copy_range.equals(o.copy_range)
        && Internal.equals(layout, o.layout);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Zero marks the cache as unset, so a message whose fold really comes out as 0 is recomputed
    // on each call; the fold is result * 37 plus each field's hash in declaration order, 0 for
    // null.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (board_id != null ? board_id.hashCode() : 0);
      result = result * 37 + packet_range.hashCode();
      result = result * 37 + (copy_board_id != null ? copy_board_id.hashCode() : 0);
      result = result * 37 + copy_range.hashCode();
      result = result * 37 + (layout != null ? layout.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Only set fields are listed: null strings, null layout and empty maps are skipped, and each
    // segment starts with a comma before it goes with the BoardData{ prefix and } suffix to
    // DisplayUtils.formatObjectString.
    if (board_id != null) builder.append(", board_id=").append(board_id);
    if (!packet_range.isEmpty()) builder.append(", packet_range=").append(packet_range);
    if (copy_board_id != null) builder.append(", copy_board_id=").append(copy_board_id);
    if (!copy_range.isEmpty()) builder.append(", copy_range=").append(copy_range);
    if (layout != null) builder.append(", layout=").append(layout);
    return DisplayUtils.formatObjectString(builder, 0, 2, "BoardData{", '}');
  }

  public static final class ProtoAdapter_BoardData extends ProtoAdapter<BoardData> {
    /**
     * One map adapter per map field, string keys to int32 values; each entry travels as its own
     * tagged entry under tag 2 or 4.
     */
    public final ProtoAdapter<Map<String, Integer>> packet_range = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.INT32);

    public final ProtoAdapter<Map<String, Integer>> copy_range = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.INT32);

    public ProtoAdapter_BoardData() {
      super(FieldEncoding.LENGTH_DELIMITED, BoardData.class);
    }

    @Override
    public int encodedSize(BoardData value) {
      // Must cover exactly the fields encode writes, with the same tags, or a length prefix
      // written for an enclosing message would not match the bytes that follow.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.board_id)
          + packet_range.encodedSizeWithTag(2, value.packet_range)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.copy_board_id)
          + copy_range.encodedSizeWithTag(4, value.copy_range)
          + ProtoAdapter.BYTES.encodedSizeWithTag(5, value.layout)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, BoardData value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.board_id);
      packet_range.encodeWithTag(writer, 2, value.packet_range);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.copy_board_id);
      copy_range.encodeWithTag(writer, 4, value.copy_range);
      ProtoAdapter.BYTES.encodeWithTag(writer, 5, value.layout);
      // Unknown fields kept from decoding are written after the known ones, so unrecognised tags
      // survive a decode and re-encode.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public BoardData decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. A repeated string or bytes tag overwrites
      // the earlier value, whereas map tags merge with putAll: entries a=1 then b=2 give {a=1,
      // b=2}, and a later a=5 replaces a=1.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            builder.board_id(ProtoAdapter.STRING.decode(reader)); break;
          }
          case 2: {
            builder.packet_range.putAll(packet_range.decode(reader)); break;
          }
          case 3: {
            builder.copy_board_id(ProtoAdapter.STRING.decode(reader)); break;
          }
          case 4: {
            builder.copy_range.putAll(copy_range.decode(reader)); break;
          }
          case 5: {
            builder.layout(ProtoAdapter.BYTES.decode(reader)); break;
          }
          default: {
            // Unrecognised tags are consumed here, collected by the reader and attached to the
            // builder once the message ends.
            reader.readUnknownField(tag); break;
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      // Fields absent from the input keep the Builder defaults: empty strings, empty maps and a
      // null layout.
      return builder.build();
    }

    @Override
    public BoardData redact(BoardData value) {
      // Redaction keeps all five declared fields as they are and only clears the unknown bytes.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable counterpart of BoardData; its public fields may be set directly or through the
   * chaining setters before build creates the immutable message.
   */
  public static final class Builder extends Message.Builder<BoardData, Builder> {
    public String board_id;

    public Map<String, Integer> packet_range;

    public String copy_board_id;

    public Map<String, Integer> copy_range;

    public ByteString layout;

    public Builder() {
      // Match DEFAULT_BOARD_ID and DEFAULT_COPY_BOARD_ID, and give decode empty maps to putAll
      // into; layout starts null.
      board_id = "";
      copy_board_id = "";
      packet_range = Internal.newMutableMap();
      copy_range = Internal.newMutableMap();
    }

    /**
     * 当前板书的board_id
     */
    public Builder board_id(String board_id) {
      this.board_id = board_id;
      return this;
    }

    /**
     * 当前板书的范围
     */
    public Builder packet_range(Map<String, Integer> packet_range) {
      // Checks the entries for nulls, then stores the caller's map instance itself, so later edits
      // to that map show up until build.
      Internal.checkElementsNotNull(packet_range);
      this.packet_range = packet_range;
      return this;
    }

    /**
     * 当前板书复制的来源id
     */
    public Builder copy_board_id(String copy_board_id) {
      this.copy_board_id = copy_board_id;
      return this;
    }

    /**
     * 当前板书复制的来源range
     */
    public Builder copy_range(Map<String, Integer> copy_range) {
      Internal.checkElementsNotNull(copy_range);
      this.copy_range = copy_range;
      return this;
    }

    /**
     * No null check: a null layout is accepted and is left out of toString.
     */
    public Builder layout(ByteString layout) {
      this.layout = layout;
      return this;
    }

    @Override
    public BoardData build() {
      // Unknown fields gathered by addUnknownFields, for example from decode or newBuilder, are
      // attached here.
      return new BoardData(board_id, packet_range, copy_board_id, copy_range, layout, super.buildUnknownFields());
    }
  }
}
