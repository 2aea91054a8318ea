/*
 * Carries no declared fields: every tag read from the input is kept as raw unknown-field bytes,
 * and encoding writes those bytes back unchanged, so a round trip preserves whatever the sender
 * put there. equals and hashCode look only at those bytes, and redact yields an empty message.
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
 * An audit notice of the room; no caller reads a field of it yet.
 */
public final class AuditInfo extends AndroidMessage<AuditInfo, AuditInfo.Builder> {
  public static final ProtoAdapter<AuditInfo> ADAPTER = new ProtoAdapter_AuditInfo();

  public static final Parcelable.Creator<AuditInfo> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public AuditInfo() {
    this(ByteString.EMPTY);
  }

  public AuditInfo(ByteString unknownFields) {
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
    if (!(other instanceof AuditInfo)) return false;
    AuditInfo o = (AuditInfo) other;
    // Equal exactly when the retained bytes match, so the same fields received in another order
    // compare unequal.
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
    // With no fields to append the text is empty, so the result is always AuditInfo{}.
    return builder.replace(0, 2, "AuditInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AuditInfo, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public AuditInfo build() {
      return new AuditInfo(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AuditInfo extends ProtoAdapter<AuditInfo> {
    public ProtoAdapter_AuditInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, AuditInfo.class);
    }

    @Override
    public int encodedSize(AuditInfo value) {
      // The whole size is the retained bytes, so an instance built with no unknown fields encodes
      // to zero bytes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AuditInfo value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AuditInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Every tag falls to the default branch, so nothing is parsed; the reader only keeps each
      // field's bytes for endMessageAndGetUnknownFields.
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
    public AuditInfo redact(AuditInfo value) {
      // Clearing unknown fields removes all content here, so the result always equals new
      // AuditInfo().
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
