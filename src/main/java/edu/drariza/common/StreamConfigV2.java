/*
 * Wraps a protobuf message with no declared fields, holding everything received as unknown-field
 * bytes that are re-emitted unchanged. One private adapter handles decode, encode, size and
 * redaction, and CREATOR reuses it for parcels; equals and hashCode depend only on the held bytes,
 * while toString never shows them.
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
 * The stream config (second version) that the RTC resolution report logs in its string form.
 * No caller reads or sets a field of it yet, so it carries none.
 */
public final class StreamConfigV2 extends AndroidMessage<StreamConfigV2, StreamConfigV2.Builder> {
  /**
   * CREATOR below reads this during static initialisation, so the declaration order of the two
   * matters.
   */
  public static final ProtoAdapter<StreamConfigV2> ADAPTER = new ProtoAdapter_StreamConfigV2();

  public static final Parcelable.Creator<StreamConfigV2> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public StreamConfigV2() {
    this(ByteString.EMPTY);
  }

  public StreamConfigV2(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Copies the held bytes into the builder, so build without edits gives back an equal instance.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof StreamConfigV2)) return false;
    StreamConfigV2 o = (StreamConfigV2) other;
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // Because 0 doubles as the empty-cache marker, a hash that equals 0 is computed again on every
    // call.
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
    // The builder starts empty, so replace only inserts the prefix and the result is
    // StreamConfigV2{}.
    return builder.replace(0, 2, "StreamConfigV2{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<StreamConfigV2, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public StreamConfigV2 build() {
      return new StreamConfigV2(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_StreamConfigV2 extends ProtoAdapter<StreamConfigV2> {
    public ProtoAdapter_StreamConfigV2() {
      super(FieldEncoding.LENGTH_DELIMITED, StreamConfigV2.class);
    }

    @Override
    public int encodedSize(StreamConfigV2 value) {
      // Returns the held byte count, matching encode exactly; the enclosing writer adds the tag
      // and length.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, StreamConfigV2 value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public StreamConfigV2 decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // No case matches any tag, so each one up to the -1 end marker is buffered by
      // readUnknownField.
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
    public StreamConfigV2 redact(StreamConfigV2 value) {
      Builder builder = value.newBuilder();
      // Clearing unknown fields leaves nothing, so redaction always yields an empty
      // StreamConfigV2.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
