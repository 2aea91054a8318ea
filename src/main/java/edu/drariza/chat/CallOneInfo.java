/*
 * Moves a message through Wire without interpreting it: no field is declared, so decode collects
 * every tag as unknown bytes and encode writes them back unchanged. Equality, hash and size depend
 * only on those bytes.
 */
package edu.drariza.chat;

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
 * The call of one student (the room's "call_one" message).
 * No caller reads or sets a field of it yet, so it carries none.
 */
public final class CallOneInfo extends AndroidMessage<CallOneInfo, CallOneInfo.Builder> {
  public static final ProtoAdapter<CallOneInfo> ADAPTER = new ProtoAdapter_CallOneInfo();

  public static final Parcelable.Creator<CallOneInfo> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * No retained bytes, so this instance encodes to an empty byte string.
   */
  public CallOneInfo() {
    this(ByteString.EMPTY);
  }

  public CallOneInfo(ByteString unknownFields) {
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
    if (!(other instanceof CallOneInfo)) return false;
    CallOneInfo o = (CallOneInfo) other;
    // Only the retained bytes are compared.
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
    // No field is ever listed, so this always returns "CallOneInfo{}".
    return builder.replace(0, 2, "CallOneInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CallOneInfo, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public CallOneInfo build() {
      return new CallOneInfo(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CallOneInfo extends ProtoAdapter<CallOneInfo> {
    public ProtoAdapter_CallOneInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, CallOneInfo.class);
    }

    @Override
    public int encodedSize(CallOneInfo value) {
      // The size is just the retained byte count, which keeps it equal to what encode writes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CallOneInfo value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CallOneInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Each tag is recorded as unknown until nextTag returns -1 at the message end.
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
    public CallOneInfo redact(CallOneInfo value) {
      // Dropping the unknown bytes leaves an empty message.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
