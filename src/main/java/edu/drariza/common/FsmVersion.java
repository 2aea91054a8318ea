/*
 * Represents a protobuf message that declares no fields, so each instance holds only the
 * unknown-field bytes taken from the wire. Decoding sends every tag to the reader's unknown-field
 * buffer and builds the message from what endMessageAndGetUnknownFields returns. Encoding writes
 * those bytes back as they were, so a payload from a sender with more fields passes through
 * intact. equals, hashCode, newBuilder and redact all act on that one byte string.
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
 * The version notice of the room state sent on the channel; no caller reads a field of it yet.
 */
public final class FsmVersion extends AndroidMessage<FsmVersion, FsmVersion.Builder> {
  public static final ProtoAdapter<FsmVersion> ADAPTER = new ProtoAdapter_FsmVersion();

  /**
   * Must follow ADAPTER: static fields initialize top to bottom, and newCreator needs the adapter
   * already set.
   */
  public static final Parcelable.Creator<FsmVersion> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public FsmVersion() {
    this(ByteString.EMPTY);
  }

  public FsmVersion(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FsmVersion)) return false;
    FsmVersion o = (FsmVersion) other;
    // Equality rests only on the retained bytes; a decoded empty payload equals new FsmVersion().
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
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
    // On an empty builder, replace just inserts the prefix because the end index 2 is clamped to
    // length 0, so the result is always FsmVersion{}.
    return builder.replace(0, 2, "FsmVersion{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<FsmVersion, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public FsmVersion build() {
      return new FsmVersion(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_FsmVersion extends ProtoAdapter<FsmVersion> {
    public ProtoAdapter_FsmVersion() {
      super(FieldEncoding.LENGTH_DELIMITED, FsmVersion.class);
    }

    @Override
    public int encodedSize(FsmVersion value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FsmVersion value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FsmVersion decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public FsmVersion redact(FsmVersion value) {
      Builder builder = value.newBuilder();
      // With no declared fields, clearing the unknown bytes leaves nothing, so every redacted
      // instance equals new FsmVersion().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
