/*
 * Holds a pair of StopwatchPositionPoint values, top_left at tag 1 and bottom_right at tag 2, as
 * an immutable protobuf message that can also travel in an Android Parcel. Values are made through
 * Builder or the constructors. ADAPTER turns them to and from wire bytes by handing each corner to
 * StopwatchPositionPoint.ADAPTER as a nested message. Tags the decoder does not know are kept as
 * unknownFields, written back on encode and counted in equals and hashCode; redact is where they
 * are dropped.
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
 * Where the stopwatch stands on the board.
 */
public final class StopwatchPositionInfo extends AndroidMessage<StopwatchPositionInfo, StopwatchPositionInfo.Builder> {
  public static final ProtoAdapter<StopwatchPositionInfo> ADAPTER = new ProtoAdapter_StopwatchPositionInfo();

  /**
   * Unparcels by decoding through ADAPTER, so a parcel carries the same bytes as the wire form.
   */
  public static final Parcelable.Creator<StopwatchPositionInfo> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "edu.drariza.stopwatch.StopwatchPositionPoint#ADAPTER"
  )
  public final StopwatchPositionPoint top_left;

  @WireField(
      tag = 2,
      adapter = "edu.drariza.stopwatch.StopwatchPositionPoint#ADAPTER"
  )
  public final StopwatchPositionPoint bottom_right;

  /**
   * Starts with no unknown fields; either corner may be null, which means absent: encode skips it
   * and toString leaves it out.
   */
  public StopwatchPositionInfo(StopwatchPositionPoint top_left, StopwatchPositionPoint bottom_right) {
    this(top_left, bottom_right, ByteString.EMPTY);
  }

  public StopwatchPositionInfo(StopwatchPositionPoint top_left, StopwatchPositionPoint bottom_right, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.top_left = top_left;
    this.bottom_right = bottom_right;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.top_left = top_left;
    builder.bottom_right = bottom_right;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof StopwatchPositionInfo)) return false;
    StopwatchPositionInfo o = (StopwatchPositionInfo) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(top_left, o.top_left)
        && Internal.equals(bottom_right, o.bottom_right);
  }

  @Override
  public int hashCode() {
    // hashCode is the cache field of the Message base and 0 means not computed yet, so a message
    // whose hash really is 0 recomputes it on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (top_left != null ? top_left.hashCode() : 0);
      result = result * 37 + (bottom_right != null ? bottom_right.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (top_left != null) builder.append(", top_left=").append(top_left);
    if (bottom_right != null) builder.append(", bottom_right=").append(bottom_right);
    // Each present field adds a leading ", " and replace swaps the first two characters for the
    // class prefix; with both corners null the buffer is empty, replace clamps its end to the
    // length, and the result is StopwatchPositionInfo{}.
    return builder.replace(0, 2, "StopwatchPositionInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<StopwatchPositionInfo, Builder> {
    /**
     * Both corners start null in the constructor below, so a decoded message lacking tag 1 or 2
     * has that corner null.
     */
    public StopwatchPositionPoint top_left;

    public StopwatchPositionPoint bottom_right;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    public Builder top_left(StopwatchPositionPoint top_left) {
      this.top_left = top_left;
      return this;
    }

    public Builder bottom_right(StopwatchPositionPoint bottom_right) {
      this.bottom_right = bottom_right;
      return this;
    }

    @Override
    public StopwatchPositionInfo build() {
      return new StopwatchPositionInfo(top_left, bottom_right, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_StopwatchPositionInfo extends ProtoAdapter<StopwatchPositionInfo> {
    public ProtoAdapter_StopwatchPositionInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, StopwatchPositionInfo.class);
    }

    @Override
    public int encodedSize(StopwatchPositionInfo value) {
      // A null corner adds 0; a present one adds its key byte, a varint of its body length and the
      // body, so a corner with x=1, y=2, z=3 has a 6-byte body and costs 1 + 1 + 6 = 8 bytes.
      return StopwatchPositionPoint.ADAPTER.encodedSizeWithTag(1, value.top_left)
          + StopwatchPositionPoint.ADAPTER.encodedSizeWithTag(2, value.bottom_right)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, StopwatchPositionInfo value) throws IOException {
      StopwatchPositionPoint.ADAPTER.encodeWithTag(writer, 1, value.top_left);
      StopwatchPositionPoint.ADAPTER.encodeWithTag(writer, 2, value.bottom_right);
      // Unknown fields go out as the raw bytes they arrived as, after the known tags.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public StopwatchPositionInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once the bytes framed by beginMessage are used up.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag replaces the corner already set, so the last occurrence wins rather
          // than the two being merged.
          case 1: builder.top_left(StopwatchPositionPoint.ADAPTER.decode(reader)); break;
          case 2: builder.bottom_right(StopwatchPositionPoint.ADAPTER.decode(reader)); break;
          default: {
            // The skipped field is kept inside the reader until endMessageAndGetUnknownFields
            // below returns it with the others.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public StopwatchPositionInfo redact(StopwatchPositionInfo value) {
      // Both corners are kept as they are, not passed through the point redact; only unknown
      // fields are cleared.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
