/*
 * Holds one immutable snapshot of a media player state (a string id, two enum values and a 64-bit
 * progress) and converts it to and from protobuf bytes through the shared ADAPTER. Decoding fills
 * a Builder that starts at the DEFAULT_ values, overwrites each field whose tag appears, and keeps
 * unknown tags and unrecognized enum numbers as bytes that build() attaches, so re-encoding writes
 * them back. newBuilder() copies an instance back into a builder for edits, and equals, hashCode
 * and toString all cover the four fields plus those unknown bytes.
 */
package edu.drariza.classvideo;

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
 * The class video field of the room state: which media plays, how far, in which state.
 */
public final class PlayerData extends AndroidMessage<PlayerData, PlayerData.Builder> {
  public static final ProtoAdapter<PlayerData> ADAPTER = new ProtoAdapter_PlayerData();

  /**
   * Parceling goes through ADAPTER, so a parcel holds the same encoding as the wire format.
   */
  public static final Parcelable.Creator<PlayerData> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public static final String DEFAULT_IDENTIFIER = "";

  public static final MediaType DEFAULT_MEDIA_TYPE = MediaType.MediaType_Unknown;

  public static final MediaStatus DEFAULT_MEDIA_STATUS = MediaStatus.Status_Unknown;

  /**
   * Boxed so the builder can hold it; a decoded message without tag 4 reports 0 rather than null.
   */
  public static final Long DEFAULT_PLAY_PROGRESS = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String identifier;

  @WireField(
      tag = 2,
      adapter = "edu.drariza.classvideo.MediaType#ADAPTER"
  )
  public final MediaType media_type;

  @WireField(
      tag = 3,
      adapter = "edu.drariza.classvideo.MediaStatus#ADAPTER"
  )
  public final MediaStatus media_status;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long play_progress;

  /**
   * No defaults are substituted here, so nulls passed in stay null and those fields are left out
   * when encoded.
   */
  public PlayerData(String identifier, MediaType media_type, MediaStatus media_status, Long play_progress) {
    this(identifier, media_type, media_status, play_progress, ByteString.EMPTY);
  }

  public PlayerData(String identifier, MediaType media_type, MediaStatus media_status, Long play_progress, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.identifier = identifier;
    this.media_type = media_type;
    this.media_status = media_status;
    this.play_progress = play_progress;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.identifier = identifier;
    builder.media_type = media_type;
    builder.media_status = media_status;
    builder.play_progress = play_progress;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PlayerData)) return false;
    PlayerData o = (PlayerData) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(identifier, o.identifier)
        && Internal.equals(media_type, o.media_type)
        && Internal.equals(media_status, o.media_status)
        && Internal.equals(play_progress, o.play_progress);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field is a cache where 0 means not yet computed, so a message whose
    // real hash is 0 recomputes on each call. With unknown-byte hash u and field hashes a, b, c, d
    // the result is (((u*37+a)*37+b)*37+c)*37+d in wrapping int arithmetic, and a null field adds
    // 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (identifier != null ? identifier.hashCode() : 0);
      result = result * 37 + (media_type != null ? media_type.hashCode() : 0);
      result = result * 37 + (media_status != null ? media_status.hashCode() : 0);
      result = result * 37 + (play_progress != null ? play_progress.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (identifier != null) builder.append(", identifier=").append(identifier);
    if (media_type != null) builder.append(", media_type=").append(media_type);
    if (media_status != null) builder.append(", media_status=").append(media_status);
    if (play_progress != null) builder.append(", play_progress=").append(play_progress);
    // Each present field adds a leading ", " and the first two chars are then swapped for the
    // prefix; with only identifier "abc" set this gives PlayerData{identifier=abc}, and with all
    // fields null the empty text becomes PlayerData{}.
    return builder.replace(0, 2, "PlayerData{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PlayerData, Builder> {
    public String identifier;

    public MediaType media_type;

    public MediaStatus media_status;

    public Long play_progress;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      identifier = DEFAULT_IDENTIFIER;
      media_type = DEFAULT_MEDIA_TYPE;
      media_status = DEFAULT_MEDIA_STATUS;
      play_progress = DEFAULT_PLAY_PROGRESS;
    }

    public Builder identifier(String identifier) {
      this.identifier = identifier;
      return this;
    }

    public Builder media_type(MediaType media_type) {
      this.media_type = media_type;
      return this;
    }

    public Builder media_status(MediaStatus media_status) {
      this.media_status = media_status;
      return this;
    }

    public Builder play_progress(Long play_progress) {
      this.play_progress = play_progress;
      return this;
    }

    @Override
    public PlayerData build() {
      return new PlayerData(identifier, media_type, media_status, play_progress, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PlayerData extends ProtoAdapter<PlayerData> {
    public ProtoAdapter_PlayerData() {
      super(FieldEncoding.LENGTH_DELIMITED, PlayerData.class);
    }

    @Override
    public int encodedSize(PlayerData value) {
      // Must equal exactly the bytes encode writes, since a parent uses this size as the length
      // prefix; a null field counts 0.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.identifier)
          + MediaType.ADAPTER.encodedSizeWithTag(2, value.media_type)
          + MediaStatus.ADAPTER.encodedSizeWithTag(3, value.media_status)
          + ProtoAdapter.INT64.encodedSizeWithTag(4, value.play_progress)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PlayerData value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.identifier);
      MediaType.ADAPTER.encodeWithTag(writer, 2, value.media_type);
      MediaStatus.ADAPTER.encodeWithTag(writer, 3, value.media_status);
      ProtoAdapter.INT64.encodeWithTag(writer, 4, value.play_progress);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PlayerData decode(ProtoReader reader) throws IOException {
      // Starting from a default-filled builder means an absent tag keeps its DEFAULT_ value, and a
      // tag seen twice keeps the last value read.
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.identifier(ProtoAdapter.STRING.decode(reader)); break;
          case 2: {
            try {
              // An enum number unknown to MediaType throws; the number is then stored as a varint
              // unknown field under the same tag, so re-encoding writes it back while media_type
              // keeps its default.
              builder.media_type(MediaType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 3: {
            try {
              builder.media_status(MediaStatus.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 4: builder.play_progress(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // These skipped bytes are appended after any enum numbers stored by the catches above.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public PlayerData redact(PlayerData value) {
      // No field is marked redacted, so the only change is dropping unknown fields, including
      // unrecognized enum numbers that decode moved there.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
