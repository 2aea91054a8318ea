/*
 * Wraps one optional boolean, high_camera_open, as tag 1 of a Wire protobuf message that can also
 * cross Android Parcels through ADAPTER. Decoding goes through a fresh Builder seeded with
 * DEFAULT_HIGH_CAMERA_OPEN, so a message without tag 1 reads as false, while a value built
 * directly from a constructor may still hold null. equals, hashCode and toString all reflect the
 * flag plus the preserved unknown bytes.
 */
package edu.drariza.common;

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
 * The teacher's high (document) camera: whether it is switched on.
 */
public final class HighCameraState extends AndroidMessage<HighCameraState, HighCameraState.Builder> {
  public static final ProtoAdapter<HighCameraState> ADAPTER = new ProtoAdapter_HighCameraState();

  public static final Parcelable.Creator<HighCameraState> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * Builder starts from this, so new Builder().build() and a decode of empty input both give
   * high_camera_open false.
   */
  public static final Boolean DEFAULT_HIGH_CAMERA_OPEN = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean high_camera_open;

  public HighCameraState(Boolean high_camera_open) {
    this(high_camera_open, ByteString.EMPTY);
  }

  /**
   * Takes the flag as given, null included; a null flag is left out of encoding, toString and the
   * hash.
   */
  public HighCameraState(Boolean high_camera_open, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.high_camera_open = high_camera_open;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.high_camera_open = high_camera_open;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof HighCameraState)) return false;
    HighCameraState o = (HighCameraState) other;
    // A false flag and a null flag compare unequal, even though a null one comes back as false
    // after an encode and decode round trip.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(high_camera_open, o.high_camera_open);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // A null flag adds 0 to the hash; the result is cached in the inherited hashCode field, with
      // 0 meaning not yet computed.
      result = result * 37 + (high_camera_open != null ? high_camera_open.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (high_camera_open != null) builder.append(", high_camera_open=").append(high_camera_open);
    return builder.replace(0, 2, "HighCameraState{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<HighCameraState, Builder> {
    public Boolean high_camera_open;

    /**
     * Absent scalar and enum fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      high_camera_open = DEFAULT_HIGH_CAMERA_OPEN;
    }

    public Builder high_camera_open(Boolean high_camera_open) {
      this.high_camera_open = high_camera_open;
      return this;
    }

    @Override
    public HighCameraState build() {
      return new HighCameraState(high_camera_open, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_HighCameraState extends ProtoAdapter<HighCameraState> {
    public ProtoAdapter_HighCameraState() {
      super(FieldEncoding.LENGTH_DELIMITED, HighCameraState.class);
    }

    @Override
    public int encodedSize(HighCameraState value) {
      // A non-null flag costs 2 bytes, one key byte and one varint byte, and is written even when
      // false; null costs 0. This sum must match what encode writes.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.high_camera_open)
          +
          value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, HighCameraState value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.high_camera_open);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public HighCameraState decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 overwrites the earlier value, so the last occurrence wins.
          case 1: builder.high_camera_open(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Returns the tags other than 1 that readUnknownField gathered, so encode can write them
      // back after the flag.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public HighCameraState redact(HighCameraState value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
