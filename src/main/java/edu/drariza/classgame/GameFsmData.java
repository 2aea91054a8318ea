/*
 * A Wire protobuf message that declares no fields and doubles as an Android Parcelable. Its only
 * state is a byte string of unknown fields. The adapter decodes by buffering every tag into that
 * string and encodes by writing it back, so fields it does not model survive a round trip.
 * Equality, hashing and printing depend on those bytes alone.
 */
package edu.drariza.classgame;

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
 * The game field of the room state.
 */
public final class GameFsmData extends AndroidMessage<GameFsmData, GameFsmData.Builder> {
  /**
   * Has to come before CREATOR, which reads it while the class initializes.
   */
  public static final ProtoAdapter<GameFsmData> ADAPTER = new ProtoAdapter_GameFsmData();

  /**
   * Parcel support, decoding through ADAPTER.
   */
  public static final Parcelable.Creator<GameFsmData> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public GameFsmData() {
    this(ByteString.EMPTY);
  }

  public GameFsmData(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Carries the unknown bytes into the builder, so rebuilding without edits gives an equal
    // value.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GameFsmData)) return false;
    GameFsmData o = (GameFsmData) other;
    // Only the unknown bytes can differ, so they decide equality.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // Zero in the cached field means not yet computed, so a genuine zero hash is recalculated on
    // each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Replace on the empty builder only inserts the prefix; the output is always "GameFsmData{}".
    return builder.replace(0, 2, "GameFsmData{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GameFsmData, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public GameFsmData build() {
      return new GameFsmData(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GameFsmData extends ProtoAdapter<GameFsmData> {
    public ProtoAdapter_GameFsmData() {
      super(FieldEncoding.LENGTH_DELIMITED, GameFsmData.class);
    }

    @Override
    public int encodedSize(GameFsmData value) {
      // Encode writes these bytes and nothing else, so the size is their length.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GameFsmData value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GameFsmData decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token ties this read to the endMessageAndGetUnknownFields call below.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            // Each field is skipped, but its bytes are buffered for re-encoding.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GameFsmData redact(GameFsmData value) {
      Builder builder = value.newBuilder();
      // With the unknown bytes cleared, the result equals new GameFsmData().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
