/*
 * Defines a Wire protobuf message with no declared fields, whose only content is whatever
 * unknown-field bytes it was decoded or built with. Decoding puts every tag into those bytes and
 * encoding writes them back unchanged, so equality, hashing and size all depend on them alone. An
 * RTCStatus built fresh holds no bytes, encodes to zero bytes and equals every other fresh
 * instance.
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
 * One RTC status sample; no caller reads a field of it yet.
 */
public final class RTCStatus extends AndroidMessage<RTCStatus, RTCStatus.Builder> {
  public static final ProtoAdapter<RTCStatus> ADAPTER = new ProtoAdapter_RTCStatus();

  public static final Parcelable.Creator<RTCStatus> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public RTCStatus() {
    this(ByteString.EMPTY);
  }

  public RTCStatus(ByteString unknownFields) {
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
    if (!(other instanceof RTCStatus)) return false;
    RTCStatus o = (RTCStatus) other;
    // With no declared fields, two instances are equal exactly when their unknown-field bytes are
    // equal.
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
    // Nothing is ever appended, so replace(0, 2, ...) on the empty buffer yields "RTCStatus{}" for
    // every instance, whatever bytes it carries.
    return builder.replace(0, 2, "RTCStatus{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<RTCStatus, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public RTCStatus build() {
      return new RTCStatus(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_RTCStatus extends ProtoAdapter<RTCStatus> {
    public ProtoAdapter_RTCStatus() {
      super(FieldEncoding.LENGTH_DELIMITED, RTCStatus.class);
    }

    @Override
    public int encodedSize(RTCStatus value) {
      // The size is just the length of the carried bytes; for an instance built with
      // ByteString.EMPTY it is 0.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RTCStatus value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RTCStatus decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        // Every tag falls to default and is kept as an unknown field, which is how the content
        // survives a round trip.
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
    public RTCStatus redact(RTCStatus value) {
      Builder builder = value.newBuilder();
      // With the unknown fields cleared, redaction always returns an empty RTCStatus.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
