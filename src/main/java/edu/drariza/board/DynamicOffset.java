/*
 * DynamicOffset is a Wire protobuf message carrying two optional 32-bit integer offsets, x then y.
 * Decode starts from a Builder preset to DEFAULT_X_OFFSET and DEFAULT_Y_OFFSET, so a message
 * missing either field still decodes with a non-null value. Direct constructor calls, however, may
 * pass null. Encode writes each non-null offset and then any unknown bytes kept from decode.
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
 * The board's offset in its page, in ten-thousandths of the board size. Callers show no wire tags: fields are numbered in declaration order.
 */
public final class DynamicOffset extends AndroidMessage<DynamicOffset, DynamicOffset.Builder> {
  public static final ProtoAdapter<DynamicOffset> ADAPTER = new ProtoAdapter_DynamicOffset();

  public static final Parcelable.Creator<DynamicOffset> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * These boxed constants are created once and shared by every Builder.
   */
  public static final Integer DEFAULT_X_OFFSET = 0;

  public static final Integer DEFAULT_Y_OFFSET = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer x_offset;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer y_offset;

  public DynamicOffset(Integer x_offset, Integer y_offset) {
    this(x_offset, y_offset, ByteString.EMPTY);
  }

  public DynamicOffset(Integer x_offset, Integer y_offset, ByteString unknownFields) {
    // There is no range check: any int, negative values included, is accepted.
    super(ADAPTER, unknownFields);
    this.x_offset = x_offset;
    this.y_offset = y_offset;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.x_offset = x_offset;
    builder.y_offset = y_offset;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DynamicOffset)) return false;
    DynamicOffset o = (DynamicOffset) other;
    // Boxed offsets are compared by value, not by identity.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(x_offset, o.x_offset)
        && Internal.equals(y_offset, o.y_offset);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Worked example: with unknown-field hash u, x_offset 3 and y_offset 4 give (u*37 + 3)*37 +
      // 4 = u*1369 + 115.
      result = result * 37 + (x_offset != null ? x_offset.hashCode() : 0);
      result = result * 37 + (y_offset != null ? y_offset.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (x_offset != null) builder.append(", x_offset=").append(x_offset);
    if (y_offset != null) builder.append(", y_offset=").append(y_offset);
    return builder.replace(0, 2, "DynamicOffset{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DynamicOffset, Builder> {
    public Integer x_offset;

    public Integer y_offset;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      // Because of these presets, a decoded message always has both offsets and so always encodes
      // both of them.
      x_offset = DEFAULT_X_OFFSET;
      y_offset = DEFAULT_Y_OFFSET;
    }

    public Builder x_offset(Integer x_offset) {
      this.x_offset = x_offset;
      return this;
    }

    public Builder y_offset(Integer y_offset) {
      this.y_offset = y_offset;
      return this;
    }

    @Override
    public DynamicOffset build() {
      return new DynamicOffset(x_offset, y_offset, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DynamicOffset extends ProtoAdapter<DynamicOffset> {
    public ProtoAdapter_DynamicOffset() {
      super(FieldEncoding.LENGTH_DELIMITED, DynamicOffset.class);
    }

    @Override
    public int encodedSize(DynamicOffset value) {
      // For x_offset 3 and y_offset 4, each field costs one tag byte and one varint byte, so 4
      // bytes in total plus unknown bytes. A negative offset takes 10 varint bytes as INT32, and a
      // zero still costs 2 bytes, since only null is skipped.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.x_offset)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.y_offset)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DynamicOffset value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.x_offset);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.y_offset);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DynamicOffset decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 repeats, the last x_offset read wins.
          case 1: builder.x_offset(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.y_offset(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public DynamicOffset redact(DynamicOffset value) {
      Builder builder = value.newBuilder();
      // Both offsets are kept; only unknown bytes are dropped.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
