/*
 * Defines a protobuf message type with no declared fields. Its adapter reads every tag as unknown,
 * keeps the raw bytes and writes them back verbatim. The message can therefore be decoded,
 * compared, parceled and re-encoded as an opaque payload. Equality and hashing depend only on
 * those bytes, and toString never shows them.
 */
package edu.drariza.dark;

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
 * The LantaNia (dark mode) chat message; its decoder hands it on and no caller reads a field of it yet, so it carries none (what it holds stays in its unknown fields).
 */
public final class LantaNiaMessage extends AndroidMessage<LantaNiaMessage, LantaNiaMessage.Builder> {
  /**
   * This must be assigned before CREATOR, because static fields initialize in textual order and
   * CREATOR is built from it.
   */
  public static final ProtoAdapter<LantaNiaMessage> ADAPTER = new ProtoAdapter_LantaNiaMessage();

  public static final Parcelable.Creator<LantaNiaMessage> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public LantaNiaMessage() {
    this(ByteString.EMPTY);
  }

  /**
   * The bytes passed here are the message's entire content. The no-argument constructor gives an
   * empty message.
   */
  public LantaNiaMessage(ByteString unknownFields) {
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
    if (!(other instanceof LantaNiaMessage)) return false;
    LantaNiaMessage o = (LantaNiaMessage) other;
    // Two messages are equal exactly when their raw bytes match byte for byte.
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
    // Always prints "LantaNiaMessage{}", whatever bytes the message holds, because the unknown
    // fields are never appended.
    return builder.replace(0, 2, "LantaNiaMessage{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<LantaNiaMessage, Builder> {
    public Builder() {
    }

    @Override
    public LantaNiaMessage build() {
      return new LantaNiaMessage(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_LantaNiaMessage extends ProtoAdapter<LantaNiaMessage> {
    public ProtoAdapter_LantaNiaMessage() {
      super(FieldEncoding.LENGTH_DELIMITED, LantaNiaMessage.class);
    }

    @Override
    public int encodedSize(LantaNiaMessage value) {
      // Because encode writes only the unknown bytes, the size is their length. For example, a
      // 12-byte payload reports 12.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LantaNiaMessage value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LantaNiaMessage decode(ProtoReader reader) throws IOException {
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
    public LantaNiaMessage redact(LantaNiaMessage value) {
      Builder builder = value.newBuilder();
      // Clearing the unknown fields removes the entire payload, so redact always returns an empty
      // message.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
