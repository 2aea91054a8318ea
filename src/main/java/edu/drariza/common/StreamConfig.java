/*
 * Stands for a protobuf message that declares no fields, so its whole content lives in
 * unknown-field bytes. Decoding buffers each incoming tag and builds from those bytes; encoding
 * writes them back as they were, so a round trip through this type keeps every field intact.
 * CREATOR, redact and the Builder all go through the one private adapter.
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
 * One stream's settings (resolution, frame rate, bit rate) as the server hands them out.
 */
public final class StreamConfig extends AndroidMessage<StreamConfig, StreamConfig.Builder> {
  public static final ProtoAdapter<StreamConfig> ADAPTER = new ProtoAdapter_StreamConfig();

  /**
   * ADAPTER has to be initialised before this line runs, which its position above guarantees.
   */
  public static final Parcelable.Creator<StreamConfig> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public StreamConfig() {
    this(ByteString.EMPTY);
  }

  public StreamConfig(ByteString unknownFields) {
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
    if (!(other instanceof StreamConfig)) return false;
    StreamConfig o = (StreamConfig) other;
    // Only the raw bytes take part, so instances are equal exactly when they hold identical bytes.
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
    // replace on an empty builder only inserts the prefix, so every instance prints as
    // StreamConfig{}.
    return builder.replace(0, 2, "StreamConfig{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<StreamConfig, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public StreamConfig build() {
      return new StreamConfig(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_StreamConfig extends ProtoAdapter<StreamConfig> {
    public ProtoAdapter_StreamConfig() {
      super(FieldEncoding.LENGTH_DELIMITED, StreamConfig.class);
    }

    @Override
    public int encodedSize(StreamConfig value) {
      // The body length is the retained byte count, e.g. 12 bytes give 12, and it must stay equal
      // to what encode writes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, StreamConfig value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public StreamConfig decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Every tag until nextTag's -1 end marker goes to default and is buffered, not dropped.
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
    public StreamConfig redact(StreamConfig value) {
      Builder builder = value.newBuilder();
      // Dropping the unknown fields empties the message, so the redacted value encodes to no
      // bytes.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
