/*
 * Carries one point as three optional int32 coordinates x, y and z at tags 1 to 3, immutable once
 * built and parcelable on Android. Builder starts every coordinate at 0, so decoding bytes that
 * lack a tag gives 0 rather than null, while the public constructors keep whatever is passed, null
 * included. ADAPTER writes each non-null coordinate as a varint field, then any unknown bytes kept
 * from decoding, and StopwatchPositionInfo uses the same ADAPTER for its two corners.
 */
package edu.drariza.stopwatch;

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
 * One corner of the stopwatch on the board.
 */
public final class StopwatchPositionPoint extends AndroidMessage<StopwatchPositionPoint, StopwatchPositionPoint.Builder> {
  public static final ProtoAdapter<StopwatchPositionPoint> ADAPTER = new ProtoAdapter_StopwatchPositionPoint();

  public static final Parcelable.Creator<StopwatchPositionPoint> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * Builder's constructor starts x from this value, and DEFAULT_Y and DEFAULT_Z likewise for y and
   * z.
   */
  public static final Integer DEFAULT_X = 0;

  public static final Integer DEFAULT_Y = 0;

  public static final Integer DEFAULT_Z = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer x;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer y;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer z;

  /**
   * Null coordinates are allowed and mean absent: encode skips them and toString leaves them out.
   */
  public StopwatchPositionPoint(Integer x, Integer y, Integer z) {
    this(x, y, z, ByteString.EMPTY);
  }

  public StopwatchPositionPoint(Integer x, Integer y, Integer z, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.x = x;
    this.y = y;
    this.z = z;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.x = x;
    builder.y = y;
    builder.z = z;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof StopwatchPositionPoint)) return false;
    StopwatchPositionPoint o = (StopwatchPositionPoint) other;
    // Internal.equals matches null only with null, so a point with x null is not equal to one with
    // x 0.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(x, o.x)
        && Internal.equals(y, o.y)
        && Internal.equals(z, o.z);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // With unknown-field hash h and x=1, y=2, z=3 the result is ((h*37+1)*37+2)*37+3 = h*50653 +
      // 1446, wrapping on int overflow.
      result = result * 37 + (x != null ? x.hashCode() : 0);
      result = result * 37 + (y != null ? y.hashCode() : 0);
      result = result * 37 + (z != null ? z.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (x != null) builder.append(", x=").append(x);
    if (y != null) builder.append(", y=").append(y);
    if (z != null) builder.append(", z=").append(z);
    // A point built as (1, null, 3) prints as StopwatchPositionPoint{x=1, z=3}.
    return builder.replace(0, 2, "StopwatchPositionPoint{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<StopwatchPositionPoint, Builder> {
    public Integer x;

    public Integer y;

    public Integer z;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      x = DEFAULT_X;
      y = DEFAULT_Y;
      z = DEFAULT_Z;
    }

    public Builder x(Integer x) {
      this.x = x;
      return this;
    }

    public Builder y(Integer y) {
      this.y = y;
      return this;
    }

    public Builder z(Integer z) {
      this.z = z;
      return this;
    }

    @Override
    public StopwatchPositionPoint build() {
      return new StopwatchPositionPoint(x, y, z, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_StopwatchPositionPoint extends ProtoAdapter<StopwatchPositionPoint> {
    public ProtoAdapter_StopwatchPositionPoint() {
      super(FieldEncoding.LENGTH_DELIMITED, StopwatchPositionPoint.class);
    }

    @Override
    public int encodedSize(StopwatchPositionPoint value) {
      // Only a null coordinate adds 0; a held 0 still costs 2 bytes, a key byte and a one-byte
      // varint. A negative int32 is sign-extended to a 10-byte varint, so x = -1 costs 11 bytes.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.x)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.y)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.z)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, StopwatchPositionPoint value) throws IOException {
      // These writes fix the byte layout, tags ascending then unknown bytes, and encodedSize must
      // count exactly what they write.
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.x);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.y);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.z);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public StopwatchPositionPoint decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag overwrites the coordinate, so the last value in the bytes wins.
          case 1: builder.x(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.y(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.z(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public StopwatchPositionPoint redact(StopwatchPositionPoint value) {
      // Coordinates are copied unchanged; only the unknown fields are removed.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
