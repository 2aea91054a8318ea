/*
 * Holds one optional int32 from the service reply and converts it between Java objects, protobuf
 * bytes and Android parcels. The private adapter decodes by filling a Builder that starts at the
 * default of 0, then builds the immutable message. Encoding writes the field, then any unknown
 * bytes kept from decoding. Those bytes stay with each instance through newBuilder, equals,
 * hashCode and encoding, and only redact drops them.
 */
package edu.drariza.room;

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
 * The statistics service's answer to a room data upload: the heartbeat interval it asks for, in seconds. Callers show no wire tags: fields are numbered in declaration order.
 */
public final class RoomDataUploadResponse extends AndroidMessage<RoomDataUploadResponse, RoomDataUploadResponse.Builder> {
  /**
   * CREATOR below and every constructor's super call use this adapter, so it must be initialized
   * first, which this declaration order ensures.
   */
  public static final ProtoAdapter<RoomDataUploadResponse> ADAPTER = new ProtoAdapter_RoomDataUploadResponse();

  public static final Parcelable.Creator<RoomDataUploadResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_INTERVAL = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer interval;

  public RoomDataUploadResponse(Integer interval) {
    this(interval, ByteString.EMPTY);
  }

  /**
   * Stores interval as given, null included, because nothing here substitutes the default; a null
   * interval is then left out when encoding.
   */
  public RoomDataUploadResponse(Integer interval, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.interval = interval;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.interval = interval;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RoomDataUploadResponse)) return false;
    RoomDataUploadResponse o = (RoomDataUploadResponse) other;
    // Unknown bytes count too, so two replies with the same interval but different retained
    // unknown fields are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(interval, o.interval);
  }

  @Override
  public int hashCode() {
    // The result is cached in the message's hashCode field, with 0 meaning not yet computed; a
    // real result of 0 is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (interval != null ? interval.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (interval != null) builder.append(", interval=").append(interval);
    // Each field adds a leading ", " and replace swaps those two characters for the class name:
    // interval 30 gives "RoomDataUploadResponse{interval=30}", and a null interval gives
    // "RoomDataUploadResponse{}".
    return builder.replace(0, 2, "RoomDataUploadResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<RoomDataUploadResponse, Builder> {
    public Integer interval;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      interval = DEFAULT_INTERVAL;
    }

    public Builder interval(Integer interval) {
      this.interval = interval;
      return this;
    }

    @Override
    public RoomDataUploadResponse build() {
      return new RoomDataUploadResponse(interval, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_RoomDataUploadResponse extends ProtoAdapter<RoomDataUploadResponse> {
    public ProtoAdapter_RoomDataUploadResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, RoomDataUploadResponse.class);
    }

    @Override
    public int encodedSize(RoomDataUploadResponse value) {
      // A null interval adds 0 bytes, and 30 costs 2 (one tag byte, one varint byte); a negative
      // value costs 11, because int32 negatives use ten-byte varints.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.interval)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RoomDataUploadResponse value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.interval);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RoomDataUploadResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. A repeated tag 1 overwrites the earlier
      // value, so the last one wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.interval(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public RoomDataUploadResponse redact(RoomDataUploadResponse value) {
      // Only unknown fields are removed; interval is not marked redacted, so it is kept.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
