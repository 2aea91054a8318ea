/*
 * Protobuf message describing screen sharing: an on/off flag (tag 1), a ScreenShareStatus (tag 2)
 * and a nested Position message (tag 3); it can also be written into an Android Parcel through
 * CREATOR. Builder supplies defaults and builds instances, newBuilder copies one for editing, and
 * the nested adapter converts to and from the binary format, handing the status and position
 * fields to their own adapters. Fields the decoder does not recognise, including status numbers
 * with no constant, are kept as unknown bytes and written back out on encode.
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

public final class ScreenShareState extends AndroidMessage<ScreenShareState, ScreenShareState.Builder> {
  public static final ProtoAdapter<ScreenShareState> ADAPTER = new ProtoAdapter_ScreenShareState();

  public static final Parcelable.Creator<ScreenShareState> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public static final Boolean DEFAULT_SCREEN_SHARE_OPEN = false;

  public static final ScreenShareStatus DEFAULT_STATUS = ScreenShareStatus.ScreenShareStateNormal;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean screen_share_open;

  @WireField(
      tag = 2,
      adapter = "edu.drariza.common.ScreenShareStatus#ADAPTER"
  )
  public final ScreenShareStatus status;

  /**
   * No default exists for position; it stays null unless it is set or decoded.
   */
  @WireField(
      tag = 3,
      adapter = "edu.drariza.common.Position#ADAPTER"
  )
  public final Position position;

  public ScreenShareState(Boolean screen_share_open, ScreenShareStatus status, Position position) {
    this(screen_share_open, status, position, ByteString.EMPTY);
  }

  public ScreenShareState(Boolean screen_share_open, ScreenShareStatus status, Position position, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.screen_share_open = screen_share_open;
    this.status = status;
    this.position = position;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.screen_share_open = screen_share_open;
    builder.status = status;
    builder.position = position;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * position is compared through its own equals, so two states match only if their nested
   * positions are equal as well.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ScreenShareState)) return false;
    ScreenShareState o = (ScreenShareState) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(screen_share_open, o.screen_share_open)
        && Internal.equals(status, o.status)
        && Internal.equals(position, o.position);
  }

  /**
   * The hash is cached in the inherited field, with 0 meaning not computed; the unknown fields and
   * then each field are folded into a running value multiplied by 37, and a null field adds 0.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (screen_share_open != null ? screen_share_open.hashCode() : 0);
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (position != null ? position.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (screen_share_open != null) builder.append(", screen_share_open=").append(screen_share_open);
    if (status != null) builder.append(", status=").append(status);
    if (position != null) builder.append(", position=").append(position);
    return builder.replace(0, 2, "ScreenShareState{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ScreenShareState, Builder> {
    public Boolean screen_share_open;

    public ScreenShareStatus status;

    public Position position;

    /**
     * position is left null here, so a decoded message without tag 3 has no position, while the
     * flag and the status fall back to false and ScreenShareStateNormal.
     */
    public Builder() {
      screen_share_open = false;
      status = ScreenShareStatus.ScreenShareStateNormal;
    }

    public Builder screen_share_open(Boolean screen_share_open) {
      this.screen_share_open = screen_share_open;
      return this;
    }

    public Builder status(ScreenShareStatus status) {
      this.status = status;
      return this;
    }

    public Builder position(Position position) {
      this.position = position;
      return this;
    }

    @Override
    public ScreenShareState build() {
      return new ScreenShareState(screen_share_open, status, position, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_ScreenShareState extends ProtoAdapter<ScreenShareState> {
    public ProtoAdapter_ScreenShareState() {
      super(FieldEncoding.LENGTH_DELIMITED, ScreenShareState.class);
    }

    @Override
    public int encodedSize(ScreenShareState value) {
      // Sizes are summed in the same field order that encode writes; unknown bytes are counted by
      // their raw length because they are copied as they are.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.screen_share_open)
          + ScreenShareStatus.ADAPTER.encodedSizeWithTag(2, value.status)
          + Position.ADAPTER.encodedSizeWithTag(3, value.position)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ScreenShareState value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.screen_share_open);
      ScreenShareStatus.ADAPTER.encodeWithTag(writer, 2, value.status);
      Position.ADAPTER.encodeWithTag(writer, 3, value.position);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ScreenShareState decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.screen_share_open(ProtoAdapter.BOOL.decode(reader)); break;
          // A status number such as 5, which ScreenShareStatus.fromValue maps to null, makes the
          // adapter throw. The raw 5 is then stored as a varint unknown field under tag 2 and
          // status keeps the builder default, so the 5 is still written back on encode.
          case 2: {
            try {
              builder.status(ScreenShareStatus.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 3: builder.position(Position.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * Besides dropping unknown fields, this passes a present position through Position's own
     * redaction; the flag and the status are kept as they are.
     */
    @Override
    public ScreenShareState redact(ScreenShareState value) {
      Builder builder = value.newBuilder();
      if (builder.position != null) builder.position = Position.ADAPTER.redact(builder.position);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
