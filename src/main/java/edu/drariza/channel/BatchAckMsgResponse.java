/*
 * Defines a message with no declared fields, so every tag it receives is treated as unknown and
 * kept as raw bytes. Those bytes are its whole state. equals, hashCode, encode and parcelling
 * through CREATOR all act on them, and newBuilder followed by build carries them across unchanged.
 */
package edu.drariza.channel;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class BatchAckMsgResponse extends AndroidMessage<BatchAckMsgResponse, BatchAckMsgResponse.Builder> {
  public static final ProtoAdapter<BatchAckMsgResponse> ADAPTER = new ProtoAdapter_BatchAckMsgResponse();

  public static final Parcelable.Creator<BatchAckMsgResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * Starts from ByteString.EMPTY, so every instance made this way is equal to the others and
   * encodes to zero bytes.
   */
  public BatchAckMsgResponse() {
    this(ByteString.EMPTY);
  }

  public BatchAckMsgResponse(ByteString unknownFields) {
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
    if (!(other instanceof BatchAckMsgResponse)) return false;
    BatchAckMsgResponse o = (BatchAckMsgResponse) other;
    // With no fields, equality reduces to comparing the retained bytes. Two responses decoded from
    // identical input are equal.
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
    // Nothing is ever appended, so the replace just inserts the prefix. The result is
    // "BatchAckMsgResponse{}" whatever unknown bytes the message holds.
    return builder.replace(0, 2, "BatchAckMsgResponse{").append('}').toString();
  }

  public static final class Builder extends com.squareup.wire.Message.Builder<BatchAckMsgResponse, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public BatchAckMsgResponse build() {
      return new BatchAckMsgResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_BatchAckMsgResponse extends ProtoAdapter<BatchAckMsgResponse> {
    public ProtoAdapter_BatchAckMsgResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, BatchAckMsgResponse.class);
    }

    @Override
    public int encodedSize(BatchAckMsgResponse value) {
      // The encoded size is exactly the length of the retained bytes, matching what encode writes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, BatchAckMsgResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public BatchAckMsgResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // With no known tags, every field takes this branch and ends up in the unknown bytes
          // attached after the loop.
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public BatchAckMsgResponse redact(BatchAckMsgResponse value) {
      Builder builder = value.newBuilder();
      // Clearing the only state yields a message equal to one built with the no-argument
      // constructor.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
