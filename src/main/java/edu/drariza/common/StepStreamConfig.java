/*
 * Models a protobuf message with no declared fields, kept entirely as unknown-field bytes so that
 * data from the wire survives a decode-encode round trip. The private adapter does all conversion,
 * including for CREATOR when the value crosses a parcel, and equals, hashCode and toString work
 * from those bytes or from nothing at all.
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
 * The stepped stream settings of an RTC room.
 */
public final class StepStreamConfig extends AndroidMessage<StepStreamConfig, StepStreamConfig.Builder> {
  public static final ProtoAdapter<StepStreamConfig> ADAPTER = new ProtoAdapter_StepStreamConfig();

  /**
   * Reads ADAPTER during static initialisation, so that field has to be declared above this one.
   */
  public static final Parcelable.Creator<StepStreamConfig> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public StepStreamConfig() {
    this(ByteString.EMPTY);
  }

  public StepStreamConfig(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    // The new builder gets the retained bytes, so build on it without changes yields an equal
    // message.
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof StepStreamConfig)) return false;
    StepStreamConfig o = (StepStreamConfig) other;
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // 0 marks an empty cache, so a value whose hash is 0 pays for recomputing it on every call.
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
    // Nothing is appended first, so the output is StepStreamConfig{} whatever bytes are held.
    return builder.replace(0, 2, "StepStreamConfig{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<StepStreamConfig, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public StepStreamConfig build() {
      return new StepStreamConfig(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_StepStreamConfig extends ProtoAdapter<StepStreamConfig> {
    public ProtoAdapter_StepStreamConfig() {
      super(FieldEncoding.LENGTH_DELIMITED, StepStreamConfig.class);
    }

    @Override
    public int encodedSize(StepStreamConfig value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, StepStreamConfig value) throws IOException {
      // Writes the retained bytes unchanged; the enclosing writer supplies any tag and length
      // prefix from encodedSize.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public StepStreamConfig decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Closing with the token from beginMessage is what returns the bytes that readUnknownField
      // buffered.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public StepStreamConfig redact(StepStreamConfig value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
