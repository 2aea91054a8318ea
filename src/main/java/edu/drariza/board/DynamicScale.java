/*
 * DynamicScale is a Wire protobuf message with three optional floats: width_scale, pixel_scale and
 * height_scale, in tag order 1 to 3. Constructor and builder arguments follow the same order, with
 * pixel between width and height. Decode starts from a Builder preset to the three 0.0f defaults,
 * so fields missing on the wire come back as 0.0f rather than null. Encode writes each non-null
 * float as a fixed four-byte value and then the unknown bytes.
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
 * The board's scale in its page: width and height ratios and the pixel scale (scaled by 10000). Callers show no wire tags: fields are numbered in declaration order.
 */
public final class DynamicScale extends AndroidMessage<DynamicScale, DynamicScale.Builder> {
  public static final ProtoAdapter<DynamicScale> ADAPTER = new ProtoAdapter_DynamicScale();

  public static final Parcelable.Creator<DynamicScale> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * The Float defaults are boxed once and shared by every Builder.
   */
  public static final Float DEFAULT_WIDTH_SCALE = 0.0f;

  public static final Float DEFAULT_PIXEL_SCALE = 0.0f;

  public static final Float DEFAULT_HEIGHT_SCALE = 0.0f;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
  )
  public final Float width_scale;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
  )
  public final Float pixel_scale;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
  )
  public final Float height_scale;

  public DynamicScale(Float width_scale, Float pixel_scale, Float height_scale) {
    this(width_scale, pixel_scale, height_scale, ByteString.EMPTY);
  }

  /**
   * Argument order is width, pixel, height; swapping any two still compiles because all three are
   * Float.
   */
  public DynamicScale(Float width_scale, Float pixel_scale, Float height_scale, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.width_scale = width_scale;
    this.pixel_scale = pixel_scale;
    this.height_scale = height_scale;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.width_scale = width_scale;
    builder.pixel_scale = pixel_scale;
    builder.height_scale = height_scale;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DynamicScale)) return false;
    DynamicScale o = (DynamicScale) other;
    // Unknown bytes are compared first, and the three floats follow in tag order.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(width_scale, o.width_scale)
        && Internal.equals(pixel_scale, o.pixel_scale)
        && Internal.equals(height_scale, o.height_scale);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Float.hashCode is built from the float's bits, so 0.0f and -0.0f hash differently.
      result = result * 37 + (width_scale != null ? width_scale.hashCode() : 0);
      result = result * 37 + (pixel_scale != null ? pixel_scale.hashCode() : 0);
      result = result * 37 + (height_scale != null ? height_scale.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (width_scale != null) builder.append(", width_scale=").append(width_scale);
    if (pixel_scale != null) builder.append(", pixel_scale=").append(pixel_scale);
    if (height_scale != null) builder.append(", height_scale=").append(height_scale);
    // Each present float prints through Float's own toString, for example width_scale=1.5.
    return builder.replace(0, 2, "DynamicScale{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DynamicScale, Builder> {
    public Float width_scale;

    public Float pixel_scale;

    public Float height_scale;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      width_scale = DEFAULT_WIDTH_SCALE;
      pixel_scale = DEFAULT_PIXEL_SCALE;
      height_scale = DEFAULT_HEIGHT_SCALE;
    }

    public Builder width_scale(Float width_scale) {
      this.width_scale = width_scale;
      return this;
    }

    public Builder pixel_scale(Float pixel_scale) {
      this.pixel_scale = pixel_scale;
      return this;
    }

    public Builder height_scale(Float height_scale) {
      this.height_scale = height_scale;
      return this;
    }

    @Override
    public DynamicScale build() {
      // build passes the fields in constructor order, with pixel before height.
      return new DynamicScale(width_scale, pixel_scale, height_scale, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DynamicScale extends ProtoAdapter<DynamicScale> {
    public ProtoAdapter_DynamicScale() {
      super(FieldEncoding.LENGTH_DELIMITED, DynamicScale.class);
    }

    @Override
    public int encodedSize(DynamicScale value) {
      // Each present FLOAT costs one tag byte plus four fixed bytes, so all three set give 15
      // bytes plus unknown bytes, whatever the values.
      return ProtoAdapter.FLOAT.encodedSizeWithTag(1, value.width_scale)
          + ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.pixel_scale)
          + ProtoAdapter.FLOAT.encodedSizeWithTag(3, value.height_scale)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DynamicScale value) throws IOException {
      ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.width_scale);
      ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.pixel_scale);
      ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.height_scale);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DynamicScale decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // FLOAT fields are fixed 32-bit values on the wire, so each read consumes exactly four
          // bytes after the tag.
          case 1: builder.width_scale(ProtoAdapter.FLOAT.decode(reader)); break;
          case 2: builder.pixel_scale(ProtoAdapter.FLOAT.decode(reader)); break;
          case 3: builder.height_scale(ProtoAdapter.FLOAT.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public DynamicScale redact(DynamicScale value) {
      Builder builder = value.newBuilder();
      // All three floats are kept; only unknown bytes are dropped.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
