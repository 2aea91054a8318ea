/*
 * Wire protocol buffer message with no declared fields, so all it holds is the unknown field bytes
 * it was built or decoded with. Its adapter records every incoming tag as unknown and writes those
 * bytes back unchanged, so a round trip keeps data it cannot read. Builder, equals and hashCode
 * all work on those same bytes.
 */
package edu.drariza.page;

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
 * Submits an interactive event of a group. No caller reads or sets a field of it yet, so it carries none.
 */
public final class SubmitGroupInteractiveEventRequest extends AndroidMessage<SubmitGroupInteractiveEventRequest, SubmitGroupInteractiveEventRequest.Builder> {
  /**
   * Must stay above CREATOR: static fields initialize in order and CREATOR reads ADAPTER.
   */
  public static final ProtoAdapter<SubmitGroupInteractiveEventRequest> ADAPTER = new ProtoAdapter_SubmitGroupInteractiveEventRequest();

  public static final Parcelable.Creator<SubmitGroupInteractiveEventRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public SubmitGroupInteractiveEventRequest() {
    this(ByteString.EMPTY);
  }

  public SubmitGroupInteractiveEventRequest(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Copying the unknown bytes makes build() return an instance equal to this one.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SubmitGroupInteractiveEventRequest)) return false;
    SubmitGroupInteractiveEventRequest o = (SubmitGroupInteractiveEventRequest) other;
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // The inherited field caches the hash; 0 means not yet computed, so a true hash of 0 is
    // recomputed on each call.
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
    // On the empty builder, replace clamps its end to length 0 and only inserts the name, giving
    // "SubmitGroupInteractiveEventRequest{}".
    return builder.replace(0, 2, "SubmitGroupInteractiveEventRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SubmitGroupInteractiveEventRequest, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public SubmitGroupInteractiveEventRequest build() {
      return new SubmitGroupInteractiveEventRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SubmitGroupInteractiveEventRequest extends ProtoAdapter<SubmitGroupInteractiveEventRequest> {
    public ProtoAdapter_SubmitGroupInteractiveEventRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, SubmitGroupInteractiveEventRequest.class);
    }

    @Override
    public int encodedSize(SubmitGroupInteractiveEventRequest value) {
      // Must match what encode writes: 7 bytes of unknown fields report a size of 7.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SubmitGroupInteractiveEventRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SubmitGroupInteractiveEventRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; each other tag is kept as unknown.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Closes the message opened by beginMessage and hands all skipped fields to the builder.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SubmitGroupInteractiveEventRequest redact(SubmitGroupInteractiveEventRequest value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
