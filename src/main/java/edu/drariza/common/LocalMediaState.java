/*
 * Holds one optional boolean, local_media_open, as tag 1 of a Wire protobuf message that Android
 * Parcels can also carry through ADAPTER. Builder starts the flag at DEFAULT_LOCAL_MEDIA_OPEN, so
 * decoding a message that lacks tag 1 yields false, whereas the public constructors accept null
 * unchanged. equals, hashCode and toString reflect the flag together with any unknown bytes kept
 * from decode.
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
 * The teacher's local media (a played file shared into the room): whether it is on.
 */
public final class LocalMediaState extends AndroidMessage<LocalMediaState, LocalMediaState.Builder> {
  public static final ProtoAdapter<LocalMediaState> ADAPTER = new ProtoAdapter_LocalMediaState();

  public static final Parcelable.Creator<LocalMediaState> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public static final Boolean DEFAULT_LOCAL_MEDIA_OPEN = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean local_media_open;

  public LocalMediaState(Boolean local_media_open) {
    this(local_media_open, ByteString.EMPTY);
  }

  /**
   * A null flag is stored as is and is later left out of encoding, printing and the hash.
   */
  public LocalMediaState(Boolean local_media_open, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.local_media_open = local_media_open;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.local_media_open = local_media_open;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LocalMediaState)) return false;
    LocalMediaState o = (LocalMediaState) other;
    // Because a null flag encodes to nothing and decodes as false, an instance with a null flag is
    // not equal to its own round trip.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(local_media_open, o.local_media_open);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Folds the flag into the unknown-bytes hash as result * 37 plus its hash; the result is
      // cached in the inherited hashCode field, with 0 meaning not yet computed.
      result = result * 37 + (local_media_open != null ? local_media_open.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (local_media_open != null) builder.append(", local_media_open=").append(local_media_open);
    // With the flag null nothing is appended and the result is LocalMediaState{}; otherwise the
    // leading ", " becomes the prefix.
    return builder.replace(0, 2, "LocalMediaState{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<LocalMediaState, Builder> {
    public Boolean local_media_open;

    /**
     * Absent scalar and enum fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      local_media_open = DEFAULT_LOCAL_MEDIA_OPEN;
    }

    public Builder local_media_open(Boolean local_media_open) {
      this.local_media_open = local_media_open;
      return this;
    }

    @Override
    public LocalMediaState build() {
      return new LocalMediaState(local_media_open, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_LocalMediaState extends ProtoAdapter<LocalMediaState> {
    public ProtoAdapter_LocalMediaState() {
      super(FieldEncoding.LENGTH_DELIMITED, LocalMediaState.class);
    }

    @Override
    public int encodedSize(LocalMediaState value) {
      // Equals what encode writes: 2 bytes for a non-null flag, true or false alike, plus the
      // unknown bytes, e.g. 2 + 0 = 2 for a decode of a lone tag 1.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.local_media_open)
          +
          value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LocalMediaState value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.local_media_open);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LocalMediaState decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // This token must be passed to endMessageAndGetUnknownFields after the loop to close the
      // message.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.local_media_open(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public LocalMediaState redact(LocalMediaState value) {
      Builder builder = value.newBuilder();
      // Drops the unknown fields and keeps the flag.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
